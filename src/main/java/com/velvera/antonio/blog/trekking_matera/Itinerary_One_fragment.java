/*
 * Shows the itinerary description, which may contain HTML, from its fragment arguments, and
 * adjusts the booking controls by the itinerary's tipo code. Tipo "1" or "4" shows a phone number
 * line and hides the reservation button, and "3" only hides the button; any other code leaves the
 * layout's defaults.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Itinerary_One_fragment extends Fragment {

    private String body_1;
    private String tipo = null;
    private String tel = null;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.itinerary_one_fragment_layout, container, false);



        // Without arguments, a "not available" string takes the place of the description and tipo
        // stays null, so neither tipo branch below runs.
        if (this.getArguments() != null) {
            body_1 = getArguments().getString("body_1");
            tipo = getArguments().getString("tipo");
            tel = getArguments().getString("tel");
        } else {
            body_1 = getResources().getString(R.string.non_disp);
        }


        TextView textview_1 = view.findViewById(R.id.textview);
        // The text is read as HTML, so tags in the description show as formatting rather than as
        // literal text.
        textview_1.setText(Html.fromHtml(body_1));


        // "1".equals(tipo) is written with the literal first, so a null tipo gives false instead
        // of throwing.
        if ("1".equals(tipo) || "4".equals(tipo)) {
            TextView p_tel = view.findViewById(R.id.textView11);
            p_tel.setVisibility(View.VISIBLE);
            p_tel.setText("Prenota una escursione: " + tel);

            Button reservation = view.findViewById(R.id.reservation);
            reservation.setVisibility(View.GONE);
        }

        if ("3".equals(tipo)) {
            Button reservation = view.findViewById(R.id.reservation);
            reservation.setVisibility(View.GONE);
        }




        return view;
    }




}

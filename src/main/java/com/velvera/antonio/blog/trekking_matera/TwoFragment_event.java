/*
 * Shows an event's place, date, time and cost. onCreateView reads four string arguments into
 * fields and writes each one, after its localized label, as HTML into one of four text views.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TwoFragment_event extends Fragment {

    private String data, ora, luogo, costo;

    public TwoFragment_event() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_two_event, container, false);

        // Arguments are read only here, so they must be attached before the view is created; a
        // missing key yields null.
        if (getArguments() != null) {
            data = getArguments().getString("data");
            ora = getArguments().getString("ora");
            luogo = getArguments().getString("luogo");
            costo = getArguments().getString("costo");

        } else {
            // Without arguments only data and ora get fallback values, which are then shown as the
            // date and the time; luogo and costo keep their null default.
            data = "https://drive.google.com/open?id=EXAMPLE_FILE_ID";
            ora = "prova";
        }

        TextView Text_0 = view.findViewById(R.id.textView7);
        // Label and value are joined before HTML parsing, so markup in either is rendered, not
        // shown as text.
        Spanned event_Spanned_1 = Html.fromHtml(getResources().getString(R.string.luogo) + luogo);
        Text_0.setText(event_Spanned_1);

        TextView Text_1 = view.findViewById(R.id.textView8);
        Spanned event_Spanned_2 = Html.fromHtml(getResources().getString(R.string.data_evento) + data);
        Text_1.setText(event_Spanned_2);

        TextView Text_2 = view.findViewById(R.id.textView9);
        Spanned event_Spanned_3 = Html.fromHtml(getResources().getString(R.string.ora_evento) + ora);
        Text_2.setText(event_Spanned_3);

        TextView Text_4 = view.findViewById(R.id.textView21);
        Spanned event_Spanned_4 = Html.fromHtml(getResources().getString(R.string.costo_evento) + costo);
        Text_4.setText(event_Spanned_4);


        return view;
    }


}

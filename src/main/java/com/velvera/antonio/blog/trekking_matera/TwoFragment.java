/*
 * Shows one trail's details. onCreateView copies string arguments into fields, puts a localized
 * label in front of each shown value, renders the result as HTML into its text views, and wires a
 * button that opens the trail's start point in Google Maps. Arguments are read only in
 * onCreateView, so they must be attached before the view is created.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class TwoFragment extends Fragment {

    private String mappa,nome,diff,luogo,durata,distanza,acqua,start,alt_1,alt_2,alt_3;

    public TwoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_two, container, false);

        // Each key is read with getString, so a missing key leaves its field null.
        if (getArguments() != null) {
            mappa = getArguments().getString("mappa");
            nome = getArguments().getString("nome");
            diff = getArguments().getString("diff");
            luogo = getArguments().getString("luogo");
            durata = getArguments().getString("durata");
            distanza = getArguments().getString("distanza");
            acqua = getArguments().getString("acqua");
            start = getArguments().getString("start");

            alt_1 = getArguments().getString("alt_1");
            alt_2 = getArguments().getString("alt_2");
            alt_3 = getArguments().getString("alt_3");


        } else {
            // Without arguments only mappa, nome and diff get fallback values; the other fields
            // keep their null default.
            mappa = "https://drive.google.com/open?id=EXAMPLE_FILE_ID";
            nome = "prova";
            diff = "1";

        }

        TextView Text_0=view.findViewById(R.id.textView7);
        // Label and value are joined before parsing, so markup in either the label resource or the
        // value is rendered rather than shown as text.
        Spanned info_Spanned_1=Html.fromHtml(getResources().getString(R.string.luogo)+luogo);
        Text_0.setText(info_Spanned_1);

        TextView Text_1=view.findViewById(R.id.textView8);
        Spanned info_Spanned_2=Html.fromHtml(getResources().getString(R.string.durata_percorso)+durata);
        Text_1.setText(info_Spanned_2);

        TextView Text_2=view.findViewById(R.id.textView9);
        Spanned info_Spanned_3=Html.fromHtml(getResources().getString(R.string.lunghezza_percorso)+distanza);
        Text_2.setText(info_Spanned_3);

        TextView Text_3=view.findViewById(R.id.textView20);
        Spanned info_Spanned_4=Html.fromHtml(getResources().getString(R.string.difficolta)+diff);
        Text_3.setText(info_Spanned_4);

        TextView Text_4=view.findViewById(R.id.textView21);
        Spanned info_Spanned_5=Html.fromHtml(getResources().getString(R.string.acqua)+acqua);
        Text_4.setText(info_Spanned_5);


        TextView Text_5=view.findViewById(R.id.textView22);
        // The three altitudes get an m suffix after the number; for example, an alt_1 of 401 reads
        // as the label followed by 401m.
        Spanned info_Spanned_6=Html.fromHtml(getResources().getString(R.string.string_alt_1)+alt_1+"m");
        Text_5.setText(info_Spanned_6);

        TextView Text_6=view.findViewById(R.id.textView23);
        Spanned info_Spanned_7=Html.fromHtml(getResources().getString(R.string.string_alt_2)+alt_2+"m");
        Text_6.setText(info_Spanned_7);

        TextView Text_7=view.findViewById(R.id.textView24);
        Spanned info_Spanned_8=Html.fromHtml(getResources().getString(R.string.string_alt_3)+alt_3+"m");
        Text_7.setText(info_Spanned_8);


        Button prenota=view.findViewById(R.id.button2);
        // A local copy is needed because the anonymous listener can only capture effectively final
        // locals; it holds start as read when the view was built.
        String finalStart = start;
        prenota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start must hold a full URI string, since it is parsed as is with nothing added.
                Uri gmmIntentUri = Uri.parse(finalStart);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Setting the package sends the view intent only to the Google Maps app instead of
                // letting the system pick among handlers.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });


        return view;
    }


}

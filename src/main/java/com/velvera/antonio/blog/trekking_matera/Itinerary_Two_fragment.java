/*
 * Builds the details tab for one itinerary: a list of label and value lines, a button to open the
 * start point in the maps app, and a GPX download button. The labels come from a string array
 * resource chosen by the "id" argument, and each line is the label with the value appended, shown
 * as HTML. Optional values hide their line when empty. The download button stays hidden when there
 * is no map name, and a click enqueues a GPX file with the system DownloadManager.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.Toast;

public class Itinerary_Two_fragment extends Fragment {


    /**
     * Looked up on each download click and kept so the last download id can be stored alongside
     * it.
     */
    DownloadManager downloadManager;
    private long myDownloadReference;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.itinerary_two_fragment_layout, container, false);

        Resources res = getResources();

        // Stays null unless the arguments carry an "id" from 0 to 3; every line below indexes it.
        String[] info = null;


        String partenza = null;
        String arrivo = null;
        String quota_p = null;
        String quota_a = null;
        String disl = null;
        String lun = null;
        String tempo = null;
        String diff = null;
        String punti = null;
        String acqua = null;
        String nome = null;
        String prezzo = null;
        String segn = null;
        String indirizzo = null;
        String start = null;
        String min = null;
        String max = null;


        String mappa = null;

        if (this.getArguments() != null) {
             partenza = getArguments().getString("partenza");
             quota_p = getArguments().getString("quota_p");
             arrivo = getArguments().getString("arrivo");
             quota_a = getArguments().getString("quota_a");
             disl = getArguments().getString("disl");
             lun = getArguments().getString("lun");
            tempo = getArguments().getString("tempo");
            diff = getArguments().getString("diff");
            punti = getArguments().getString("punti");
            acqua = getArguments().getString("acqua");
            nome = getArguments().getString("nome");
            prezzo = getArguments().getString("prezzo");
            indirizzo = getArguments().getString("indirizzo");
            segn = getArguments().getString("segn");
            start = getArguments().getString("start");
            min = getArguments().getString("min");
            max = getArguments().getString("max");
            mappa = getArguments().getString("mappa");

           // Labels for the detail rows
           switch (getArguments().getInt("id")) {
               // Each route number has its own label array: id 0 reads it_info_001a, 1 reads
               // it_info_102, 2 reads it_info_103 and 3 reads it_info_201.
               case 0:
                   info = res.getStringArray(R.array.it_info_001a);
                   break;
               case 1:
                   info = res.getStringArray(R.array.it_info_102);
                   break;
               case 2:
                   info = res.getStringArray(R.array.it_info_103);
                   break;
               case 3:
                   info = res.getStringArray(R.array.it_info_201);
                   break;
               default:
                   break;
           }

        }


        TextView Text_0 = view.findViewById(R.id.textView1);
        // The label and value are joined before HTML parsing, so markup in the label can style the
        // value too.
        Spanned info_Spanned_0 = Html.fromHtml(info[0] + partenza);
        Text_0.setText(info_Spanned_0);

        TextView Text_1 = view.findViewById(R.id.textView2);
        // A line whose value is empty is hidden rather than shown as a bare label; the same holds
        // for quota_a, disl, segn, min and max.
        if (quota_p.equals("")) {
            Text_1.setVisibility(View.GONE);
        } else {
        Spanned info_Spanned_1 = Html.fromHtml(info[1] + quota_p);
        Text_1.setText(info_Spanned_1);
        }

        TextView Text_2 = view.findViewById(R.id.textView3);
        Spanned info_Spanned_2 = Html.fromHtml(info[2] + arrivo);
        Text_2.setText(info_Spanned_2);

        TextView Text_3 = view.findViewById(R.id.textView4);
        if (quota_a.equals("")) {
            Text_3.setVisibility(View.GONE);
        } else {
            Spanned info_Spanned_3 = Html.fromHtml(info[3] + quota_a);
            Text_3.setText(info_Spanned_3);
        }

        TextView Text_4 = view.findViewById(R.id.textView5);
        if (disl.equals("")) {
            Text_4.setVisibility(View.GONE);
        } else {
             Spanned info_Spanned_4 = Html.fromHtml(info[4] + disl);
            Text_4.setText(info_Spanned_4);
        }

        TextView Text_5 = view.findViewById(R.id.textView6);
        Spanned info_Spanned_5 = Html.fromHtml(info[5] + lun);
        Text_5.setText(info_Spanned_5);

        TextView Text_6 = view.findViewById(R.id.textView7);
        Spanned info_Spanned_6 = Html.fromHtml(info[6] + tempo);
        Text_6.setText(info_Spanned_6);

        TextView Text_7 = view.findViewById(R.id.textView8);
        Spanned info_Spanned_7 = Html.fromHtml(info[7] + diff);
        Text_7.setText(info_Spanned_7);

        TextView Text_8 = view.findViewById(R.id.textView9);
        Spanned info_Spanned_8 = Html.fromHtml(info[8] + punti);
        Text_8.setText(info_Spanned_8);

        TextView Text_9 = view.findViewById(R.id.textView10);
        if (segn.equals("")) {
            Text_9.setVisibility(View.GONE);
        } else {
            Spanned info_Spanned_9 = Html.fromHtml(info[9] + segn);
            Text_9.setText(info_Spanned_9);
        }

        TextView Text_10 = view.findViewById(R.id.textView11);
        Spanned info_Spanned_10 = Html.fromHtml(info[10] + acqua);
        Text_10.setText(info_Spanned_10);

        TextView Text_11 = view.findViewById(R.id.textView12);
        Spanned info_Spanned_11 = Html.fromHtml(info[11] + prezzo);
        Text_11.setText(info_Spanned_11);

        // No line uses index 12 of the view ids, so the label indexes stop following the view
        // numbers here: textView13 uses info[12] and textView14 uses info[13]. The label array
        // must have at least 14 entries.
        TextView Text_13 = view.findViewById(R.id.textView13);
        if (min.equals("")) {
            Text_13.setVisibility(View.GONE);
        } else {
            Spanned info_Spanned_13 = Html.fromHtml(info[12] + min);
            Text_13.setText(info_Spanned_13);
        }

        TextView Text_14 = view.findViewById(R.id.textView14);
        if (max.equals("")) {
            Text_14.setVisibility(View.GONE);
        } else {
            Spanned info_Spanned_14 = Html.fromHtml(info[13] + max);
            Text_14.setText(info_Spanned_14);
        }


        Button prenota = view.findViewById(R.id.button2);

        // Final copies let the anonymous click listener capture these values, since the locals
        // above are assigned more than once.
        final String finalIndirizzo = indirizzo;
        final String finalStart = start;
        prenota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Uri gmmIntentUri;

                // The street address wins; only when it is empty is the start value parsed as the
                // map URI.
                if (finalIndirizzo.equals("")) {
                    gmmIntentUri = Uri.parse(finalStart);
                } else {
                    gmmIntentUri = Uri.parse(finalIndirizzo);
                }

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Setting the package sends the Intent only to the Google Maps app rather than
                // showing a chooser.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });

        Button download = view.findViewById(R.id.dl_gpx);
        // With no map name there is no GPX file to fetch, so the button is hidden and never gets a
        // listener.
        if (mappa.equals("")) {
            download.setVisibility(View.GONE);
        } else {
            final String finalNome = nome;
            final String finalMappa = mappa;
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                        // The file name is the map name plus ".gpx", so mappa "102" gives
                        // ".../file_gpx/102.gpx".
                        Uri uri = Uri.parse("http://trekking-data.example/file_gpx/" + finalMappa + ".gpx");
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        // The notification shows the itinerary name with ".gpx", is visible while
                        // downloading and stays after it completes.
                        request.setDescription("Trekking Matera").setTitle(finalNome + ".gpx")
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // enqueue returns an id that identifies this download within
                        // DownloadManager; the field keeps only the latest one.
                        myDownloadReference = downloadManager.enqueue(request);
                    } catch (Exception e) {
                        // Any exception while building or enqueueing the download, including a
                        // missing download service, ends with this generic toast instead of a
                        // crash.
                        Toast.makeText(getActivity(), "Si è verificato un errore! Si prega di riprovare più tardi", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }



        return view;
    }


}

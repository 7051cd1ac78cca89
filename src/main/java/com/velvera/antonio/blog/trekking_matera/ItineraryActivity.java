/*
 * Loads the itinerary list for the app's language and opens a detail screen for the row the user
 * taps. onCreate wires the list click handler and the toolbar, and sends one Volley request to a
 * PHP endpoint whose name ends in the language code. On success, showJSON has ParseJSON_itinerary
 * parse the text and puts a CustomList_itinerary adapter on the list. On a tap, the row position
 * indexes the parser's static arrays, and every field of that itinerary is copied into an Intent
 * for ItineraryActivity_tabs. The list rows and the parsed arrays must therefore share one order.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class ItineraryActivity extends AppCompatActivity {

    /**
     * Base address of the endpoint; sendRequest appends the language and ".php", so lang "it"
     * gives ".../get_itinerary_it.php".
     */
    public static final String JSON_URL = "http://trekking-data.example/pages/admin/get_itinerary_";
    /**
     * Static, and rewritten on every sendRequest call, so it holds the address of the last request
     * made by any instance.
     */
    private static String  JSON_URL_1 = null; ///cambia in base alla lingua

    private ListView listView;
    private Toolbar mToolbar;

    /**
     * Parallel with durata and lunghezza: index i of each array describes the same route. They are
     * only read by the adapter built in onRestoreInstanceState.
     */
    private String[] itinerary = {
            "001a - Sassi e Cristo La Selva",
            "102 - Murgia Timone e Madonna delle 3 croci",
            "103 - Murgia Timone",
            "201 - Murgecchia"
    };

    private String[] durata = {
            "nd",
            "3,5h",
            "2,5h",
            "3h"
    };

    private String[] lunghezza = {
            "nd",
            "7,2Km",
            "2,9Km",
            "5,25Km"
    };

    /**
     * Set only in onRestoreInstanceState; showJSON builds its own local adapter and does not touch
     * this field.
     */
    private Itinerary_list cl;


    ParseJSON_itinerary pj;
    /**
     * Created in sendRequest and stopped in onDestroy; onCreate always calls sendRequest, so it is
     * set before onDestroy runs.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itinerary_layout);


        listView = findViewById(R.id.listView);

        // The handler reads the parser's static arrays at the tapped position, so it relies on the
        // rows shown coming from that same parsed data in the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Intent intent = new Intent(getApplicationContext(), ItineraryActivity_tabs.class);

                // The row position goes along with the data, so the detail screen can tell which
                // list entry was chosen.
                intent.putExtra("id", position);
                intent.putExtra("id_it", ParseJSON_itinerary.id_it[position]);
                intent.putExtra("id_ut", ParseJSON_itinerary.id_ut[position]);
                intent.putExtra("descr", ParseJSON_itinerary.descr[position]);
                intent.putExtra("mappa", ParseJSON_itinerary.mappa[position]);
                intent.putExtra("partenza", ParseJSON_itinerary.partenza[position]);
                intent.putExtra("quota_p", ParseJSON_itinerary.quota_p[position]);
                intent.putExtra("arrivo", ParseJSON_itinerary.arrivo[position]);
                intent.putExtra("quota_a", ParseJSON_itinerary.quota_a[position]);
                intent.putExtra("disl", ParseJSON_itinerary.disl[position]);
                intent.putExtra("lun", ParseJSON_itinerary.lun[position]);
                intent.putExtra("tempo", ParseJSON_itinerary.tempo[position]);
                intent.putExtra("diff", ParseJSON_itinerary.diff[position]);
                intent.putExtra("punti", ParseJSON_itinerary.punti[position]);
                intent.putExtra("acqua", ParseJSON_itinerary.acqua[position]);
                intent.putExtra("nome", ParseJSON_itinerary.nome[position]);
                intent.putExtra("prezzo", ParseJSON_itinerary.prezzo[position]);
                intent.putExtra("sconto", ParseJSON_itinerary.sconto[position]);
                intent.putExtra("indirizzo", ParseJSON_itinerary.addr[position]);
                intent.putExtra("tipo", ParseJSON_itinerary.tipo[position]);
                intent.putExtra("tel", ParseJSON_itinerary.tel[position]);
                intent.putExtra("segn", ParseJSON_itinerary.segn[position]);
                intent.putExtra("start", ParseJSON_itinerary.start[position]);
                intent.putExtra("min", ParseJSON_itinerary.min[position]);
                intent.putExtra("max", ParseJSON_itinerary.max[position]);
                intent.putExtra("lati", ParseJSON_itinerary.lati[position]);
                intent.putExtra("longi", ParseJSON_itinerary.longi[position]);

                startActivity(intent);
            }
        });


        // Runs on every onCreate, including recreation after rotation, so the list is fetched
        // again each time.
        sendRequest(getResources().getString(R.string.lang));

        mToolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        // setSupportActionBar must come first; until then getSupportActionBar has no toolbar to
        // return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up navigation just closes this screen and returns to the previous one, with no
                // new Intent.
                ItineraryActivity.this.finish();
            }
        });



    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate when there is saved state, and shows the four fixed rows until the
        // request's response arrives and showJSON replaces the adapter.
        cl = new Itinerary_list(this, itinerary, durata, lunghezza);
        listView.setAdapter(cl);
    }



    private void sendRequest(String lang) {
        JSON_URL_1 = JSON_URL + lang + ".php";

        // Volley delivers both callbacks on the main thread, so showJSON can touch the ListView
        // directly.
        StringRequest stringRequest = new StringRequest(JSON_URL_1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a failed request the list keeps whatever adapter it had, possibly
                        // none, and the error message is shown as a toast.
                        Toast.makeText(ItineraryActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

        // A new queue is made on each call; only the latest one is kept for onDestroy to stop.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps a late response from calling showJSON after the activity has
        // been destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

    private void showJSON(String json) {


        pj = new ParseJSON_itinerary(json);

        // Parsing must finish before the arrays are read below; construction alone does not fill
        // them.
        pj.parseJSON_itinerary();

        // A local variable that hides the field cl; the adapter gets six parallel arrays from the
        // parser, one row per index.
        CustomList_itinerary cl = new CustomList_itinerary(
                this,
                pj.id_it,
                pj.id_ut,
                pj.nome,
                pj.tempo,
                pj.lun,
                pj.tipo
        );
        listView.setAdapter(cl);

    }


}

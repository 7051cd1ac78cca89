/*
 * Fetches a language-specific JSON list of hiking entries with Volley and shows it in a
 * RecyclerView, with a navigation drawer that opens the app's other screens. sendRequest builds
 * the URL and queues the request. The response goes to showJSON, which has ParseJSON fill its
 * static parallel arrays and then binds a recyclerView_Adapter over them. MyOnClickListener and
 * drawer position 0 later read those same static arrays, so they show whatever the most recent
 * parse stored. The list is fetched again on every onResume and from the settings menu action.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Receives drawer selections through NavigationDrawerCallbacks; its
 * AdapterView.OnItemClickListener method has an empty body.
 */
public class MainActivity extends AppCompatActivity implements NavigationDrawerCallbacks, AdapterView.OnItemClickListener {

    // RecyclerView
    private static RecyclerView recyclerView;

    // Click listener for recyclerView items
    static View.OnClickListener myOnClickListener;

    // Parse class for JSON
    public static ParseJSON pj;

    // Url to get JSON array
    public static String JSON_URL = "https://hiking-app.example/json/lista_json_";
    /**
     * Holds the URL of the last request, built in sendRequest as JSON_URL followed by the language
     * code and ".php". It is static, so every instance of this activity shares it.
     */
    private static String JSON_URL_1 = null;

    /* Variabili per navigation drawer 1*/
    private NavigationDrawerFragment mNavigationDrawerFragment;
    private Toolbar mToolbar;

    private RecyclerView.LayoutManager layoutManager;
    private PrefManager prefManager;
    /**
     * Created on the first sendRequest call and reused afterwards; onDestroy stops it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex support while the base context is attached, which happens before
        // onCreate, so classes loaded later in this activity's life can come from secondary dex
        // files.
        MultiDex.install(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = new PrefManager(this);
        setContentView(R.layout.activity_main_2);

        // The request starts before recyclerView is looked up. This works because Volley posts the
        // response to the main thread, so showJSON runs only after onCreate returns and
        // recyclerView is set.
        sendRequest(getResources().getString(R.string.lang));
        // setting onClick method for recyclerView.
        myOnClickListener = new MyOnClickListener(this);

        // Declaring Your View and Variables
        // Getting reference to recyclerView
        recyclerView = findViewById(R.id.my_recycler_view);
        // The RecyclerView's own size does not change with its adapter's contents, so it can skip
        // re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);

        // Setting the Layout Managers
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        /* Inizio primo navigation drawer */
        mToolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        // findFragmentById finds the fragment declared in the layout, so setContentView must run
        // before this line.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        mNavigationDrawerFragment.setup(R.id.fragment_drawer, findViewById(R.id.drawer), mToolbar);

        // The screen opens with the drawer closed, so the list is visible first.
        mNavigationDrawerFragment.closeDrawer();
        /* Fine primo navigation drawer */

        // Rating dialog
        RateThisApp.onCreate(this);
        // Show a dialog if criteria is satisfied
        RateThisApp.showRateDialogIfNeeded(this);
        // Rating assistant
        RateThisApp.Config config = new RateThisApp.Config(2, 5);
        RateThisApp.init(config);
    }

    // Navigation drawer callback
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Positions 0 to 7 each start one activity, and any other position does nothing. Only
        // position 0 passes data: whole ParseJSON arrays rather than one row. MapActivity
        // therefore receives every entry of the last parse, or null extras if no parse has
        // allocated the arrays yet.
        switch (position) {
            case 0:
                Intent z = new Intent(getApplicationContext(), MapActivity.class);
                z.putExtra("lati", ParseJSON.lati);
                z.putExtra("longi", ParseJSON.longi);
                z.putExtra("nome", ParseJSON.names);
                z.putExtra("diff", ParseJSON.diff);
                z.putExtra("url", ParseJSON.url);
                z.putExtra("mappa", ParseJSON.mappa);
                z.putExtra("body", ParseJSON.body);
                startActivity(z);
                break;
            case 1:
                Intent l = new Intent(getApplicationContext(), ItineraryActivity.class);
                startActivity(l);
                break;
            case 2:
                Intent w = new Intent(getApplicationContext(), EventsActivity.class);
                startActivity(w);
                break;
            case 3:
                Intent i = new Intent(getApplicationContext(), FaqActivity.class);
                startActivity(i);
                break;
            case 4:
                Intent j = new Intent(getApplicationContext(), DisclaimerActivity.class);
                startActivity(j);
                break;
            case 5:
                Intent k = new Intent(getApplicationContext(), NormeActivity.class);
                startActivity(k);
                break;
            case 6:
                Intent h = new Intent(getApplicationContext(), EmergencyActivity.class);
                startActivity(h);
                break;
            case 7:
                Intent y = new Intent(getApplicationContext(), ContactActivity.class);
                startActivity(y);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the activity only when the drawer is already
        // closed.
        if (mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else {
            super.onBackPressed();
        }

    }

    // Navigation drawer
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        final boolean drawerOpen = mNavigationDrawerFragment.isDrawerOpen();
        // The main menu is shown only while the drawer is closed. With the drawer open, the
        // superclass result is returned and no items are added.
        if (!drawerOpen) {
            getMenuInflater().inflate(R.menu.main, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    // Navigation drawer
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item re-fetches the list in the current language instead of opening a
            // settings screen, then falls through to the superclass like any other item.
            sendRequest(getResources().getString(R.string.lang));
        }

        return super.onOptionsItemSelected(item);
    }

    // Method for sending request to parse JSON
    void sendRequest(String lang) {

        // For example, a lang of "en" gives JSON_URL followed by "en.php", so a different value of
        // R.string.lang selects a different file.
        JSON_URL_1 = JSON_URL + lang + ".php";

        StringRequest stringRequest = new StringRequest(JSON_URL_1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley calls this on the main thread, so showJSON may replace the
                        // RecyclerView adapter directly.
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any network or HTTP failure only shows the errore_1 toast. The adapter
                        // already set, if any, stays in place.
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.errore_1), Toast.LENGTH_LONG).show();
                    }
                });

        // One Volley queue serves every call, and sendRequest runs from onCreate, onResume and
        // the settings action.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    // Parsing JSON data
    private void showJSON(String json) {
        // Parsing writes into ParseJSON's static arrays and replaces those of any previous parse;
        // the instance pj only carries the input string.
        pj = new ParseJSON(json);
        pj.parseJSON();
        // The check reads the static arrays. They are null only if no parse has ever reached the
        // point of allocating them, and they have length 0 when the result array was empty. Both
        // cases show errore_1 instead of binding an adapter.
        if (ParseJSON.ids != null && ParseJSON.ids.length != 0) {
            // pj.ids and the others are static fields read through the instance, so they are the
            // same arrays as ParseJSON.ids and the rest.
            recyclerView_Adapter cl = new recyclerView_Adapter(this, pj.ids, pj.names, pj.time, pj.url, pj.dist, pj.diff);
            recyclerView.setAdapter(cl);
        } else {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.errore_1), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {


    }


    /**
     * Handles clicks on the RecyclerView items by opening the detail
     * screen with the data of the clicked entry.
     */
    private static class MyOnClickListener implements View.OnClickListener {

        private final Context context;

        /**
         * Keeps the activity passed in onCreate, so onClick can start DetailsActivityTabs from an
         * activity context.
         */
        private MyOnClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // i is the clicked view's position in the RecyclerView. Every ParseJSON array is
            // filled with the same index for each JSON row, so i picks the same entry in each. For
            // example, clicking the third item reads index 2 of all 22 arrays below.
            int i = recyclerView.getChildPosition(v);
            Intent j = new Intent(context, DetailsActivityTabs.class);
            j.putExtra("id", ParseJSON.ids[i]);
            j.putExtra("nome", ParseJSON.names[i]);
            j.putExtra("diff", ParseJSON.diff[i]);
            j.putExtra("url", ParseJSON.url[i]);
            j.putExtra("mappa", ParseJSON.mappa[i]);
            j.putExtra("body", ParseJSON.body[i]);
            j.putExtra("luogo", ParseJSON.luogo[i]);
            j.putExtra("durata", ParseJSON.time[i]);
            j.putExtra("distanza", ParseJSON.dist[i]);
            j.putExtra("acqua", ParseJSON.acqua[i]);
            j.putExtra("alt_1", ParseJSON.alt_1[i]);
            j.putExtra("alt_2", ParseJSON.alt_2[i]);
            j.putExtra("alt_3", ParseJSON.alt_3[i]);
            j.putExtra("lati", ParseJSON.lati[i]);
            j.putExtra("longi", ParseJSON.longi[i]);
            j.putExtra("likes", ParseJSON.likes[i]);
            j.putExtra("start", ParseJSON.start[i]);

            j.putExtra("img1", ParseJSON.img1[i]);
            j.putExtra("img2", ParseJSON.img2[i]);
            j.putExtra("img3", ParseJSON.img3[i]);
            j.putExtra("img4", ParseJSON.img4[i]);
            j.putExtra("img5", ParseJSON.img5[i]);

            context.startActivity(j);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the call in onCreate, a fresh start sends two requests; whichever response
        // Volley delivers last sets the adapter.
        sendRequest(getResources().getString(R.string.lang));

    }

    @Override
    public void onDestroy() {
        // requestQueue is always set by now, because onCreate calls sendRequest. stop halts the
        // queue's dispatcher threads.
        requestQueue.stop();
        super.onDestroy();
    }
}

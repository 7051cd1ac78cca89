/*
 * Lists events fetched as JSON from a fixed address. onCreate sends one Volley request, the
 * response goes through ParseJSON_news, and the resulting arrays feed a CustomList_event adapter.
 * Tapping a row opens DetailsActivityTabs_event with that event's fields, taken from
 * ParseJSON_news's class-level arrays at the tapped index. Rows exist only once showJSON has set
 * the adapter, so a tap always comes after a parse has run.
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

public class EventsActivity extends AppCompatActivity {
    public static final String JSON_URL ="http://trekking-data.example/lista_events.php";
    private ListView listView;
    private RequestQueue requestQueue;
    ParseJSON_news pj;
    private Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.events_layout);

    listView = findViewById(R.id.listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
            Intent j = new Intent(getApplicationContext(), DetailsActivityTabs_event.class);

            // Index i matches the adapter row because the adapter and these arrays come from the
            // same parse.
            j.putExtra("nome", ParseJSON_news.names[i]);
            j.putExtra("image", ParseJSON_news.image[i]);
            j.putExtra("data", ParseJSON_news.data[i]);
            j.putExtra("ora", ParseJSON_news.ora[i]);
            j.putExtra("body", ParseJSON_news.body[i]);
            j.putExtra("costo", ParseJSON_news.costo[i]);
            j.putExtra("luogo", ParseJSON_news.luogo[i]);
            startActivity(j);
        }
    });


        // The response arrives later on the main thread, so the toolbar setup below runs before
        // any rows appear.
        sendRequest();

    mToolbar = findViewById(R.id.toolbar_actionbar);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);


    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });


}
    private void sendRequest() {
        StringRequest stringRequest = new StringRequest(JSON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shows the Volley error's own message, and the list stays empty.
                        Toast.makeText(EventsActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // The queue is always set here because onCreate calls sendRequest.
        requestQueue.stop();
        super.onDestroy();
    }

    private void showJSON(String json){
        pj=new ParseJSON_news(json);
        pj.parseJSON_news();
        // Arguments follow the constructor's order: ids, names, data, ora, luogo, image.
        CustomList_event cl = new CustomList_event(this,pj.ids,pj.names,pj.data,pj.ora,pj.luogo,pj.image);
        listView.setAdapter(cl);
    }

}

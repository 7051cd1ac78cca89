/*
 * Shows the detail page of one route from intent extras: the title in the toolbar, a picture
 * loaded with Picasso, an HTML description in a WebView, and a button that downloads the route
 * map. The extras are read once in onCreate, and the map address and name are kept in fields so
 * the button's listener can use them later. The download is handed to the system DownloadManager,
 * which runs it outside the activity and posts a notification.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class DetailsActivity extends AppCompatActivity{
    private String body;
    private Toolbar mToolbar;
    private String mappa;
    private String nome;
    DownloadManager downloadManager;
    /**
     * Id returned by the latest enqueue; each tap replaces it.
     */
    private long myDownloadReference;
    private BroadcastReceiver receivernotificationclicked;
    private BroadcastReceiver receverdownloadcompletd;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_activity_screen);

        Intent i = getIntent();
        // getStringExtra returns null for a missing key, so an absent nome, url, mappa or body
        // stays null; diff falls back to 0.
        nome = i.getStringExtra("nome");
        Float diff = i.getFloatExtra("diff", 0);
        String URL = i.getStringExtra("url");
        mappa =i.getStringExtra("mappa");


        body = i.getStringExtra("body");

        mToolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(nome);


        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView imageView = findViewById(R.id.imageView);
        Picasso.with(this).load(URL).resize(900, 600).error(R.drawable.sorry).placeholder(R.drawable.sorry).into(imageView);


        WebView webview = findViewById(R.id.webview);
        // With a null base URL, relative links in body have no page to resolve against; the text
        // is read as UTF-8 HTML.
        webview.loadDataWithBaseURL(null, body, "text/html; charset=utf-8","UTF-8", null);

        RatingBar bar = findViewById(R.id.ratingBar);

        Button download = findViewById(R.id.button);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or queuing the request, for example from a missing
                // map address, ends in the error toast instead of a crash.
                try{
                    downloadManager =(DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(mappa);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // The notification stays visible during the download and after it completes.
                    request.setDescription("Trekking Matera").setTitle(nome+".kml").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    myDownloadReference = downloadManager.enqueue(request);


                }catch(Exception e){
                Toast.makeText(DetailsActivity.this, R.string.errore, Toast.LENGTH_SHORT).show();

                }
            }
        });
}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflater il menù; aggiunge per gli elementi dell'azione la barra sia se sono presenti.
        getMenuInflater().inflate(R.menu.second, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)  {
        // Returning false leaves every item, including home, to the framework's default handling.
        return false;
    }

}

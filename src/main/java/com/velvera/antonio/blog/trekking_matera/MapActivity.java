/*
 * Reads parallel arrays from the starting Intent, holding coordinates, names and the details of
 * each trail, and adds one osmdroid marker per index. Each marker's listener captures its index
 * and builds a DetailsActivity Intent from that same index of the string arrays. The map is
 * centred on the first marker. The activity passes onResume and onPause on to the MapView.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Map of every trail of the last parse, one marker each; a tap on a marker opens DetailsActivity
 * for that trail.
 */
public class MapActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private MapView map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // osmdroid asks every app to identify itself to the tile servers.
        Configuration.getInstance().setUserAgentValue(getPackageName());
        setContentView(R.layout.map_layout);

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

        Intent i = getIntent();
        // Every array is read at the same index n, so each one must hold at least as many entries
        // as lati.
        double[] lati = i.getDoubleArrayExtra("lati");
        double[] longi = i.getDoubleArrayExtra("longi");
        final String[] nome = i.getStringArrayExtra("nome");
        final String[] diff = i.getStringArrayExtra("diff");
        final String[] url = i.getStringArrayExtra("url");
        final String[] mappa = i.getStringArrayExtra("mappa");
        final String[] body = i.getStringArrayExtra("body");

        map = findViewById(R.id.map);
        map.setMultiTouchControls(true);
        map.getController().setZoom(13.0);

        // The list may not have arrived yet, and then the map has no markers.
        for (int n = 0; lati != null && n < lati.length; n++) {
            // An anonymous listener can capture only an effectively final variable, hence this
            // copy of the loop counter.
            final int j = n;
            Marker marker = new Marker(map);
            marker.setPosition(new GeoPoint(lati[j], longi[j]));
            marker.setTitle(nome[j]);
            marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    Intent details = new Intent(getApplicationContext(), DetailsActivity.class);
                    details.putExtra("nome", nome[j]);
                    details.putExtra("diff", diff[j]);
                    details.putExtra("url", url[j]);
                    details.putExtra("mappa", mappa[j]);
                    details.putExtra("body", body[j]);
                    startActivity(details);
                    return true;
                }
            });
            map.getOverlays().add(marker);
            // Only the first marker sets the centre; with an empty lati array no centre is set at
            // all.
            if (j == 0) {
                map.getController().setCenter(marker.getPosition());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs its host's resume and pause passed on.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }
}

/*
 * Builds an osmdroid map in code as the fragment's whole view, from the "lati" and "longi" doubles
 * in its arguments, and passes the fragment's resume and pause on to it.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Map tab of an itinerary: centred on its starting point, with a marker there.
 */
public class Itinerary_Three_fragment extends Fragment {

    private MapView map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Configuration.getInstance().setUserAgentValue(getActivity().getPackageName());

        // If the arguments lack these keys, getDouble gives 0.0 and the point falls at 0,0.
        GeoPoint point = new GeoPoint(getArguments().getDouble("lati"), getArguments().getDouble("longi"));

        map = new MapView(getActivity());
        map.setMultiTouchControls(true);
        // Zoom 15 shows the area around a single start point, closer than the 13 used for the map
        // of all trails.
        map.getController().setZoom(15.0);
        map.getController().setCenter(point);

        Marker marker = new Marker(map);
        marker.setPosition(point);
        map.getOverlays().add(marker);

        return map;
    }

    @Override
    public void onResume() {
        super.onResume();
        // osmdroid's MapView expects its host's onResume and onPause to be passed on.
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }
}

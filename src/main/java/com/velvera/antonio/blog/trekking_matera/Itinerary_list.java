/*
 * Adapts three parallel string arrays (route name, duration and length) into list rows. The row
 * count comes from the itinerary array handed to ArrayAdapter, and getView uses the same position
 * to read all three arrays. Each call inflates a fresh row layout.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Itinerary_list extends ArrayAdapter<String> {
    private Activity context;
    private String[] itinerary;
    private String[] durata;
    private String[] lunghezza;

    public Itinerary_list(Activity context, String[] itinerary, String[] durata, String[] lunghezza) {
        // The count is taken from itinerary, so durata and lunghezza must each be at least as long
        // or getView will go out of bounds.
        super(context, R.layout.list_view_layout_test, itinerary);
        this.context = context;
        this.itinerary = itinerary;
        this.durata = durata;
        this.lunghezza = lunghezza;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        // convertView is ignored, so each visible row is inflated again every time it is drawn.
        View listViewItem = inflater.inflate(R.layout.itinerary_list_view_item_layout, null, true);

        TextView textViewName = listViewItem.findViewById(R.id.textViewName);
        TextView textViewTime = listViewItem.findViewById(R.id.textViewtime);
        TextView textViewDist = listViewItem.findViewById(R.id.textViewdist);

        textViewName.setText(itinerary[position]);
        textViewTime.setText(durata[position]);
        textViewDist.setText(lunghezza[position]);

        return listViewItem;
    }
}

/*
 * Turns parallel string arrays into ListView rows, each showing a name, a time and a distance text
 * plus an 80 by 80 thumbnail fetched with Picasso. The ids array is handed to ArrayAdapter, so its
 * length sets the row count. getView reads names, time, dist and url at the same position, so each
 * of them must be at least as long as ids.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class CustomList extends ArrayAdapter<String> {

    private Activity context;
    private String[] ids;
    private String[] names;
    private String[] url;
    private String[] time;
    private String[] dist;

    /**
     * After ids and names, the arrays come as time, dist, then url, which is not the order of the
     * fields above.
     */
    public CustomList(Activity context, String[] ids, String[] names, String[] time, String[] dist ,String[] url)  {
        super(context, R.layout.list_view_layout_test, ids);
        this.context = context;
        this.ids = ids;
        this.names = names;
        this.url = url;
        this.time = time;
        this.dist = dist;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View listViewItem = inflater.inflate(R.layout.list_view_layout_test, null, true);

        TextView textViewName = listViewItem.findViewById(R.id.textViewName);
        TextView textViewtime = listViewItem.findViewById(R.id.textViewtime);
        TextView textViewdist = listViewItem.findViewById(R.id.textViewdist);

        textViewName.setText(names[position]);
        textViewdist.setText(dist[position]);
        textViewtime.setText(time[position]);

        ImageView imageView = listViewItem.findViewById(R.id.flagIcon);
        // The same drawable fills the view while the image loads and stays if the load fails.
        Picasso.with(context.getApplicationContext()).load(url[position]).resize(80,80).error(R.drawable.sorry).placeholder(R.drawable.sorry).into(imageView);
        return listViewItem;
    }
}

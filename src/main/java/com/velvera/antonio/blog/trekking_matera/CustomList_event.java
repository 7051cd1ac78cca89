/*
 * Builds event rows for a ListView from parallel arrays, each row showing the event name, its
 * date, its hour and an 80 by 80 picture loaded with Picasso. The arrays are static, so
 * constructing a new adapter replaces them for every instance and for any code reading
 * CustomList_event's fields. The ids array sets the row count, and the other arrays are indexed by
 * the same position.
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

public class CustomList_event extends ArrayAdapter<String> {

    private Activity context;

   /**
    * Being static, these are shared by all instances; the constructor sets ids, names, data, ora,
    * luogo and image and leaves url, body and costo as they were.
    */
   public static String[] ids;
   public static String[] names;
   public static String[] url;
   public static String[] ora;
   public static String[] data;
   public static String[] body;
   public static String[] costo;
   public static String[] luogo;
   public static String[] image;

    public CustomList_event(Activity context, String[] ids, String[] names, String[] data, String[] ora , String[] luogo ,String[] image)  {
        super(context, R.layout.list_view_layout_test, ids);
        this.context = context;
        this.ids = ids;
        this.names = names;
        this.data = data;
        this.ora = ora;
        this.luogo=luogo;
        this.image=image;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Rows use list_view_layout_event, not the layout passed to super, because this method
        // inflates its own view.
        View listViewItem = inflater.inflate(R.layout.list_view_layout_event, null, true);

        TextView textViewName = listViewItem.findViewById(R.id.textViewName);
        TextView textViewtime = listViewItem.findViewById(R.id.textViewtime);
        TextView textViewdist = listViewItem.findViewById(R.id.textViewdist);

        textViewName.setText(names[position]);
        // The date goes into the view with id textViewdist and the hour into textViewtime.
        textViewdist.setText(data[position]);
        textViewtime.setText(ora[position]);

        ImageView imageView = listViewItem.findViewById(R.id.flagIcon);
        Picasso.with(context.getApplicationContext()).load(image[position]).resize(80,80).error(R.drawable.sorry).placeholder(R.drawable.sorry).into(imageView);
        return listViewItem;
    }
}

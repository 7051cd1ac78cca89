/*
 * Builds itinerary rows from parallel arrays, each row showing a name, a length and a time, plus
 * an icon picked from a type code. id_it is the adapter's backing list, so its length sets the row
 * count, and nome, lun, tempo and tipo are read at the same position. The arrays are static and
 * shared, so constructing a new adapter replaces them for all instances.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomList_itinerary extends ArrayAdapter<String> {

    private Activity context;

   public static String[] id_it;
   public static String[] id_ut;
   public static String[] nome;
   public static String[] tempo;
   public static String[] lun;
   public static String[] tipo;

    public CustomList_itinerary(Activity context, String[] id_it, String[] id_ut, String[] nome, String[] tempo , String[] lun,String[] tipo)  {
        super(context, R.layout.list_view_layout_test, id_it);
        this.context = context;
        this.id_it = id_it;
        this.id_ut = id_ut;
        this.lun = lun;
        this.tempo = tempo;
        this.nome = nome;
        this.tipo = tipo;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View listViewItem = inflater.inflate(R.layout.itinerary_list_view_item_layout, null, true);

        TextView textViewName = listViewItem.findViewById(R.id.textViewName);
        TextView textViewtime = listViewItem.findViewById(R.id.textViewtime);
        TextView textViewdist = listViewItem.findViewById(R.id.textViewdist);
        ImageView picDist = listViewItem.findViewById(R.id.flagdist);

       // Type codes map to icons: "1" horse, "2" quad, "0" distance, "3" bike. The codes are
       // distinct, so at most one branch runs. Any other code keeps whatever image the layout
       // gives flagdist, and a null entry throws NullPointerException here.
       if(tipo[position].equals("1")){
           picDist.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_horse));
       };
       if(tipo[position].equals("2")){
           picDist.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_quad));
       };
        if(tipo[position].equals("0")){
            picDist.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_action_dist));
        }
        if(tipo[position].equals("3")){
            picDist.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bike));
        }

        // id_ut is stored but not shown in the row.
        textViewName.setText(nome[position]);
        textViewdist.setText(lun[position]);
        textViewtime.setText(tempo[position]);

        return listViewItem;
    }
}

/*
 * Binds a list of trails to cards. The constructor takes parallel string arrays, and for each
 * position the adapter fills the card's title, time, distance and difficulty, loads its image with
 * Picasso, and wires share and explore buttons. A tap on a card and the explore button both go to
 * the static listener in MainActivity, which receives the card's view.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class recyclerView_Adapter extends RecyclerView.Adapter<recyclerView_Adapter.MyViewHolder> {

    /**
     * Parallel arrays: index i of each one describes the trail shown at position i.
     */
    private String[] diff;
    private String[] names;
    private String[] dist;
    private String[] url;
    private String[] time;
    private String[] ids;

    /**
     * Held as an Activity; share intents are started from it and Picasso gets its application
     * context.
     */
    private Activity context;

    public recyclerView_Adapter(Activity context, String[] ids , String[] names, String[] time, String[] url, String[] dist, String[] diff) {
        this.names = names;
        this.context = context;
        this.time = time;
        this.dist = dist;
        this.diff = diff;
        this.url = url;
        this.ids = ids;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_layout, parent, false);
        // Set once per created view rather than on each bind, since the static listener is the
        // same for every card.
        view.setOnClickListener(MainActivity.myOnClickListener);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView textViewTitle = holder.textViewTitle;
        TextView textViewTime = holder.textViewtime;
        TextView textViewdist = holder.textViewdist;
        TextView textViewdiff = holder.textViewdiff;
        ImageView imageView = holder.imageViewIcon;
        Button b_share = holder.b_share;
        Button b_explore = holder.b_explore;


        textViewTitle.setText(names[listPosition]);
        textViewTime.setText(time[listPosition]);
        textViewdist.setText(dist[listPosition]);
        textViewdiff.setText(diff[listPosition]);

        // The sorry drawable shows while the image loads and stays if the load fails; each bind
        // starts a new load, so a recycled card gets the image for its new position.
        Picasso.with(context.getApplicationContext()).load(url[listPosition])
        .error(R.drawable.sorry)
                .placeholder(R.drawable.sorry)
                .into(imageView);

        // Share sends the trail's name and web page; explore opens the same screen as a tap on the card.
        b_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listPosition is fixed at bind time, so the text shared is for the trail the card
                // showed when it was bound.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The link comes from ParseJSON.web at the same position, so that array must line
                // up with names.
                share.putExtra(Intent.EXTRA_TEXT, names[listPosition] + " " + ParseJSON.web[listPosition]);
                context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share)));
            }
        });

        b_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.myOnClickListener.onClick(holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only names sets the count, so a shorter time, dist, diff, url or ParseJSON.web array
        // would throw when that position is bound or shared.
        return names.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle, textViewtime, textViewdist, textViewdiff;
        ImageView imageViewIcon;
        Button b_share, b_explore;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textViewTitle = itemView.findViewById(R.id.textViewTitle);
            this.textViewtime = itemView.findViewById(R.id.textViewtime);
            this.textViewdist = itemView.findViewById(R.id.textViewdist);
            this.textViewdiff = itemView.findViewById(R.id.textViewdiff);
            this.imageViewIcon = itemView.findViewById(R.id.imageView);
            this.b_share = itemView.findViewById(R.id.b_share);
            this.b_explore = itemView.findViewById(R.id.b_explore);
        }
    }
}

/*
 * Shows four images as a single gallery row. The constructor takes four image URLs,
 * onBindViewHolder loads each one into its own ImageView with Picasso, and the row's share button
 * sends those same URLs. A tap on the row and the explore button both route to OneFragment's
 * static listener, which receives the row view.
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

import com.squareup.picasso.Picasso;

public class recyclerView_Adapter_gallery extends RecyclerView.Adapter<recyclerView_Adapter_gallery.MyViewHolder> {

    /**
     * The four URLs are set only in the constructor, so every bind loads the same four.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;

    private Activity context;

    public recyclerView_Adapter_gallery(Activity context, String img1, String img2, String img3, String img4) {
        this.img1 = img1;
        this.context = context;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_layout, parent, false);
        // Set once when the view is created; the static listener is shared with the explore
        // button.
        view.setOnClickListener(OneFragment.myOnClickListener);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        ImageView imageView1 = holder.imageView1;
        ImageView imageView2 = holder.imageView2;
        ImageView imageView3 = holder.imageView3;
        ImageView imageView4 = holder.imageView4;
        Button b_share = holder.b_share;
        Button b_explore = holder.b_explore;



        // Each load shows the sorry drawable while fetching and keeps it if that URL fails, so a
        // bad link in one slot leaves the other three unaffected.
        Picasso.with(context.getApplicationContext()).load(img1)
                .error(R.drawable.sorry)
                .placeholder(R.drawable.sorry)
                .into(imageView1);

        Picasso.with(context.getApplicationContext()).load(img2)
                .error(R.drawable.sorry)
                .placeholder(R.drawable.sorry)
                .into(imageView2);

        Picasso.with(context.getApplicationContext()).load(img3)
                .error(R.drawable.sorry)
                .placeholder(R.drawable.sorry)
                .into(imageView3);

        Picasso.with(context.getApplicationContext()).load(img4)
                .error(R.drawable.sorry)
                .placeholder(R.drawable.sorry)
                .into(imageView4);

        // Share sends the image links; explore opens the gallery as a tap on the row does.
        b_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // URLs are joined with newlines, so the four links arrive as four lines of shared
                // text in the order img1 to img4.
                share.putExtra(Intent.EXTRA_TEXT, img1 + "\n" + img2 + "\n" + img3 + "\n" + img4);
                context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share)));
            }
        });

        b_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneFragment.myOnClickListener.onClick(holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the URLs; all four images live in that row.
        return 1;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1 ,imageView2 ,imageView3 ,imageView4;
        Button b_share, b_explore;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imageView1 = itemView.findViewById(R.id.imageView1);
            this.imageView2 = itemView.findViewById(R.id.imageView2);
            this.imageView3 = itemView.findViewById(R.id.imageView3);
            this.imageView4 = itemView.findViewById(R.id.imageView4);
            this.b_share = itemView.findViewById(R.id.b_share);
            this.b_explore = itemView.findViewById(R.id.b_explore);
        }
    }
}

/*
 * Reads the trail's body and image strings from its arguments. The body is shown as HTML text. The
 * photo row is a RecyclerView filled by recyclerView_Adapter_gallery. The static listener opens
 * GalleryActivity with the image strings.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Description tab of a trail: its photo row and its HTML body.
 */
public class OneFragment extends Fragment {

    // Click listener for the photo row, read by recyclerView_Adapter_gallery
    static View.OnClickListener myOnClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);

        // The Bundle is final because the click listener below reads it later, when a photo is
        // tapped.
        final Bundle args = getArguments();
        TextView textview = view.findViewById(R.id.textview);
        // Html.fromHtml turns the body's HTML tags into styled text.
        textview.setText(Html.fromHtml(args.getString("body")));

        // Set before the adapter inflates its row, which takes this listener.
        myOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gallery = new Intent(v.getContext(), GalleryActivity.class);
                // The gallery receives all five image keys in order from img1 to img5; any absent
                // key becomes a null entry.
                gallery.putExtra("imgs", new String[]{args.getString("img1"), args.getString("img2"),
                        args.getString("img3"), args.getString("img4"), args.getString("img5")});
                v.getContext().startActivity(gallery);
            }
        };

        RecyclerView recyclerView = view.findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes the strings from img1 to img4.
        recyclerView.setAdapter(new recyclerView_Adapter_gallery(getActivity(), args.getString("img1"),
                args.getString("img2"), args.getString("img3"), args.getString("img4")));
        return view;
    }
}

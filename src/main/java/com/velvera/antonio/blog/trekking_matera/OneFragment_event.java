/*
 * Shows one event: an HTML body rendered in a WebView and a backdrop image loaded with Picasso
 * once the page has finished loading. Both come from the fragment arguments "body" and "img".
 * Without arguments, the body is the non_disp string and no image URL is set.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class OneFragment_event extends Fragment {

    private String body;
    private String image;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_event, container, false);
        if (getArguments() != null) {
            body = getArguments().getString("body");
            image = getArguments().getString("img");

        } else {
            body = getResources().getString(R.string.non_disp);

        }

        final ImageView img = view.findViewById(R.id.backdrop);

        WebView webview = view.findViewById(R.id.webview);
        webview.loadDataWithBaseURL(null, body, "text/html; charset=utf-8", "UTF-8", null);

        // The image request waits until the WebView reports the page finished. The sorry drawable
        // shows both while the image loads and if loading fails.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Picasso.with(img.getContext()).load(image).error(R.drawable.sorry).placeholder(R.drawable.sorry).into(img);
            }
        });

        return view;
    }

}

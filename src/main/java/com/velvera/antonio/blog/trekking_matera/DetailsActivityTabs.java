/*
 * Builds a two-tab screen from the extras of the starting Intent. onCreate sets up the toolbar,
 * titled with the "nome" extra, and then calls setupViewPager. That method copies chosen extras
 * into each fragment's argument Bundle and adds the fragments to the adapter. Only after that does
 * onCreate hand the adapter to the ViewPager and link the TabLayout. Subclasses change the tabs by
 * overriding setupViewPager alone.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Trail detail screen: a description tab (OneFragment) and an info tab (TwoFragment), titled
 * with the trail's name.
 */
public class DetailsActivityTabs extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itinerary_tabs_layout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar has just installed
        // the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("nome"));
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow simply finishes this screen, returning to whatever
                // started it.
                finish();
            }
        });

        ViewPager viewPager = findViewById(R.id.viewpager);
        ItineraryActivity_tabs.ViewPagerAdapter adapter = new ItineraryActivity_tabs.ViewPagerAdapter(getSupportFragmentManager());
        // The fragments are added before setAdapter, so the pager and the linked tabs see every
        // page from the start; a subclass override runs at this point too.
        setupViewPager(adapter, getIntent());
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.detail_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void setupViewPager(ItineraryActivity_tabs.ViewPagerAdapter adapter, Intent i) {
        OneFragment ONE = new OneFragment();
        Bundle args = new Bundle();
        // An extra missing from the Intent comes back from getStringExtra as null and is stored as
        // null, so the fragment always finds the key.
        for (String key : new String[]{"body", "img1", "img2", "img3", "img4", "img5"}) {
            args.putString(key, i.getStringExtra(key));
        }
        ONE.setArguments(args);
        adapter.addFragment(ONE, getResources().getString(R.string.tabs_text_1));

        TwoFragment TWO = new TwoFragment();
        Bundle args_2 = new Bundle();
        for (String key : new String[]{"mappa", "nome", "diff", "luogo", "durata", "distanza", "acqua", "start", "alt_1", "alt_2", "alt_3"}) {
            args_2.putString(key, i.getStringExtra(key));
        }
        TWO.setArguments(args_2);
        // Tab titles are string resources, so they follow the device language.
        adapter.addFragment(TWO, getResources().getString(R.string.tabs_text_3));
    }
}

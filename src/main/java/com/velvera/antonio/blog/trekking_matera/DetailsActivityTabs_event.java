/*
 * Keeps the toolbar, pager and tabs of DetailsActivityTabs and replaces only setupViewPager, so
 * the title still comes from the "nome" extra while both tabs take event extras.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Intent;
import android.os.Bundle;

/**
 * Event detail screen: the event's body and image (OneFragment_event) and its place, date, time
 * and cost (TwoFragment_event).
 */
public class DetailsActivityTabs_event extends DetailsActivityTabs {

    @Override
    protected void setupViewPager(ItineraryActivity_tabs.ViewPagerAdapter adapter, Intent i) {
        OneFragment_event ONE = new OneFragment_event();
        Bundle args = new Bundle();
        args.putString("body", i.getStringExtra("body"));
        // The Intent's "image" extra is handed on to the fragment under the key "img".
        args.putString("img", i.getStringExtra("image"));
        ONE.setArguments(args);
        adapter.addFragment(ONE, getResources().getString(R.string.tabs_text_1));

        TwoFragment_event TWO = new TwoFragment_event();
        Bundle args_2 = new Bundle();
        // Only these four extras reach the second tab; any missing one arrives as null.
        for (String key : new String[]{"data", "ora", "luogo", "costo"}) {
            args_2.putString(key, i.getStringExtra(key));
        }
        TWO.setArguments(args_2);
        adapter.addFragment(TWO, getResources().getString(R.string.tabs_text_3));
    }
}

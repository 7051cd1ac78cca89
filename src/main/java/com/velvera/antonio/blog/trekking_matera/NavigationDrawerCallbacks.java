package com.velvera.antonio.blog.trekking_matera;

/**
 * Implemented by the hosting activity to receive drawer selections.
 */
public interface NavigationDrawerCallbacks {
    /**
     * Called when an item in the navigation drawer is selected.
     */
    void onNavigationDrawerItemSelected(int position);
}

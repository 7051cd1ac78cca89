/*
 * Robolectric tests of the itinerary list and of the tabbed screen that each row opens. launch
 * starts ItineraryActivity and waits for its adapter. open taps a row and builds
 * ItineraryActivity_tabs from the Intent this starts. tab selects a page, runs the main looper so
 * the fragment creates its view, and returns that view. The tests check list rows and type icons,
 * and the phone and reservation rows of the description tab. They also check the info tab's hidden
 * rows, navigation and GPX download, and that the map tab exists only for itineraries with a map.
 */
package com.velvera.antonio.blog.trekking_matera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItineraryTest {

    /**
     * Set by launch; open reads it to find the started Intent, and the bare-fragment check uses
     * its fragment manager.
     */
    private ItineraryActivity list;

    private ListView launch() {
        list = Robolectric.setupActivity(ItineraryActivity.class);
        final ListView listView = list.findViewById(R.id.listView);
        Stub.waitFor(() -> listView.getAdapter() != null);
        return listView;
    }

    /** Taps the itinerary at position and opens the screen it starts. */
    private ItineraryActivity_tabs open(ListView listView, int position) {
        shadowOf(listView).performItemClick(position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The test confirms that the row starts the tabs screen before building it.
        assertEquals(ItineraryActivity_tabs.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ItineraryActivity_tabs.class, intent).setup().get();
    }

    private static View tab(ItineraryActivity_tabs tabs, int page) {
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        pager.setCurrentItem(page, false);
        // Running queued main-thread work lets the pager create the selected fragment and its
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsItinerariesWithTheirTypeIcon() {
        ListView listView = launch();
        assertEquals(5, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("001a - Sassi e Cristo La Selva", text(row, R.id.textViewName));
        assertEquals("3,5h", text(row, R.id.textViewtime));
        assertEquals("7,2Km", text(row, R.id.textViewdist));
        // These are the expected type icons of rows 0 to 3; row 4 has none, so its ImageView must
        // hold no drawable.
        int[] icons = {R.drawable.ic_action_dist, R.drawable.ic_horse, R.drawable.ic_quad, R.drawable.ic_bike};
        for (int i = 0; i < 5; i++) {
            ImageView icon = listView.getAdapter().getView(i, null, listView).findViewById(R.id.flagdist);
            if (i < icons.length) {
                assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            } else {
                assertNull(icon.getDrawable());
            }
        }
    }

    @Test
    public void descriptionTabShowsPhoneAndReservationByType() {
        ListView listView = launch();
        // Index i holds row i's expected phone, null where the phone row must be hidden, and
        // whether the reservation row shows.
        String[] phones = {null, "+39 0835 000001", null, null, "+39 0835 000002"};
        boolean[] reservation = {true, false, true, false, false};
        for (int i = 0; i < 5; i++) {
            View one = tab(open(listView, i), 0);
            // Only row 4's description text is checked, after trimming surrounding whitespace.
            if (i == 4) {
                assertEquals("Visita guidata con una guida del posto.", text(one, R.id.textview).trim());
            }
            TextView phone = one.findViewById(R.id.textView11);
            assertEquals(phones[i] == null ? View.GONE : View.VISIBLE, phone.getVisibility());
            if (phones[i] != null) {
                assertEquals("Prenota una escursione: " + phones[i], phone.getText().toString());
            }
            assertEquals(reservation[i] ? View.VISIBLE : View.GONE, one.findViewById(R.id.reservation).getVisibility());
        }
        // A fragment added with no arguments shows the non_disp string in place of a body.
        Itinerary_One_fragment bare = new Itinerary_One_fragment();
        list.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bare).commitNow();
        assertEquals(list.getString(R.string.non_disp), text(bare.getView(), R.id.textview));
    }

    @Test
    public void infoTabHidesEmptyRowsNavigatesAndDownloadsGpx() {
        ListView listView = launch();
        ItineraryActivity_tabs first = open(listView, 0);
        // Row 0 has a map tab, so its info tab is page 2; row 1 has no map, so there it is page 1.
        View info = tab(first, 2);
        assertEquals("Partenza: Piazza San Pietro Caveoso", text(info, R.id.textView1));
        assertEquals("Quota di partenza: 400 m", text(info, R.id.textView2));
        assertEquals("Partecipanti massimi: 20", text(info, R.id.textView14));
        info.findViewById(R.id.button2).performClick();
        // With start coordinates, the navigate button starts a google.navigation Intent carrying
        // the latitude and longitude.
        assertEquals("google.navigation:q=40.6664,16.6107", shadowOf(first).getNextStartedActivity().getDataString());
        info.findViewById(R.id.dl_gpx).performClick();
        DownloadManager downloads = (DownloadManager) first.getSystemService(Context.DOWNLOAD_SERVICE);
        // Tapping dl_gpx queues one download request, whose URI is checked here.
        assertEquals("http://trekking-data.example/file_gpx/sassi_cristo.gpx", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        ItineraryActivity_tabs second = open(listView, 1);
        info = tab(second, 1);
        // Row 1's data leaves these rows empty, so each is hidden, and so is the GPX button.
        for (int id : new int[]{R.id.textView2, R.id.textView10, R.id.textView13, R.id.textView14, R.id.dl_gpx}) {
            assertEquals(View.GONE, info.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, info.findViewById(R.id.textView4).getVisibility());
        info.findViewById(R.id.button2).performClick();
        // Without coordinates, navigation starts a geo: query by address, with spaces turned into
        // plus signs.
        assertEquals("geo:0,0?q=Masseria+del+Parco,+Matera", shadowOf(second).getNextStartedActivity().getDataString());

        shadowOf(second).clickMenuItem(R.id.action_gallery);
        // Row 1 has no images, so the gallery menu item only shows the no_img toast.
        assertEquals(second.getString(R.string.no_img), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapTabOnlyWithAMap() {
        ListView listView = launch();
        ItineraryActivity_tabs withMap = open(listView, 0);
        // Three pages: description, map at page 1, and info at page 2.
        assertEquals(3, ((ViewPager) withMap.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The marker is the map's first overlay, placed at the same start coordinates that the
        // navigation Intent uses.
        Marker marker = (Marker) ((MapView) tab(withMap, 1)).getOverlays().get(0);
        assertEquals(40.6664, marker.getPosition().getLatitude(), 1e-9);
        assertEquals(16.6107, marker.getPosition().getLongitude(), 1e-9);

        // Row 1 has no map, so its pager has only two pages.
        assertEquals(2, ((ViewPager) open(listView, 1).findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}

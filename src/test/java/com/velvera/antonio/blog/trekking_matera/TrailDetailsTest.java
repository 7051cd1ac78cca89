/*
 * Robolectric tests that follow the first trail from the main screen's card list into its details,
 * photo gallery, share and map screens, asserting on the intents each click starts and on the
 * texts and extras they carry. Each test starts from MainActivityTest.launch, clicks a view, pulls
 * the started intent with next, then builds the target activity from that same intent so its
 * extras reach it. The text and next helpers are package-level so ScreensTest reuses them.
 */
package com.velvera.antonio.blog.trekking_matera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TrailDetailsTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The shadow queues started intents and this call removes the oldest, so each click is checked
     * by one call; it returns null when nothing was started.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first trail's card, on the main screen. */
    private static View firstCard(MainActivity main) {
        // Child 0 is the topmost laid-out card; it is null if the list has laid out no child.
        return ((RecyclerView) main.findViewById(R.id.my_recycler_view)).getChildAt(0);
    }

    private static DetailsActivityTabs openFirstTrail(MainActivity main) {
        // Clicking the card must start DetailsActivityTabs; building it from the captured intent
        // hands over the trail's extras.
        firstCard(main).performClick();
        Intent intent = next(main);
        assertEquals(DetailsActivityTabs.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DetailsActivityTabs.class, intent).setup().get();
    }

    @Test
    public void cardTapOpensTrailScreenWithBothTabs() {
        DetailsActivityTabs details = openFirstTrail(MainActivityTest.launch());
        assertEquals("Sentiero dei Sassi", details.getSupportActionBar().getTitle());
        assertTrue(text(details, R.id.textview).startsWith("Un giro tra il Sasso Caveoso"));
        assertEquals("Luogo: Matera, piazza Vittorio Veneto", text(details, R.id.textView7));
        assertEquals("Durata del percorso: 2h", text(details, R.id.textView8));
        assertEquals("Difficoltà: T", text(details, R.id.textView20));
        assertEquals("Altitudine minima: 330m", text(details, R.id.textView23));

        // button2 starts a navigation VIEW intent pinned to the maps package, with the trail's
        // start as latitude,longitude.
        details.findViewById(R.id.button2).performClick();
        Intent maps = next(details);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("google.navigation:q=40.6664,16.6107", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
    }

    @Test
    public void photoRowOpensGalleryWithFiveLinks() {
        DetailsActivityTabs details = openFirstTrail(MainActivityTest.launch());
        View row = ((RecyclerView) details.findViewById(R.id.my_recycler_view)).getChildAt(0);
        // The trail's photo list has five entries, with sassi and murgia repeated at the end.
        String[] links = {"sassi", "murgia", "gravina", "sassi", "murgia"};
        for (int i = 0; i < links.length; i++) {
            links[i] = "https://hiking-app.example/img/" + links[i] + ".png";
        }
        // 0 stands for the row itself: a click on the row and one on its explore button must both
        // open the gallery with all five links.
        for (int id : new int[]{0, R.id.b_explore}) {
            (id == 0 ? row : row.findViewById(id)).performClick();
            Intent gallery = next(details);
            assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
            assertArrayEquals(links, gallery.getStringArrayExtra("imgs"));
        }
        // Share starts a chooser whose wrapped intent's text, by this assertion, holds the first
        // four links, one per line.
        row.findViewById(R.id.b_share).performClick();
        String shared = next(details).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(links[0] + "\n" + links[1] + "\n" + links[2] + "\n" + links[3], shared);
    }

    @Test
    public void cardButtonsShareAndExplore() {
        MainActivity main = MainActivityTest.launch();
        // Share goes through a chooser; the wrapped ACTION_SEND text is the trail name, a space,
        // then its page URL.
        firstCard(main).findViewById(R.id.b_share).performClick();
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Sentiero dei Sassi https://hiking-app.example/sentieri/sassi", share.getStringExtra(Intent.EXTRA_TEXT));

        // Explore must open the tabbed details with the trail name as the nome extra.
        firstCard(main).findViewById(R.id.b_explore).performClick();
        Intent explore = next(main);
        assertEquals(DetailsActivityTabs.class.getName(), explore.getComponent().getClassName());
        assertEquals("Sentiero dei Sassi", explore.getStringExtra("nome"));
    }

    @Test
    public void mapHasOneMarkerPerTrailAndATapOpensItsDetails() {
        MainActivity main = MainActivityTest.launch();
        // The drawer fragment's root view is a ListView; item 0 must start MapActivity, which is
        // built from the intent next returns.
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.fragment_drawer).getView();
        shadowOf(drawer).performItemClick(0);
        MapActivity mapActivity = Robolectric.buildActivity(MapActivity.class, next(main)).setup().get();
        MapView map = mapActivity.findViewById(R.id.map);
        // The map must hold four overlays, with the Belvedere di Murgia Timone marker at index 1
        // at exactly these coordinates.
        assertEquals(4, map.getOverlays().size());
        Marker marker = (Marker) map.getOverlays().get(1);
        assertEquals(40.6687, marker.getPosition().getLatitude(), 1e-9);
        assertEquals(16.6228, marker.getPosition().getLongitude(), 1e-9);
        assertEquals("Belvedere di Murgia Timone", marker.getTitle());

        // The click listener is read from the marker's private field and called directly, so no
        // touch at the marker's screen position is needed.
        Marker.OnMarkerClickListener tap = ReflectionHelpers.getField(marker, "mOnMarkerClickListener");
        tap.onMarkerClick(marker, map);
        Intent intent = next(mapActivity);
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Belvedere di Murgia Timone", intent.getStringExtra("nome"));
        assertEquals("http://trekking-data.example/file_kml/murgia_timone.kml", intent.getStringExtra("mappa"));

        // DetailsActivity must render the body extra in its WebView through loadDataWithBaseURL.
        AppCompatActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("Belvedere di Murgia Timone", details.getSupportActionBar().getTitle());
        WebView body = details.findViewById(R.id.webview);
        assertEquals(intent.getStringExtra("body"), shadowOf(body).getLastLoadDataWithBaseURL().data);
        // The download button enqueues a DownloadManager request for the mappa URL, titled with
        // the trail name plus .kml.
        details.findViewById(R.id.button).performClick();
        DownloadManager downloads = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(intent.getStringExtra("mappa"), shadowOf(request).getUri().toString());
        assertEquals("Belvedere di Murgia Timone.kml", shadowOf(request).getTitle());

        // Rebuilt with mappa set to that text, the button must show the errore toast and enqueue
        // nothing, so the same DownloadManager still counts one request.
        intent.putExtra("mappa", "mappa non disponibile");
        details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.button).performClick();
        assertEquals(details.getString(R.string.errore), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }
}

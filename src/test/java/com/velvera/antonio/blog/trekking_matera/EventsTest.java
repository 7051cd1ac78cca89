/*
 * Robolectric test of the events list and its detail screen. It waits for the list adapter, then
 * checks the count and the texts and image of row 1. It then taps that row and builds
 * DetailsActivityTabs_event from the Intent this starts. Finally it checks the title, the HTML
 * body and the labelled place, date, time and cost.
 */
package com.velvera.antonio.blog.trekking_matera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void listsEventsAndATapOpensTheirDetails() {
        EventsActivity events = Robolectric.setupActivity(EventsActivity.class);
        ListView listView = events.findViewById(R.id.listView);
        // The list fills asynchronously, so the test waits until an adapter is set.
        Stub.waitFor(() -> listView.getAdapter() != null);
        assertEquals(3, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("Alba sulla Murgia", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("03/01/2027", ((TextView) row.findViewById(R.id.textViewdist)).getText().toString());
        assertEquals("06:30", ((TextView) row.findViewById(R.id.textViewtime)).getText().toString());
        ImageView image = row.findViewById(R.id.flagIcon);
        // The image loads asynchronously through Picasso, so the test waits until the ImageView
        // holds Picasso's drawable.
        Stub.waitFor(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        shadowOf(listView).performItemClick(1);
        Intent intent = shadowOf(events).getNextStartedActivity();
        // getNextStartedActivity only returns the recorded Intent, so the test builds and sets up
        // the details activity from it itself.
        DetailsActivityTabs_event details = Robolectric.buildActivity(DetailsActivityTabs_event.class, intent).setup().get();
        // The title comes from the "nome" extra that DetailsActivityTabs.onCreate puts on the
        // action bar.
        assertEquals("Alba sulla Murgia", details.getSupportActionBar().getTitle());
        WebView body = details.findViewById(R.id.webview);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("10% di sconto per i soci #CAI"));
        assertEquals("Luogo: Belvedere di Murgia Timone", TrailDetailsTest.text(details, R.id.textView7));
        assertEquals("Data: 03/01/2027", TrailDetailsTest.text(details, R.id.textView8));
        assertEquals("Ora: 06:30", TrailDetailsTest.text(details, R.id.textView9));
        assertEquals("Costo: 10 €", TrailDetailsTest.text(details, R.id.textView21));
    }
}

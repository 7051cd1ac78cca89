/*
 * Robolectric tests of the main screen. launch starts MainActivity and waits for the trail cards.
 * The tests check the cards and their difficulty letters, the error toast for a missing or empty
 * list, the refresh menu item, the screen each drawer entry starts, and back with the drawer open.
 * dueRateDialog drives the RateThisApp preferences until a new launch shows the rate dialog, and
 * three tests each press one of its buttons.
 */
package com.velvera.antonio.blog.trekking_matera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;

    /** Starts the main screen and waits for both fetches it makes (onCreate and onResume). */
    static MainActivity launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // This waits for an adapter and at least one laid-out card.
        Stub.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The condition never holds, so the call only lets the second fetch, from onResume, finish
        // before launch returns.
        Stub.waitFor(() -> false, 10);
        return activity;
    }

    private void start() {
        activity = launch();
        list = activity.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void showsOneCardPerTrailWithDifficultyLetter() {
        start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
        assertEquals("Trekking Matera", toolbar.getTitle().toString());
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(4, adapter.getItemCount());
        String[] letters = {"T", "E", "EE", "EEA"};
        for (int i = 0; i < 4; i++) {
            // Each card is created and bound directly, so positions that are off screen are
            // checked too.
            RecyclerView.ViewHolder card = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(card, i);
            assertEquals(letters[i], ((TextView) card.itemView.findViewById(R.id.textViewdiff)).getText().toString());
        }
        // Reading child 1 relies on the laid-out cards that launch waited for.
        TextView title = list.getChildAt(1).findViewById(R.id.textViewTitle);
        TextView time = list.getChildAt(1).findViewById(R.id.textViewtime);
        TextView dist = list.getChildAt(1).findViewById(R.id.textViewdist);
        assertEquals("Belvedere di Murgia Timone", title.getText().toString());
        assertEquals("3h", time.getText().toString());
        assertEquals("6Km", dist.getText().toString());
    }

    @Test
    public void missingOrEmptyListShowsError() {
        start();
        for (String lang : new String[]{"xx", "vuota"}) {
            // The toast is reset each round, so the wait ends only on a toast from this request.
            ShadowToast.reset();
            // Neither code gives a usable list, since one has no list and the other an empty one;
            // both must give errore_1.
            activity.sendRequest(lang);
            Stub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.errore_1), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void refreshFetchesTheListAgain() {
        start();
        list.setAdapter(null);
        // Waiting here shows that nothing restores the adapter on its own before the menu item is
        // used.
        Stub.waitFor(() -> false, 5);
        assertNull(list.getAdapter());
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Stub.waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void drawerEntriesStartTheirScreens() {
        start();
        // The screens are listed in drawer order, position 0 first.
        Class<?>[] screens = {MapActivity.class, ItineraryActivity.class, EventsActivity.class, FaqActivity.class,
                DisclaimerActivity.class, NormeActivity.class, EmergencyActivity.class, ContactActivity.class};
        ListView drawer = (ListView) activity.getFragmentManager().findFragmentById(R.id.fragment_drawer).getView();
        for (int i = 0; i < screens.length; i++) {
            shadowOf(drawer).performItemClick(i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i == 0) {
                // The map receives one coordinate per trail, 4 as in the card list.
                assertEquals(4, started.getDoubleArrayExtra("lati").length);
                assertEquals("Gravina di Picciano", started.getStringArrayExtra("nome")[2]);
            }
        }
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The drawer slides shut as the window is drawn.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer; the second one finishes the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Launches the main screen until the rate dialog is due and returns it. */
    private AlertDialog dueRateDialog() {
        Robolectric.buildActivity(MainActivity.class).create();
        assertNull(ShadowDialog.getLatestDialog());
        // Each create counts as one launch; after 11 launches the count passes 10, but the install
        // time is fresh, so no dialog shows yet.
        for (int n = 0; n < 10; n++) {
            Robolectric.buildActivity(MainActivity.class).create();
        }
        assertNull(ShadowDialog.getLatestDialog());
        // Backdating the install time by 8 days passes the 7 days of the default Config, so the
        // next launch shows the dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0).edit()
                .putLong("rta_install_date", System.currentTimeMillis() - Duration.ofDays(8).toMillis()).commit();
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateButtonOpensTheStore() {
        // The positive button opens the store page of this package.
        dueRateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }

    @Test
    public void noThanksEndsTheRateDialog() {
        AlertDialog dialog = dueRateDialog();
        // Declining sets the opt-out flag, so a later launch shows no dialog even though the
        // criteria still hold.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting forgets the dialog just pressed, so getLatestDialog reflects only the launch
        // below.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).create();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterAsksAgainOnlyOnceTheCriteriaAreReachedAgain() {
        AlertDialog dialog = dueRateDialog();
        // Later resets the install time and the count, so the next launch, counted as 1, shows
        // nothing.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).create();
        assertNull(ShadowDialog.getLatestDialog());
        // Reaching the criteria again brings the dialog back.
        dueRateDialog();
    }
}

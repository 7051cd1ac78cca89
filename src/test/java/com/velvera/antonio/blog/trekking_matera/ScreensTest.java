/*
 * Robolectric tests that build the app's screens and check what they show and how they react: the
 * FAQ difficulty labels, the four text screens and their toolbar back button, gallery swipes, and
 * the connectivity broadcast. They borrow TrailDetailsTest.text to read a TextView by id. The
 * gallery test fetches its images by URL and relies on Stub.waitFor to pump the main looper until
 * Picasso has swapped in the expected bitmap, read through shape.
 */
package com.velvera.antonio.blog.trekking_matera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void faqShowsTheFourDifficulties() {
        FaqActivity faq = Robolectric.setupActivity(FaqActivity.class);
        assertTrue(TrailDetailsTest.text(faq, R.id.textView11).startsWith("T - Turistico"));
        assertTrue(TrailDetailsTest.text(faq, R.id.textView13).startsWith("E - Escursionistico"));
        assertTrue(TrailDetailsTest.text(faq, R.id.textView15).startsWith("EE - Per escursionisti esperti"));
        assertTrue(TrailDetailsTest.text(faq, R.id.textView17).startsWith("EEA - Per escursionisti esperti con"));
    }

    @Test
    public void infoScreensShowTheirTextAndBackFinishes() {
        // The screens are paired by index with the opening each text must have; asSubclass below
        // throws ClassCastException unless every class is DisclaimerActivity or extends it.
        Class<?>[] screens = {DisclaimerActivity.class, NormeActivity.class, EmergencyActivity.class, ContactActivity.class};
        String[] starts = {"Disclaimer", "Norme di comportamento", "Emergenza", "Contatti"};
        for (int i = 0; i < screens.length; i++) {
            DisclaimerActivity screen = Robolectric.setupActivity(screens[i].asSubclass(DisclaimerActivity.class));
            assertTrue(TrailDetailsTest.text(screen, R.id.textview).startsWith(starts[i]));
            Toolbar toolbar = screen.findViewById(R.id.toolbar_actionbar);
            // Clicks every ImageButton child of the toolbar, where the navigation button sits;
            // afterwards the screen must be finishing, so that click has to finish the activity.
            for (int c = 0; c < toolbar.getChildCount(); c++) {
                if (toolbar.getChildAt(c) instanceof ImageButton) {
                    toolbar.getChildAt(c).performClick();
                }
            }
            assertTrue(screen.isFinishing());
        }
        // A fresh emergency screen is built only to check that its text also contains 112.
        assertTrue(TrailDetailsTest.text(Robolectric.setupActivity(EmergencyActivity.class), R.id.textview).contains("112"));
    }

    /** Width minus height of the image shown: the stub's images are wide, tall and square. */
    private static int shape(ImageView image) {
        Drawable drawable = image.getDrawable();
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Gives 1, -1 or 0 for a wide, tall or square bitmap once Picasso has set its own
        // drawable; any other BitmapDrawable gives 9, which none of the waits below accepts.
        return drawable.getClass().getSimpleName().equals("PicassoDrawable") ? Integer.signum(bitmap.getWidth() - bitmap.getHeight()) : 9;
    }

    /**
     * A down at x=from and an up at x=to 10 ms later, both at y=200, so from < to is a rightward
     * swipe and from > to a leftward one.
     */
    private static void swipe(GalleryActivity gallery, float from, float to) {
        gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 200, 0));
        gallery.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 200, 0));
    }

    @Test
    public void gallerySwipesWrapBothWays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class);
        String[] imgs = {"sassi", "murgia", "gravina"};
        for (int i = 0; i < imgs.length; i++) {
            imgs[i] = "https://hiking-app.example/img/" + imgs[i] + ".png";
        }
        intent.putExtra("imgs", imgs);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        ImageView image = gallery.findViewById(R.id.imageView1);
        // Swiping starts only after the first image, sassi, shows as wide (1).
        Stub.waitFor(() -> shape(image) == 1);
        // right swipes go back (wrapping to the last), left swipes go on (wrapping to the first)
        int[][] steps = {{100, 300, 0}, {100, 300, -1}, {300, 100, 0}, {300, 100, 1}};
        // Trace from sassi (1): right goes back, wrapping to gravina (0); right again gives murgia
        // (-1); left returns to gravina (0); left again wraps to sassi (1). Each swipe must also
        // toast the prev or next string matching its direction.
        for (int[] step : steps) {
            swipe(gallery, step[0], step[1]);
            Stub.waitFor(() -> shape(image) == step[2]);
            assertEquals(gallery.getString(step[0] < step[1] ? R.string.gallery_prev : R.string.gallery_next),
                    ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void connectivityChangeReachesReceiverWhichTellsNetworksApart() {
        Context app = RuntimeEnvironment.getApplication();
        BroadcastReceiver receiver = null;
        // Keeps the last registered NetworkChangeReceiver; its state is read after each broadcast,
        // so one must be registered with the application.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof NetworkChangeReceiver) {
                receiver = wrapper.getBroadcastReceiver();
            }
        }
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Pairs an Android network type with the NetworkUtil status the receiver should record; -1
        // sets a null active network.
        int[][] networks = {{ConnectivityManager.TYPE_WIFI, NetworkUtil.TYPE_WIFI},
                {ConnectivityManager.TYPE_MOBILE, NetworkUtil.TYPE_MOBILE}, {-1, NetworkUtil.TYPE_NOT_CONNECTED}};
        for (int[] network : networks) {
            shadowOf(connectivity).setActiveNetworkInfo(network[0] < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, network[0], 0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Broadcasts are delivered on the main looper, so idling it runs the receiver before
            // its private status field is read by reflection.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Integer.valueOf(network[1]), ReflectionHelpers.getField(receiver, "status"));
        }
    }
}

/*
 * Full-screen image viewer for a list of picture addresses passed in the starting intent. A left
 * swipe shows the next picture and any other release shows the previous one, wrapping at both
 * ends. Each picture is loaded with Picasso into one ImageView, scaled to fit the screen, while
 * the ImageSwitcher is flipped alongside. The index field points one past the shown picture, and
 * onSaveInstanceState converts it back to the shown index so that a recreated activity reopens on
 * the same picture.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class GalleryActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private String[] imgs;
    ImageSwitcher Switch;
    ImageView images;
    private Cursor cursor;
    private int columnIndex;


    /**
     * Holds the index after the shown image, not the shown one; each load is followed by an
     * increment.
     */
    private int position=0; //initial value

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gallery_activity_layout);
    mToolbar = findViewById(R.id.toolbar_actionbar);


    setSupportActionBar(mToolbar);
        if (savedInstanceState != null) { // get the current slideIndex from saved instance state
            // The restored value is the shown index, so the load below reopens that image and the
            // increment brings back the one-past meaning.
            position = savedInstanceState.getInt("pos");
        }
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    mToolbar.setTitleTextColor(Color.WHITE);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });

    // Must hold at least one address, since imgs[position] is read right away.
    imgs = getIntent().getStringArrayExtra("imgs");

    Switch = findViewById(R.id.imageSwitcher);
    images = findViewById(R.id.imageView1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw under the status bar, which the transparent colour set below
            // then reveals.
            getWindow().getDecorView().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            }

    // The target size is the screen in pixels, and centerInside keeps the aspect ratio within it.
    Picasso.with(this).load(imgs[position]).resize(Resources.getSystem().getDisplayMetrics().widthPixels,
            Resources.getSystem().getDisplayMetrics().heightPixels)
            .centerInside().error(R.drawable.sorry).placeholder(R.drawable.sorry).into(images);
        position++;


}

/**
 * Example with 3 images and image 0 shown (position 1): left swipes show 1, 2, then 0 again. A
 * right swipe from there sets position to -1, wraps it to 2 and shows image 2. Always returns
 * false, and any exception is printed rather than thrown.
 */
public boolean onTouchEvent(MotionEvent touchevent) {
        try
        {
        switch (touchevent.getAction())
        {
            case MotionEvent.ACTION_DOWN: {
                initialX = touchevent.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float finalX = touchevent.getX();
                // Only a release to the left of the press counts as next; an equal or greater x,
                // including a tap without movement, goes to previous.
                if (initialX > finalX) {

                    if (position> imgs.length-1)
                    {position=0;
                        // wrap around to the first image
                    }
                    Picasso.with(this).load(imgs[position]).
                            resize(Resources.getSystem().getDisplayMetrics().widthPixels,
                                    Resources.getSystem().getDisplayMetrics().heightPixels)
                            .centerInside().error(R.drawable.sorry).placeholder(R.drawable.sorry).into(images);
                    // showNext flips the ImageSwitcher's displayed child; the picture itself is
                    // loaded into images.
                    Switch.showNext();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.gallery_next), Toast.LENGTH_SHORT).show();
                    position++;
                }
                else
                {
                    // position is the index after the one shown, so the previous one is two back.
                    position = position - 2;
                    if (position<0) {
                        position = position + imgs.length;
                        // wrap around to the last image
                    }

                    Picasso.with(this).load(imgs[position]).resize(Resources.getSystem().getDisplayMetrics().widthPixels,
                            Resources.getSystem().getDisplayMetrics().heightPixels)
                            .centerInside().error(R.drawable.sorry).placeholder(R.drawable.sorry).into(images);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.gallery_prev), Toast.LENGTH_SHORT).show();
                    Switch.showPrevious();
                    position++;

                }
                break;
            }
        }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Set on each press and read on the following release; it is 0 until the first press.
     */
    float initialX;


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Saves the index shown, leaving position as it is for this instance.
        int shown;
        // For example, position 0 maps to the last index and position 2 maps to index 1.
        if (position == 0)
            shown = imgs.length - 1;
        else
            shown = position- 1;
        savedInstanceState.putInt("pos", shown);

    }

}

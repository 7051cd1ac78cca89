/*
 * Shows a screen describing four difficulty levels. Each level's text comes from a string resource
 * containing HTML markup, is turned into styled text and is placed in its own TextView. The
 * toolbar's back arrow closes the screen.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

public class FaqActivity extends AppCompatActivity {
        private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.faq_layout);

        mToolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The navigation arrow finishes this activity, returning to the screen that started it.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

            //Start parte difficolta:
            //first element:
            TextView TextDiff = findViewById(R.id.textView11);
            // Html.fromHtml turns tags in the resource into spans, so bold text or line breaks
            // written in the string show as formatting instead of raw tags.
            Spanned diff_Spanned_0 = Html.fromHtml(getResources().getString(R.string.diff_turistico_2));
            TextDiff.setText(diff_Spanned_0);
//Second Element:
            TextView TextDiff_1 = findViewById(R.id.textView13);
            Spanned diff_Spanned_1 = Html.fromHtml(getResources().getString(R.string.diff_escursionistico_2));
            TextDiff_1.setText(diff_Spanned_1);
//Third Element:
            TextView TextDiff_2 = findViewById(R.id.textView15);
            Spanned diff_Spanned_2 = Html.fromHtml(getResources().getString(R.string.diff_esc_esp_2));
            TextDiff_2.setText(diff_Spanned_2);
//Fourth Element:
            TextView TextDiff_3 = findViewById(R.id.textView17);
            Spanned diff_Spanned_3 = Html.fromHtml(getResources().getString(R.string.diff_esc_esp_attr_2));
            TextDiff_3.setText(diff_Spanned_3);

    }



}

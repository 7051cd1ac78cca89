package com.velvera.antonio.blog.trekking_matera;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * Info screen of the drawer: a toolbar with a back arrow and one HTML text; the other info
 * screens show their own text through getTextId().
 */
public class DisclaimerActivity extends AppCompatActivity {
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_layout);

        mToolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView text = findViewById(R.id.textview);
        text.setText(Html.fromHtml(getResources().getString(getTextId())));
    }

    protected int getTextId() {
        return R.string.disclaimer_text;
    }
}

/*
 * Info screen that shows the contact text through the DisclaimerActivity layout.
 */
package com.velvera.antonio.blog.trekking_matera;

public class ContactActivity extends DisclaimerActivity {

    @Override
    protected int getTextId() {
        return R.string.contact_text;
    }
}

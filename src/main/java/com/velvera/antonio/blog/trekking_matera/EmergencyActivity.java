/*
 * Info screen that shows the emergency text through the DisclaimerActivity layout.
 */
package com.velvera.antonio.blog.trekking_matera;

public class EmergencyActivity extends DisclaimerActivity {

    @Override
    protected int getTextId() {
        return R.string.emergency_text;
    }
}

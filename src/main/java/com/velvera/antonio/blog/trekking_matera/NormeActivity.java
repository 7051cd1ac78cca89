/*
 * Info screen that shows R.string.norme_text through the DisclaimerActivity layout.
 */
package com.velvera.antonio.blog.trekking_matera;

public class NormeActivity extends DisclaimerActivity {

    @Override
    protected int getTextId() {
        return R.string.norme_text;
    }
}

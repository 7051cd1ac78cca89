/*
 * Stores two app settings, a first-launch flag and a language code, in one private preferences
 * file. Each setter writes and commits at once, and each getter reads with a fixed default.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;
    /**
     * Created once in the constructor and reused by both setters, so each put goes through the
     * same editor.
     */
    SharedPreferences.Editor editor;
    Context _context;

    // shared pref file name
    private static final String PREF_NAME = "trekking-matera";

    // All Shared Preferences Keys
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private static final String APP_LANG = "AppLang";

    // Constructor
    public PrefManager(Context context) {
        this._context = context;
        // The file is readable only by this app.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, so the value is stored before the call returns.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Stays true until setFirstTimeLaunch has stored a value.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setLang(String lang) {
        editor.putString(APP_LANG, lang);
        editor.commit();
    }

    public String Lang() {
        // Returns "en" when no language has been saved.
        return pref.getString(APP_LANG, "en");
    }

}

/*
 * Keeps the first-launch time, the launch count and an opt-out flag in the private "RateThisApp"
 * preferences. Each call to onCreate records one launch, and showRateDialogIfNeeded compares the
 * stored values with the current Config. The rate and decline buttons set the opt-out flag. The
 * later button resets the time and the count.
 */
package com.velvera.antonio.blog.trekking_matera;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to rate the app on the store once it has been installed for some days and
 * launched some times, unless the user has rated it or declined.
 */
public class RateThisApp {

    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
    /**
     * 86,400,000 ms; multiplying by this long turns Config days into milliseconds.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * The defaults are 7 days and 10 launches, used until init supplies another Config.
     */
    private static Config sConfig = new Config(7, 10);

    /**
     * Days since the first launch and launches needed before asking.
     */
    public static class Config {
        private final int criteriaInstallDays;
        private final int criteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }
    }

    public static void init(Config config) {
        // The new Config applies to later checks; values already stored are kept.
        sConfig = config;
    }

    // Keeps the time of the first launch and counts the launches.
    public static void onCreate(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // 0 means no install time has been stored yet, so only the first call records one.
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        // Example: a stored count of 9 becomes 10, which meets the default launch criterion.
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        // commit writes synchronously, so a check made right after sees the new count.
        editor.commit();
    }

    public static void showRateDialogIfNeeded(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // With no stored install time the default is now, which gives 0 ms installed and keeps the
        // dialog hidden.
        long installed = System.currentTimeMillis() - pref.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        // Every criterion must be met. With the defaults that means at least 10 launches and 7 ×
        // 86,400,000 = 604,800,000 ms since the first launch. The int days are promoted to long
        // before multiplying, so the product cannot overflow.
        if (pref.getBoolean(KEY_OPT_OUT, false)
                || pref.getInt(KEY_LAUNCH_TIMES, 0) < sConfig.criteriaLaunchTimes
                || installed < sConfig.criteriaInstallDays * DAY_MILLIS) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                        // Once the store has been opened, the opt-out flag makes later checks
                        // return early.
                        pref.edit().putBoolean(KEY_OPT_OUT, true).commit();
                    }
                })
                .setNeutralButton(R.string.rate_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counting starts again, so the dialog comes back once the criteria are
                        // reached again.
                        pref.edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                                .putInt(KEY_LAUNCH_TIMES, 0).commit();
                    }
                })
                .setNegativeButton(R.string.rate_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining sets the same flag as rating, so later checks return early.
                        pref.edit().putBoolean(KEY_OPT_OUT, true).commit();
                    }
                })
                .show();
    }
}

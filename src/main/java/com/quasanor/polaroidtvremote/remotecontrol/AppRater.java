/*
 * Each call to app_launched reads and raises a counter in private preferences. Once the counter
 * passes the threshold, it builds a three-button dialog. Rate and No, thanks write a flag that
 * stops every later prompt. Later writes nothing, so the next call prompts again.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app. Calls are counted in the "apprater" preferences; from the third
 * on, until the user rates or declines, each call shows the prompt.
 */
public class AppRater {

    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_launched(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Return before the counter is touched, so once the flag is set the count stops growing.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // The count is stored already raised: the first call writes 1, the second 2 and the third
        // 3, which is the first value to pass the check below.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        // apply() writes in the background; the check reads the local value, not the preference.
        prefs.edit().putLong("launch_count", launchCount).apply();
        if (launchCount < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Rate " + activity.getString(R.string.app_name))
                .setMessage("If you enjoy this remote, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the store is opened, so it is saved even if
                        // startActivity throws for lack of a handler.
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}

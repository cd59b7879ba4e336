/*
 * Runs MainActivity under Robolectric to check what its launch stores and what the launcher list
 * shows. A launch stores whether an emitter exists in the IrC prefs and an ad mode in the Ads
 * prefs, and the list holds two entries. The tests also cover where each entry leads in ad modes 1
 * to 3, the info, share and email buttons, the reopening of a saved remote, and back. The stub is
 * reset to report an emitter before each test, and tests that need no emitter switch it off before
 * launching.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.TextView;

import com.quasanor.polaroidtvremote.data.PetDbHelper;
import com.quasanor.polaroidtvremote.stubs.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Uses the application context so the test reads and writes the same shared prefs and database
     * as the activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void emitter() {
        ShadowConsumerIrManager.reset(true);
    }

    /**
     * setup() takes the activity through create, start and resume, so launch-time work has run
     * when this returns.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String entry(ListView list, int position) {
        // Passing a null convertView makes WordAdapter inflate a fresh row, which must be a
        // TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void launchStoresTheEmitterAndAdModeAndListsBothEntries() {
        MainActivity activity = launch();

        assertTrue(context.getSharedPreferences("IrC", MODE_PRIVATE).getBoolean("nmmber", false));
        // With an emitter present, the launch stores ad mode 1 under the Ads key nmmber.
        assertEquals(1, context.getSharedPreferences("Ads", MODE_PRIVATE).getInt("nmmber", 0));
        ListView list = activity.findViewById(R.id.gridview);
        assertEquals("Select Polaroid Model", entry(list, 0));
        assertEquals("My Saved Polaroid Remote", entry(list, 1));
        // With no saved remote, launching shows this toast, trailing spaces included.
        assertEquals("No Remote Found, Tap LG  ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchWithoutAnEmitterStoresAdModeTwo() {
        ShadowConsumerIrManager.reset(false);
        launch();

        assertFalse(context.getSharedPreferences("IrC", MODE_PRIVATE).getBoolean("nmmber", true));
        // Without an emitter, the launch stores false under IrC and ad mode 2.
        assertEquals(2, context.getSharedPreferences("Ads", MODE_PRIVATE).getInt("nmmber", 0));
    }

    @Test
    public void tappingAnEntryOpensItsScreenInEveryAdMode() {
        for (int mode = 1; mode <= 3; mode++) {
            // The mode is committed before each launch, so each new activity reads the mode the
            // loop is checking.
            context.getSharedPreferences("Ads", MODE_PRIVATE).edit().putInt("nmmber", mode).commit();
            MainActivity activity = launch();
            ListView list = activity.findViewById(R.id.gridview);

            // Position 0 opens LgActivity, and position 1 (checked next) opens TempleteActivity,
            // whatever the stored ad mode.
            list.performItemClick(null, 0, 0);
            assertEquals(LgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            list.performItemClick(null, 1, 1);
            assertEquals(TempleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void infoShareAndEmail() throws Exception {
        MainActivity activity = launch();

        activity.findViewById(R.id.info).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        activity.findViewById(R.id.email).performClick();
        // With no app able to handle the email intent, the button only shows a toast.
        assertEquals("You do not have any Email Configured", ShadowToast.getTextOfLatestToast());

        // Registers a made-up mail activity with an ACTION_SENDTO filter for mailto in the default
        // category, so the second click resolves and a chooser starts.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(mail, mailto);
        activity.findViewById(R.id.email).performClick();
        Intent emailChooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, ((Intent) emailChooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void launchWithASavedRemoteReopensIt() {
        ContentValues values = new ContentValues();
        values.put("name", "PolaroidTV9");
        new PetDbHelper(context).getWritableDatabase().insert("pets", null, values);
        // A saved row plus a stored tab index makes the launcher forward straight to
        // TempleteActivity.
        context.getSharedPreferences("Activity", MODE_PRIVATE).edit().putString("", "0").commit();

        MainActivity activity = launch();

        assertEquals(TempleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesTheApp() {
        MainActivity activity = launch();

        activity.onBackPressed();

        // Back on the launcher finishes it instead of starting another screen.
        assertTrue(activity.isFinishing());
    }
}

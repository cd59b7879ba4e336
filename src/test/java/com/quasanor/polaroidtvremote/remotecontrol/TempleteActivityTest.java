/*
 * Runs TempleteActivity under Robolectric against remotes saved straight into the pets table, with
 * the stub reporting an emitter. It checks that there is one tab per saved model, newest first,
 * and that the last selected tab is remembered and restored. It also covers the fallback to the
 * launcher when nothing is saved, the add button, a key press at the saved model's own carrier
 * with a 20 ms buzz, and double back. Last, it tests AppRater: the prompt appears from the third
 * launch count, stays away after it is declined, and opens the store listing when accepted.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quasanor.polaroidtvremote.data.PetDbHelper;
import com.quasanor.polaroidtvremote.stubs.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TempleteActivityTest {

    /**
     * The tab index is kept under the empty key of the Activity prefs, which these tests read and
     * clear.
     */
    private final SharedPreferences tab = RuntimeEnvironment.getApplication().getSharedPreferences("Activity", MODE_PRIVATE);

    @Before
    public void emitter() {
        ShadowConsumerIrManager.reset(true);
    }

    /**
     * Inserts one pets row per name in argument order and closes the database so the activity
     * opens it fresh.
     */
    private void save(String... names) {
        SQLiteDatabase db = new PetDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String name : names) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            db.insert("pets", null, values);
        }
        db.close();
    }

    private TempleteActivity launch() {
        return Robolectric.buildActivity(TempleteActivity.class).setup().get();
    }

    private String started(TempleteActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsOneTabPerSavedModelNewestFirstAndReopensTheLastOne() {
        // Inserted as 9 then 11, so newest first puts PolaroidTV11 at tab 0 and PolaroidTV9 at tab
        // 1.
        save("PolaroidTV9", "PolaroidTV11");
        TabLayout tabs = launch().findViewById(R.id.tablayout_id);

        assertEquals(2, tabs.getTabCount());
        assertEquals("PolaroidTV11", tabs.getTabAt(0).getText().toString());
        assertEquals("PolaroidTV9", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting tab 1 stores the string 1, which the second launch below restores as the
        // pager's current item.
        assertEquals("1", tab.getString("", null));

        assertEquals(1, ((ViewPager) launch().findViewById(R.id.viewpager_id)).getCurrentItem());
    }

    @Test
    public void withNothingSavedForgetsTheTabAndOpensTheLauncher() {
        // A stale index of 2 with no saved rows must be removed, and the launcher opened instead.
        tab.edit().putString("", "2").commit();

        TempleteActivity activity = launch();

        assertNull(tab.getString("", null));
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void addOpensTheModelsAndAButtonSendsWithAShortBuzz() {
        save("PolaroidTV9");
        TempleteActivity activity = launch();

        activity.findViewById(R.id.add).performClick();
        assertEquals(LgActivity.class.getName(), started(activity));

        // The working button is hidden on this screen, unlike on the LgActivity pages.
        assertEquals(View.GONE, activity.findViewById(R.id.working).getVisibility());
        activity.findViewById(R.id.Mute).performClick();
        // PolaroidTV9 sends Mute at 36000 Hz, not the 38000 Hz used by models 6 to 8.
        assertEquals(36000, ShadowConsumerIrManager.getFrequency());
        assertArrayEquals(new int[] {864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 837, 864,
                1728, 864, 864, 1728, 1701, 864, 86886}, ShadowConsumerIrManager.getPattern());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Here the buzz is 20 ms, against 100 ms under LgActivity.
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void backTwiceForgetsTheTabAndOpensTheLauncher() {
        save("PolaroidTV9");
        TempleteActivity activity = launch();

        // The first back only warns with a toast and starts nothing; the second clears the tab and
        // opens the launcher.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();

        assertNull(tab.getString("", null));
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void theRatePromptShowsFromTheThirdCallUntilDeclined() {
        save("PolaroidTV9");
        TempleteActivity activity = launch();

        AppRater.app_launched(activity);
        AppRater.app_launched(activity);
        // The first two calls show nothing; the third shows the prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppRater.app_launched(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the main looper handle the click's queued work before the next call.
        ShadowLooper.idleMainLooper();
        // Clears recorded dialogs so the null check below only sees a prompt from the fourth call.
        ShadowAlertDialog.reset();
        AppRater.app_launched(activity);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fifteenSecondsOnTheScreenAskForARatingThatOpensTheStore() {
        // Presets two counted launches, so the prompt must appear once 15 seconds of looper time
        // pass on the screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", MODE_PRIVATE).edit()
                .putLong("launch_count", 2).commit();
        save("PolaroidTV9");
        TempleteActivity activity = launch();

        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Accepting opens the store page for the app's own package id.
        assertEquals("market://details?id=com.quasanor.polaroidtvremote.remotecontrol", store.getDataString());
    }
}

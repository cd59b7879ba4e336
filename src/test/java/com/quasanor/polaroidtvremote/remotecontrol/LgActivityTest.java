/*
 * Runs LgActivity under Robolectric with the IR stub reporting an emitter. It checks the eleven
 * model tabs and the banner, and that a key press sends its pattern with a 100 ms buzz. It also
 * checks the message shown when no emitter is present, and what the working, not working and back
 * actions do. Each test starts a fresh activity from launch() and reaches the first model page
 * through firstModel().
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.quasanor.polaroidtvremote.data.PetDbHelper;
import com.quasanor.polaroidtvremote.stubs.ShadowConsumerIrManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LgActivityTest {

    private LgActivity activity;

    @Before
    public void launch() {
        // Resets the stub and makes it report an emitter. Here the reset also leaves no pattern
        // recorded, which the no-emitter test below relies on.
        ShadowConsumerIrManager.reset(true);
        activity = Robolectric.buildActivity(LgActivity.class).setup().get();
    }

    /**
     * Looks up the attached PolaroidTV1 among the host's fragments and returns its view. If no
     * such fragment is attached, the test fails with an AssertionError instead of a null view.
     */
    private View firstModel() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PolaroidTV1) {
                return fragment.getView();
            }
        }
        throw new AssertionError("PolaroidTV1 is not shown");
    }

    @Test
    public void showsElevenModelTabsAndTheBanner() {
        TabLayout tabs = activity.findViewById(R.id.tablayout_id);
        // One tab per model, titled PolaroidTV1 through PolaroidTV11 in order.
        assertEquals(11, tabs.getTabCount());
        for (int i = 0; i < 11; i++) {
            assertEquals("PolaroidTV" + (i + 1), tabs.getTabAt(i).getText().toString());
        }
        LinearLayout banner = activity.findViewById(R.id.facebook_banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void aButtonSendsItsPatternWithALongBuzz() {
        firstModel().findViewById(R.id.Power).performClick();

        assertEquals(38000, ShadowConsumerIrManager.getFrequency());
        int[] pattern = ShadowConsumerIrManager.getPattern();
        // The whole 67-entry Power string reaches the emitter at the 38000 Hz set in PolaroidTV1;
        // only its first six values are compared below.
        assertEquals(67, pattern.length);
        assertArrayEquals(new int[] {9000, 4500, 560, 1690, 560, 560}, Arrays.copyOf(pattern, 6));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Under LgActivity a key press vibrates for 100 ms; the TempleteActivity test expects 20
        // ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void withoutAnEmitterSaysSoAndKeepsTheResultButtons() {
        // Switches the stub to no emitter after the page was built, so only the click sees the
        // missing emitter.
        ShadowConsumerIrManager.reset(false);
        View page = firstModel();

        page.findViewById(R.id.Mute).performClick();

        assertEquals("IR Not Supported", ShadowToast.getTextOfLatestToast());
        // No pattern may be sent when there is no emitter.
        assertNull(ShadowConsumerIrManager.getPattern());
        assertEquals(View.VISIBLE, page.findViewById(R.id.working).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.notworking).getVisibility());
    }

    @Test
    public void workingSavesTheModelOnceAndOpensTheSavedRemotes() {
        View page = firstModel();

        // getNextStartedActivity consumes the started intent, so the check happens between the two
        // clicks.
        page.findViewById(R.id.working).performClick();
        assertEquals(TempleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.working).performClick();

        // Two clicks on working must still leave exactly one pets row named PolaroidTV1.
        assertEquals(1, DatabaseUtils.queryNumEntries(new PetDbHelper(activity).getReadableDatabase(), "pets",
                "name = ?", new String[] {"PolaroidTV1"}));
    }

    @Test
    public void notWorkingMovesToTheNextModel() {
        firstModel().findViewById(R.id.notworking).performClick();

        // From the first page (index 0), not working must advance the pager to index 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_id)).getCurrentItem());
    }

    @Test
    public void backForgetsTheTabAndOpensTheLauncher() {
        // The stored tab index lives under the empty key of the Activity prefs as a string; back
        // must remove it.
        activity.getSharedPreferences("Activity", MODE_PRIVATE).edit().putString("", "3").commit();

        activity.onBackPressed();

        assertNull(activity.getSharedPreferences("Activity", MODE_PRIVATE).getString("", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

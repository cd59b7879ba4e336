/*
 * Builds a TV remote screen: it inflates the remote layout, looks up the consumer IR service, runs
 * shared setup through RepeatedCode, then gives each button its own ClickListener. Every listener
 * gets the same inflated view, application context, IR manager, host activity and host flag. It
 * also gets the button's own view id, the value 38461 and a button-specific string of
 * comma-separated integers. The host flag must be settled before any listener is built, because
 * each listener receives it at construction. The fields hold this state for the fragment's
 * lifetime.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PolaroidTV11 extends Fragment {
    /**
     * Passed to RepeatedCode so the shared setup can act on this fragment instance.
     */
    Fragment fragment = this;
    FBAds faceBookAds;
    /**
     * Set to the application context rather than the activity, so listeners holding it do not keep
     * the host activity alive.
     */
    Context context;
    /**
     * Obtained once per view creation and handed to every listener; the listeners do not look up
     * the service themselves.
     */
    private ConsumerIrManager irManager;
    /**
     * Simple class name of the host activity, used both by RepeatedCode and for the LG host check
     * below.
     */
    String activity;
    int x = 0;
    View view;
    /**
     * A wrapper Boolean starting at false; it becomes true only when the host's simple class name
     * is exactly "LgActivity".
     */
    Boolean mLgHost = false;
    SQLiteDatabase db;

    Cursor cursor;
    String first;
    Activity mActivity;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container because the framework adds the returned view
        // itself; it is kept in a field so the same view is passed to RepeatedCode and to every
        // listener.
        view = inflater.inflate(R.layout.fragment_polaroidtvremote, container, false);
        // getActivity() is dereferenced here and again below without a null check, so this method
        // relies on the fragment being attached when the view is created.
        this.irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        // Reaches the application context through the activity's base context; any context gives
        // the same application-wide object.
        context = getActivity().getBaseContext().getApplicationContext();

        // The class's simple name, not its full name, so the check below matches any class called
        // LgActivity whatever its package, and the match is case-sensitive.
        activity = getActivity().getClass().getSimpleName();
        FragmentActivity fa = getActivity();

        // RepeatedCode runs before the buttons below are wired, so if sameCode puts click
        // listeners on any of these same ids, the setOnClickListener calls that follow replace
        // them, since a view keeps only one click listener.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, fa);
        repeatedCode.sameCode();

        // The LG host activity needs the alternate transmit behaviour in ClickListener
        if (activity.equals("LgActivity")) {
            // Must happen before the listeners are constructed: each listener is handed the
            // current Boolean object, so changing mLgHost afterwards would not reach listeners
            // that were already built.
            mLgHost = true;
        }

        // Each button follows the same pattern: look up the view by id, then build a listener that
        // carries that same id, 38461 and the button's integer string. Copying a line for a new
        // button means changing both the lookup id and the id argument.
        view.findViewById(R.id.Channel_Down)
                .setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 38461, "520, 1586, 520, 1586, 520, 1612, 520, 520, 520, 546, 546, 494, 520, 1612, 546, 494, 520, 546, 520, 1586, 546, 520, 520, 520, 546, 1586, 546, 494, 546, 520, 520, 520, 546, 20384", irManager, fa, mLgHost));

        view.findViewById(R.id.Navigate_Up)
                .setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 520, 572, 494, 546, 494, 520, 1586, 520, 520, 520, 1586, 546, 494, 520, 1586, 520, 520, 546, 520, 520, 520, 546, 520, 520, 520, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.Return)
                .setOnClickListener(new ClickListener(view, context, R.id.Return, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 520, 520, 546, 520, 520, 520, 1586, 520, 520, 520, 1586, 520, 520, 546, 520, 546, 494, 520, 1586, 546, 494, 546, 546, 494, 520, 546, 20384", irManager, fa, mLgHost));

        view.findViewById(R.id.Input)
                .setOnClickListener(new ClickListener(view, context, R.id.Input, 38461, "494, 1586, 546, 1560, 494, 1586, 572, 494, 494, 546, 520, 546, 494, 1586, 520, 546, 494, 546, 494, 1612, 494, 546, 520, 1586, 494, 1612, 494, 1586, 520, 572, 468, 546, 520, 20384", irManager, fa, mLgHost));

        view.findViewById(R.id.Volume_Down)
                .setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 38461, "494, 1586, 546, 1534, 520, 1612, 520, 546, 520, 572, 520, 546, 520, 1612, 520, 520, 520, 624, 468, 1586, 546, 546, 494, 1586, 546, 546, 494, 1586, 546, 520, 520, 520, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.Navigate_Down)
                .setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 520, 520, 546, 520, 520, 520, 1586, 520, 520, 520, 1586, 520, 1560, 546, 1560, 520, 546, 520, 520, 520, 520, 546, 520, 520, 520, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.Menu)
                .setOnClickListener(new ClickListener(view, context, R.id.Menu, 38461, "494, 1586, 520, 1560, 520, 1586, 520, 572, 468, 546, 520, 520, 520, 1586, 520, 520, 520, 572, 494, 520, 546, 1560, 520, 520, 520, 1586, 520, 1560, 546, 520, 520, 520, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.Mute)
                .setOnClickListener(new ClickListener(view, context, R.id.Mute, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 520, 520, 546, 520, 520, 520, 1586, 520, 520, 520, 598, 468, 1560, 546, 546, 494, 520, 546, 1560, 520, 1560, 546, 520, 520, 520, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.Exit)
                .setOnClickListener(new ClickListener(view, context, R.id.Exit, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 572, 468, 546, 520, 520, 520, 1586, 520, 520, 520, 546, 520, 520, 520, 1586, 546, 1534, 546, 520, 546, 494, 546, 520, 520, 546, 494, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.Navigate_Right)
                .setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 520, 572, 494, 520, 520, 520, 1586, 520, 520, 520, 1586, 520, 520, 520, 1586, 520, 1586, 520, 1560, 520, 546, 520, 520, 520, 546, 546, 20384", irManager, fa, mLgHost));

        view.findViewById(R.id.Channel_Up)
                .setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 520, 572, 494, 520, 520, 520, 1586, 546, 494, 520, 546, 546, 1534, 546, 520, 572, 1508, 546, 520, 546, 494, 546, 520, 520, 520, 520, 20410", irManager, fa, mLgHost));

        // The digit buttons start here, and each digit id has its own string. Keys are not wired
        // in keypad order; Volume_Up and Select sit between the digits, which changes nothing
        // because each binding is independent.
        view.findViewById(R.id.zero)
                .setOnClickListener(new ClickListener(view, context, R.id.zero, 38461, "494, 1612, 520, 1560, 494, 1612, 494, 546, 546, 520, 494, 546, 494, 1612, 494, 546, 494, 1612, 494, 546, 520, 546, 520, 1560, 520, 546, 520, 520, 520, 546, 494, 546, 520, 20384", irManager, fa, mLgHost));

        view.findViewById(R.id.one)
                .setOnClickListener(new ClickListener(view, context, R.id.one, 38461, "494, 1612, 546, 1560, 520, 1612, 520, 546, 520, 572, 520, 546, 520, 1612, 520, 546, 546, 546, 572, 494, 520, 572, 520, 546, 572, 520, 520, 546, 520, 546, 598, 494, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.two)
                .setOnClickListener(new ClickListener(view, context, R.id.two, 38461, "520, 1586, 520, 1586, 520, 1612, 520, 546, 520, 572, 520, 546, 520, 1612, 520, 546, 520, 572, 520, 546, 572, 520, 520, 1586, 546, 546, 520, 546, 520, 572, 520, 546, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.three)
                .setOnClickListener(new ClickListener(view, context, R.id.three, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 520, 520, 546, 520, 520, 520, 1612, 520, 520, 520, 546, 546, 494, 546, 520, 520, 520, 572, 1560, 520, 520, 546, 520, 520, 520, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.four)
                .setOnClickListener(new ClickListener(view, context, R.id.four, 38461, "494, 1612, 520, 1586, 520, 1612, 520, 546, 520, 572, 546, 520, 520, 1612, 520, 546, 520, 572, 520, 546, 546, 546, 520, 1586, 546, 1586, 520, 546, 546, 546, 520, 598, 468, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.five)
                .setOnClickListener(new ClickListener(view, context, R.id.five, 38461, "494, 1612, 546, 1560, 520, 1612, 520, 546, 520, 572, 520, 546, 520, 1612, 520, 520, 520, 572, 546, 520, 520, 572, 520, 546, 572, 520, 520, 1586, 572, 494, 520, 572, 468, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.six)
                .setOnClickListener(new ClickListener(view, context, R.id.six, 38461, "494, 1612, 546, 1560, 520, 1612, 520, 520, 572, 494, 520, 520, 520, 1612, 520, 520, 520, 546, 572, 468, 520, 546, 520, 1586, 520, 546, 520, 1560, 546, 520, 520, 520, 546, 20384", irManager, fa, mLgHost));

        view.findViewById(R.id.seven)
                .setOnClickListener(new ClickListener(view, context, R.id.seven, 38461, "494, 1612, 546, 1560, 520, 1612, 520, 546, 546, 520, 494, 546, 494, 1612, 520, 546, 494, 572, 546, 494, 494, 572, 494, 546, 546, 1560, 494, 1586, 520, 546, 494, 546, 520, 20384", irManager, fa, mLgHost));

        view.findViewById(R.id.Volume_Up)
                .setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 38461, "520, 1560, 520, 1560, 520, 1586, 520, 520, 520, 546, 546, 494, 520, 1586, 520, 520, 520, 546, 520, 1560, 546, 520, 520, 520, 546, 520, 520, 1560, 546, 520, 520, 520, 546, 20384", irManager, fa, mLgHost));

        view.findViewById(R.id.eight)
                .setOnClickListener(new ClickListener(view, context, R.id.eight, 38461, "494, 1612, 520, 1560, 494, 1612, 494, 546, 546, 520, 494, 546, 494, 1612, 494, 546, 494, 572, 546, 494, 494, 572, 494, 1586, 494, 1612, 520, 1560, 520, 546, 494, 546, 494, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.Select)
                .setOnClickListener(new ClickListener(view, context, R.id.Select, 38461, "520, 1560, 520, 1560, 520, 1586, 520, 520, 520, 572, 494, 520, 520, 1586, 520, 520, 520, 546, 520, 520, 520, 1586, 520, 520, 546, 520, 520, 520, 520, 546, 546, 494, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.nine)
                .setOnClickListener(new ClickListener(view, context, R.id.nine, 38461, "494, 1612, 520, 1586, 520, 1612, 520, 546, 520, 572, 520, 546, 520, 1612, 520, 546, 520, 1612, 520, 546, 546, 546, 572, 494, 520, 572, 520, 546, 572, 520, 520, 546, 520, 20410", irManager, fa, mLgHost));

        // Power is wired like every other key, with the same host flag and manager and no extra
        // handling.
        view.findViewById(R.id.Power)
                .setOnClickListener(new ClickListener(view, context, R.id.Power, 38461, "494, 1560, 520, 1586, 520, 1560, 546, 520, 520, 520, 546, 546, 494, 1560, 572, 494, 520, 572, 468, 1586, 520, 520, 546, 520, 520, 520, 546, 520, 520, 520, 546, 520, 520, 20410", irManager, fa, mLgHost));

        view.findViewById(R.id.Navigate_Left)
                .setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 38461, "494, 1586, 546, 1534, 520, 1586, 520, 520, 572, 494, 520, 520, 520, 1586, 520, 520, 520, 546, 572, 468, 520, 1586, 546, 494, 520, 1586, 546, 494, 546, 520, 572, 468, 546, 20384", irManager, fa, mLgHost));

        // Returns the same view that every listener holds, so these bindings live for as long as
        // this view does, and a new view creation builds a fresh set.
        return view;
    }


}

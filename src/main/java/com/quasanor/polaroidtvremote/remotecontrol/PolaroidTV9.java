/*
 * Builds a remote-control key screen as a fragment. It inflates one layout, lets RepeatedCode hide
 * or wire the save and back views depending on which activity hosts it, and then gives each key
 * view its own ClickListener. Every listener gets the same root view, application context,
 * ConsumerIrManager, host activity and LG-host flag. Listeners differ only in the view id and the
 * comma-separated number string they carry, and anything a key press does happens inside
 * ClickListener.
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

/**
 * TempleteActivity rebuilds saved screens by reflection with newInstance(), which needs a public
 * no-argument constructor. This class keeps the default one, so adding only constructors with
 * parameters would break restoring it.
 */
public class PolaroidTV9 extends Fragment {
    /**
     * Root view inflated in onCreateView. It is also handed to RepeatedCode and to every
     * ClickListener so they can find views inside it.
     */
    View view;
    /**
     * Looked up from the host activity on each onCreateView and shared by all key listeners.
     */
    private ConsumerIrManager irManager;
    /**
     * Application-level context taken from the host and passed to every ClickListener.
     */
    Context context;
    Activity mActivity;
    /**
     * Simple class name of the host activity, e.g. "LgActivity" or "TempleteActivity".
     * RepeatedCode and the check below compare it as a plain string, so renaming those activity
     * classes changes behavior without any compile error.
     */
    String activity;
    /**
     * Passed to RepeatedCode, which stores this fragment's class name in the database when the
     * working view is clicked.
     */
    Fragment fragment = this;
    Cursor cursor;
    SQLiteDatabase db;
    String first;
    int x = 0;
    /**
     * Starts false and is set true only when the host's simple name is exactly "LgActivity".
     */
    Boolean mLgHost = false;
    FBAds faceBookAds;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would fail.
        view = inflater.inflate(R.layout.fragment_polaroidtvremote, container, false);
        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached to its host.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        context = this.getActivity().getBaseContext().getApplicationContext();
        activity = getActivity().getClass().getSimpleName();
        // The same host reference goes to RepeatedCode and to every key listener.
        FragmentActivity fa = getActivity();

        // Must run after inflation, because RepeatedCode looks up the working, notworking and
        // text1 views inside this root view.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, fa);
        repeatedCode.sameCode();

        // mLgHost has to be settled before the listeners are built. Each listener receives the
        // value at construction and does not see later changes to the field.
        if (activity.equals("LgActivity")) {
            mLgHost = true;
        }

        // Every key line has the same shape. The view id is used both to find the view and as
        // ClickListener's own id argument, 36000 and the number string are passed through
        // unchanged, and irManager, fa and mLgHost are the same objects for every key. A copied
        // line that changes only one of the two ids binds the string to the wrong view.
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 36000, "864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 1728, 864, 87777", irManager,fa,mLgHost));
        view.findViewById(R.id.Pause).setOnClickListener(new ClickListener(view, context, R.id.Pause, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 864, 837, 1728, 837, 864, 837, 864, 1701, 864, 86373", irManager,fa,mLgHost));
        view.findViewById(R.id.Forward).setOnClickListener(new ClickListener(view, context, R.id.Forward, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1674, 1728, 1674, 864, 837, 864, 837, 1728, 837, 864, 86967", irManager,fa,mLgHost));
        view.findViewById(R.id.Stop).setOnClickListener(new ClickListener(view, context, R.id.Stop, 36000, "864, 837, 864, 837, 1728, 810, 864, 837, 864, 837, 864, 1701, 1728, 1674, 864, 837, 1728, 810, 864, 837, 864, 86967", irManager,fa,mLgHost));
        // Like Navigate_Down and Navigate_Left, this key carries a longer string than most.
        // Nothing in this file parses or checks any of these strings, so a typo in one is not
        // caught when the screen is built.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 1701, 1728, 1701, 1728, 837, 864, 87885, 864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 1701, 1728, 1701, 1728, 837, 864, 97362", irManager,fa,mLgHost));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 1674, 1728, 1701, 1728, 810, 864, 810, 864, 1674, 864, 85779", irManager,fa,mLgHost));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1674, 1728, 1674, 1728, 837, 864, 1674, 864, 837, 864, 86103, 864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1674, 1728, 1674, 1728, 837, 864, 1674, 864, 837, 864, 97200", irManager,fa,mLgHost));
        view.findViewById(R.id.Zoom).setOnClickListener(new ClickListener(view, context, R.id.Zoom, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 864, 864, 1728, 1701, 864, 864, 864, 864, 864, 87021", irManager,fa,mLgHost));
        view.findViewById(R.id.Record).setOnClickListener(new ClickListener(view, context, R.id.Record, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 864, 864, 1728, 837, 864, 1701, 864, 864, 864, 86859", irManager,fa,mLgHost));
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1674, 864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 86967", irManager,fa,mLgHost));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 837, 864, 1728, 864, 864, 1728, 1701, 864, 86886", irManager,fa,mLgHost));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 36000, "864, 864, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 1728, 1728, 1728, 1728, 1728, 864, 864, 1728, 88803", irManager,fa,mLgHost));
        view.findViewById(R.id.Return).setOnClickListener(new ClickListener(view, context, R.id.Return, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 837, 864, 1701, 1728, 1701, 1728, 87723", irManager,fa,mLgHost));
        view.findViewById(R.id.Blue).setOnClickListener(new ClickListener(view, context, R.id.Blue, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1728, 864, 864, 864, 864, 1728, 1701, 1728, 837, 864, 87723", irManager,fa,mLgHost));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1674, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 86967", irManager,fa,mLgHost));
        view.findViewById(R.id.Rewind).setOnClickListener(new ClickListener(view, context, R.id.Rewind, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 1701, 864, 864, 1728, 1701, 864, 864, 864, 86886", irManager,fa,mLgHost));
        // The digit keys are bound in no particular order among the others. Order does not matter,
        // because each call touches a different view id and shares no changing state.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 36000, "864, 837, 864, 837, 1728, 810, 864, 837, 864, 837, 864, 1701, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 87264", irManager,fa,mLgHost));
        view.findViewById(R.id.Red).setOnClickListener(new ClickListener(view, context, R.id.Red, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 864, 837, 1728, 1674, 864, 837, 864, 837, 864, 86076", irManager,fa,mLgHost));
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 87021", irManager,fa,mLgHost));
        view.findViewById(R.id.Play).setOnClickListener(new ClickListener(view, context, R.id.Play, 36000, "864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 864, 837, 1728, 837, 864, 1701, 864, 86832", irManager,fa,mLgHost));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 36000, "864, 864, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 864, 864, 864, 864, 1728, 1728, 88776", irManager,fa,mLgHost));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 36000, "864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 864, 864, 864, 864, 1728, 864, 864, 864, 88047", irManager,fa,mLgHost));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1674, 1728, 837, 864, 837, 864, 1674, 1728, 837, 864, 86967", irManager,fa,mLgHost));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 837, 864, 864, 864, 1728, 1728, 1701, 864, 86886", irManager,fa,mLgHost));
        view.findViewById(R.id.Yellow).setOnClickListener(new ClickListener(view, context, R.id.Yellow, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1728, 864, 837, 864, 837, 1728, 837, 864, 1728, 1728, 88317", irManager,fa,mLgHost));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 36000, "864, 864, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 864, 864, 1728, 864, 864, 1728, 88776", irManager,fa,mLgHost));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 1674, 1728, 810, 864, 810, 864, 1674, 864, 810, 864, 810, 864, 85779", irManager,fa,mLgHost));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1701, 1728, 1674, 1728, 837, 864, 837, 864, 837, 864, 86967", irManager,fa,mLgHost));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1701, 1728, 837, 864, 1701, 1728, 837, 864, 837, 864, 88317", irManager,fa,mLgHost));
        view.findViewById(R.id.Select).setOnClickListener(new ClickListener(view, context, R.id.Select, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1728, 864, 837, 864, 837, 1728, 1701, 1728, 1701, 864, 87480", irManager,fa,mLgHost));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 837, 864, 1701, 1728, 837, 864, 1701, 864, 86859", irManager,fa,mLgHost));
        view.findViewById(R.id.Exit).setOnClickListener(new ClickListener(view, context, R.id.Exit, 36000, "864, 864, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 1728, 1728, 1755, 864, 864, 864, 864, 1728, 1755, 864, 87912", irManager,fa,mLgHost));
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 36000, "864, 837, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 1674, 1728, 837, 864, 1674, 864, 837, 1728, 837, 864, 86967", irManager,fa,mLgHost));
        view.findViewById(R.id.Green).setOnClickListener(new ClickListener(view, context, R.id.Green, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 864, 864, 1728, 1701, 864, 864, 1728, 87723", irManager,fa,mLgHost));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 36000, "864, 837, 1728, 864, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 1728, 1701, 1728, 1701, 864, 86859, 864, 837, 1728, 864, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 1728, 1701, 1728, 1701, 864, 97200", irManager,fa,mLgHost));

        // The framework attaches this view to the container, and the listeners stay registered on
        // it for as long as the view lives.
        return view;
    }
}

/*
 * Wires a model's remote page. It inflates the shared remote layout, runs RepeatedCode over it for
 * the common parts, and then attaches to each of six keys a ClickListener. Each listener holds the
 * key's id, a 38000 Hz carrier, a comma-separated duration list, the IR manager and the host. A
 * flag derived from the host's simple class name tells every listener whether the page sits under
 * LgActivity. Fields are reassigned on every onCreateView, apart from the flag, which keeps true
 * once set.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.content.Context;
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
 * Remote screen fragment for the eighth Polaroid model: the shared layout, with the six keys a user
 * tries a TV with.
 */
public class PolaroidTV8 extends Fragment {
    View view;
    Context context;
    private ConsumerIrManager irManager;
    String activity;
    /**
     * False until the host turns out to be LgActivity; no line in this class returns it to false.
     */
    Boolean mLgHost = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_polaroidtvremote, container, false);
        // Safe to call getActivity() only because onCreateView runs while the fragment is
        // attached; the following three lines depend on the same fact.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The listeners keep the application context rather than the activity, so they do not hold
        // the host through it.
        context = getActivity().getBaseContext().getApplicationContext();
        activity = getActivity().getClass().getSimpleName();
        FragmentActivity fa = getActivity();

        // Order matters: sameCode runs first, so if it binds any of the six ids, the calls below
        // override it, since a view keeps one click listener.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, this, fa);
        repeatedCode.sameCode();

        // Depends on the simple class name string; a rename of LgActivity would leave the flag
        // false unnoticed.
        if (activity.equals("LgActivity")) {
            mLgHost = true;
        }

        // NEC protocol at 38000 Hz, device code 0x08.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 38000, "9000, 4500, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560", irManager, fa, mLgHost));
        // Like Power, this key sends at 38000 Hz; its view id and duration string are the only
        // differing arguments.
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 38000, "9000, 4500, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560", irManager, fa, mLgHost));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 38000, "9000, 4500, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560", irManager, fa, mLgHost));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 38000, "9000, 4500, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560", irManager, fa, mLgHost));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 38000, "9000, 4500, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560", irManager, fa, mLgHost));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 38000, "9000, 4500, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 1690, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 560, 1690, 560, 1690, 560, 1690, 560", irManager, fa, mLgHost));

        return view;
    }
}

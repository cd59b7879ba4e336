package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.view.View;

/**
 * A remote button's listener. LocalOnClickListener sends the pattern: through action() when the
 * host is LgActivity (long buzz, result buttons shown), through Clicked() otherwise.
 */
public class ClickListener implements View.OnClickListener {

    private LocalOnClickListener mLocalOnClickListener;
    private Boolean mLgHost;

    public ClickListener(View view, Context context, int id, int frequency, String pattern,
                         ConsumerIrManager irManager, Activity activity, Boolean lgHost) {
        mLocalOnClickListener = new LocalOnClickListener(activity, frequency, pattern, view);
        mLgHost = lgHost;
    }

    @Override
    public void onClick(View v) {
        if (mLgHost) {
            mLocalOnClickListener.action();
        } else {
            mLocalOnClickListener.Clicked();
        }
    }
}

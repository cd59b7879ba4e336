package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.InterstitialAd;

/**
 * A Facebook Audience Network interstitial shown before a screen opens.
 */
public class FBAds {

    private Activity mActivity;
    private InterstitialAd mInterstitialAd;

    public FBAds(Activity activity) {
        mActivity = activity;
    }

    public void FbAdpopupCreate() {
        mInterstitialAd = new InterstitialAd(mActivity, mActivity.getString(R.string.facebook_interstitial_id));
        mInterstitialAd.loadAd();
    }

    /**
     * Shows the ad when it has loaded, then opens reference either way.
     */
    public void FbAdpopupShow(Class reference, Boolean checkError) {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        }
        mActivity.startActivity(new Intent(mActivity, reference));
    }
}

package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A Google Mobile Ads interstitial shown before a screen opens.
 */
public class AdMob {

    private Activity mActivity;
    private InterstitialAd mInterstitialAd;

    public AdMob(Activity activity) {
        mActivity = activity;
    }

    public void createAdmobInterstitionalAds() {
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(mActivity.getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad when it has loaded, then opens reference either way.
     */
    public void showGoogleAdMob(Class reference, Boolean checkError) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mActivity.startActivity(new Intent(mActivity, reference));
    }
}

/*
 * Handles a remote button tap: it optionally vibrates, parses a comma-separated list of decimal
 * durations and sends it through ConsumerIrManager at the stored carrier frequency. onClick runs
 * Clicked, a 20 ms buzz that first checks hasVibrator. action is a 100 ms variant that also makes
 * the working and notworking views in mView visible after the attempt. When no emitter is present,
 * both paths show a toast and hide those two views.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalOnClickListener implements View.OnClickListener {

    private Activity mActivity;
    private int mFrequency;
    private String mPatternText;
    private View mView;

    LocalOnClickListener(Activity activity, int frequency, String patternText,View view) {
        mActivity = activity;
        mFrequency = frequency;
        mPatternText = patternText;
        mView = view;
    }

    @Override
    public void onClick(View view) {
        Clicked();
    }

    void Clicked() {
        Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        SharedPreferences vibrationPrefs = mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        // Defaults to true, so vibration stays on until the Vibration preference stores false.
        Boolean vibrationOn = vibrationPrefs.getBoolean("checkbox", true);
        if (vibrationOn) {
            if (v != null) {
                if(v.hasVibrator()) {
                    //for Oreo (API 26) or up
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
                    }else {
                        //for lower
                        v.vibrate(20);
                    }
                }
            }
        }

        // Overwrites the stored text with its spaces removed, e.g. "9000, 4500, 560" becomes
        // "9000,4500,560" and parses to {9000, 4500, 560}; every piece must be a decimal integer,
        // and since parsing runs before the try, a NumberFormatException is not caught here.
        mPatternText = mPatternText.replace(" ", "");
        List<String> words = new ArrayList<>(Arrays.asList(mPatternText.split(",")));
        mPattern = new int[words.size()];
        int index = 0;
        while (index < words.size()) {
            int wordInt = Integer.parseInt(words.get(index));
            mPattern[index] = wordInt;
            index++;
        }
        // Any exception from the emitter check, transmit or the view lookups is caught and ends
        // the call.
        try {
        if (mIrManager != null && mIrManager.hasIrEmitter()) {
            mIrManager.transmit(mFrequency, mPattern);
        } else {
            Toast.makeText(mActivity,"IR Not Supported", Toast.LENGTH_SHORT).show();
            // mView must contain views with ids working and notworking for these lookups to
            // succeed.
            mView.findViewById(R.id.working).setVisibility(View.GONE);
            mView.findViewById(R.id.notworking).setVisibility(View.GONE);
            goToNext();
        }
            }catch (Exception e){goToNext();}
    }

    public void action() {
        Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences vibrationPrefs = mActivity.getSharedPreferences("Vibration", Context.MODE_PRIVATE);
        Boolean vibrationOn = vibrationPrefs.getBoolean("checkbox", true);
        if (vibrationOn) {
            if (v != null) {
                //for Oreo (API 26) or up
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Unlike Clicked there is no hasVibrator check, and the buzz is five times
                    // longer.
                    v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                }else {
                    //for lower
                    v.vibrate(100);
                }
            }
        }

        mPatternText = mPatternText.replace(" ", "");
        List<String> words = new ArrayList<>(Arrays.asList(mPatternText.split(",")));
        mPattern = new int[words.size()];

        int index = 0;
        while (index < words.size()) {
            int wordInt = Integer.parseInt(words.get(index));
            mPattern[index] = wordInt;
            index++;
        }
        try {
        mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (mIrManager != null) {
            if (mIrManager.hasIrEmitter()) {
                mIrManager.transmit(mFrequency, mPattern);
            } else {
                Toast.makeText(mActivity,"IR Not Supported", Toast.LENGTH_SHORT).show();
                mView.findViewById(R.id.working).setVisibility(View.GONE);
                mView.findViewById(R.id.notworking).setVisibility(View.GONE);
                goToNext();
            }
        } else {
            Toast.makeText(mActivity,"IR Not Supported", Toast.LENGTH_SHORT).show();
            mView.findViewById(R.id.working).setVisibility(View.GONE);
            mView.findViewById(R.id.notworking).setVisibility(View.GONE);
            goToNext();
        }
        }catch (Exception e){goToNext();}
        // Runs after every branch, including the no-emitter one, so both views end up visible
        // whenever this method returns normally.
        mView.findViewById(R.id.working).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);
    }

    private void goToNext() {
    }

    /**
     * Both fields are refilled on every Clicked or action call before they are used.
     */
    private ConsumerIrManager mIrManager;
    private int [] mPattern;
}

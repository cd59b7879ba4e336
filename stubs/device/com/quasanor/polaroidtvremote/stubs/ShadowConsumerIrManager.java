// Stand-in for the phone's IR emitter, a device: a Robolectric shadow of ConsumerIrManager, named in
// src/test/resources/robolectric.properties. It is an emitter unless a test says none, and it
// records the frequency and pattern of the last transmit.
package com.quasanor.polaroidtvremote.stubs;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    private static boolean sHasIrEmitter = true;
    private static int sFrequency;
    private static int[] sPattern;

    public static void reset(boolean hasIrEmitter) {
        sHasIrEmitter = hasIrEmitter;
        sFrequency = 0;
        sPattern = null;
    }

    public static int getFrequency() {
        return sFrequency;
    }

    public static int[] getPattern() {
        return sPattern;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return sHasIrEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        sFrequency = carrierFrequency;
        sPattern = pattern;
    }
}

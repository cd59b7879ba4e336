/*
 * Turns a space-separated string of hex words into an infrared carrier frequency in hertz and a
 * pattern of durations. hex2ir drops the first word, reads the second as the frequency word and
 * drops two more. It scales each remaining word, stores the results in this object's fields and
 * returns a new IRCommand holding them.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IRCommand {


    private int [] mPattern;
    private String mButtonIR;
    private int mFreq;

    public IRCommand(int frequency, int[] pattern) {
        mFreq = frequency;
        mPattern = pattern;
    }

    public IRCommand(String buttonIR) {
        mButtonIR = buttonIR;
    }

    public IRCommand hex2ir(){

        // Needs the string constructor and at least four words, or split or remove(0) throws.
        List<String> words = new ArrayList<>(Arrays.asList(mButtonIR.split(" ")));
        words.remove(0);
        mFreq = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        // For example, a frequency word of 0x6D = 109 gives 1000000 / (109 * 0.241246) = 38028.87,
        // which the cast truncates to 38028.
        mFreq = (int) (1000000 / (mFreq * 0.241246));
        // Integer division, so 1000000 / 38028 = 26, and each duration word is multiplied by 26.
        int factor = 1000000/mFreq;
        mPattern = new int[words.size()];
        int index = 0;
        while(index < words.size()){
            int wordInt = Integer.parseInt(words.get(index),16);
            // For example, a word 0x0016 = 22 becomes 22 * 26 = 572.
            mPattern[index] = wordInt * factor;
            index++;
        }

        return new IRCommand(mFreq,mPattern);
    }

    public int getmFreq(){
        return mFreq;
    }

    public int[] getmPattern(){
        return mPattern;
    }
}

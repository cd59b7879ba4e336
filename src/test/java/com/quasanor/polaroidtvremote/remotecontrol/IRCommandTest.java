/*
 * Checks that IRCommand.hex2ir turns a hex word string into a carrier frequency and a duration
 * pattern.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IRCommandTest {

    @Test
    public void hex2irGivesTheFrequencyAndDurations() {
        IRCommand command = new IRCommand("0000 006D 0000 0002 0157 00AB 0015 0040").hex2ir();

        assertEquals(38028, command.getmFreq());
        // The four words after the header become durations scaled by 26; for example, 0x157 is
        // 343, which gives 8918.
        assertArrayEquals(new int[] {0x157 * 26, 0xAB * 26, 0x15 * 26, 0x40 * 26}, command.getmPattern());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void hex2irNeedsFourWords() {
        // Three words are too few: hex2ir must throw rather than return a partial command.
        new IRCommand("0000 006D 0000").hex2ir();
    }
}

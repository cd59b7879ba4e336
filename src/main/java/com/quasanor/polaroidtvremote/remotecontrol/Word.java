package com.quasanor.polaroidtvremote.remotecontrol;

/**
 * One launcher entry: its label, its icon and the activity it opens.
 */
public class Word {

    private String mLabel;
    private int mIconId;
    private Class mClassName;

    public Word(String label, int iconId, Class className) {
        mLabel = label;
        mIconId = iconId;
        mClassName = className;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getIconId() {
        return mIconId;
    }

    public Class retrieveClassName() {
        return mClassName;
    }
}

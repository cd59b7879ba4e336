/*
 * Adapts a list of Word entries for a list view, inflating the given layout for each row and
 * filling it with the entry's label and icon.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each launcher entry as a row of the given layout, a TextView with the icon on its left.
 */
public class WordAdapter extends ArrayAdapter<Word> {

    private int mLayoutId;

    public WordAdapter(Activity context, ArrayList<Word> words, int layoutId) {
        // Passes 0 as the resource because getView inflates mLayoutId itself and never uses the
        // base class's default row.
        super(context, 0, words);
        mLayoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; only a missing row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(mLayoutId, parent, false);
        }
        Word word = getItem(position);
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        TextView row = (TextView) convertView;
        row.setText(word.getLabel());
        // The icon goes on the left; 0 leaves the other three sides without a drawable.
        row.setCompoundDrawablesWithIntrinsicBounds(word.getIconId(), 0, 0, 0);
        return row;
    }
}

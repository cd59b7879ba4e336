/*
 * Shared helper that a remote screen builds with its root view, host name, fragment and host
 * activity, then calls sameCode() once. Under the template host it hides the save controls and a
 * text view. The working view stores the fragment's class name in the pets table, replacing any
 * existing row for it, and opens TempleteActivity. The notworking view moves the LG host's pager
 * to page 1. dataBase() leaves an open cursor and database in fields for the caller to close.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quasanor.polaroidtvremote.data.PetDbHelper;

import java.util.StringTokenizer;

public class RepeatedCode {


    private PetDbHelper mDbHelper;
    Cursor cursor;
    SQLiteDatabase db;
    String first;
    ClickListener clickListener;
    Activity mHostActivity;
    View mView;
    String mHostName;
    Fragment mFragment;
    int x = 0;
    LinearLayout mLinearLayout;

    /**
     * Only stores references; no view lookups happen until sameCode().
     */
    public RepeatedCode(View view, String hostName, Fragment fragment, Activity hostActivity) {
        mHostActivity = hostActivity;

        mView = view;
        mHostName = hostName;
        mFragment = fragment;


    }

    public void sameCode() {

        if ("TempleteActivity".equals(mHostName)) {
            mView.findViewById(R.id.notworking).setVisibility(View.GONE);
            mView.findViewById(R.id.working).setVisibility(View.GONE);
            mView.findViewById(R.id.text1).setVisibility(View.GONE);
        } else if ("LgActivity".equals(mHostName)) {

        }


        // Deletes when a stored name equals the fragment's simple class name, then always inserts
        // a fresh row. The screen therefore ends with one row for its name whether or not it was
        // stored before, and the saved tab position is reset to 0.
        mView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dataBase();
                while (cursor.moveToNext()) {

                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    first = mFragment.getClass().getSimpleName();
                    if (name.equals(first)) {
                        Toast.makeText(mHostActivity, "Already store: ", Toast.LENGTH_LONG).show();
                        deleteFragment();

                    }


                }
                cursor.close();
                db.close();

                saveFragment();

                Intent intent = new Intent(mHostActivity, TempleteActivity.class);
                mHostActivity.startActivity(intent);


            }
        });
        // Casts the host to LgActivity, so this view works only under that host. Under
        // TempleteActivity it is hidden before any click can reach it.
        mView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LgActivity) mHostActivity).setCurrentItem(1, true);
            }
        });
    }

    /**
     * The caller must close both the cursor and db fields when done.
     */
    public void dataBase() {
        mDbHelper = new PetDbHelper(mHostActivity);
        db = mDbHelper.getReadableDatabase();
        String projection[] = {"_id", "name"};
        cursor = db.query("pets", projection, "_ID", null, null, null, null);
    }

    public void deleteFragment() {
        mDbHelper = new PetDbHelper(mHostActivity);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // The name is the fragment's toString() up to the first '{'. The delete only matches if
        // this equals the simple class name that was stored.
        StringTokenizer tokens = new StringTokenizer(mFragment.toString(), "{");
        first = tokens.nextToken();

        String projection[] = {"_id", "name"};
        Cursor cursor = db.query("pets", projection, "_ID", null, null, null, null);
        // Define 'where' part of query.
        String selection = "name = ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {first};
        // Issue SQL statement.
        db.delete("pets", selection, selectionArgs);
        cursor.close();
        db.close();
        SharedPreferences sharedPreferences = mHostActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores "0" under the empty key, which TempleteActivity reads back as the tab to open
        // next.
        editor.putString("", "0");
        editor.apply();

    }

    public void saveFragment() {
        mDbHelper = new PetDbHelper(mHostActivity);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String projection[] = {"_id", "name"};
        cursor = db.query("pets", projection, "_ID", null, null, null, null);


        ContentValues values = new ContentValues();

        StringTokenizer tokens = new StringTokenizer(mFragment.toString(), "{");
        first = tokens.nextToken();
        Log.v("Haier1", "ID is: " + first);

        values.put("name", first);

        db.insert("pets", null, values);
        cursor.close();
        db.close();

        SharedPreferences sharedPreferences = mHostActivity.getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", "0");
        editor.apply();

    }
}

/*
 * Shows saved remotes as tabs. On creation it reads every row of the pets table from last to
 * first, creates a fragment by reflection for each stored class name, and adds it to a ViewPager
 * linked to a TabLayout. The selected tab index is kept as a string in the "Activity" preferences
 * under the empty key: tab selection writes it, RepeatedCode resets it to 0, and
 * moveToNextPosition reads it back. An empty table sends the user to MainActivity, as does a
 * second Back press within 20 seconds.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quasanor.polaroidtvremote.data.PetDbHelper;

public class TempleteActivity extends AppCompatActivity {

    private CustomFragmentAdapter adapter;
    private ViewPager viewPager;
    Bundle savedInstanceState;
    Fragment fragment;
    Intent intent;
    SQLiteDatabase db;
    Cursor cursor;
    private TabLayout tabLayout;
    private ConsumerIrManager irManager;
    private PetDbHelper mDbHelper;
    boolean doubleBackToExitPressedOnce = false;
    TabLayout.Tab tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);

        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        FragmentManager fm = getSupportFragmentManager();
        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);
        // Created before dataBase(), because dataBase() adds each fragment to it. It is fully
        // filled before setAdapter below.
        adapter = new CustomFragmentAdapter(fm);
        dataBase();


        // onFinish runs once, 15 seconds after creation. onTick is empty, so the tick interval has
        // no effect. The rating call is skipped if the activity is already finishing by then.
        CountDownTimer mCountDownTimer = new CountDownTimer(15000, 50000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (TempleteActivity.this.isFinishing()) {
                } else {
                    AppRater.app_launched(TempleteActivity.this);
                }

            }
        }.start();


        viewPager.setAdapter(adapter);


        tabLayout.setupWithViewPager(viewPager);


        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(TempleteActivity.this, LgActivity.class);
                startActivity(intent);
            }

        });
        // Opens on the last saved tab; the same call is made again after the page-change listener
        // is added.
        viewPager.setCurrentItem(moveToNextPosition());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        viewPager.setCurrentItem(moveToNextPosition());

        // Selecting or reselecting a tab stores its zero-based position; e.g. choosing the third
        // tab saves "2".
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Toast.makeText(TempleteActivity.this, "tabSelected:  " + tab.getText(), Toast.LENGTH_SHORT).show();
                SharedPreferences sharedPreferences = getSharedPreferences("Activity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("", "" + tab.getPosition());
                editor.apply();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Toast.makeText(TempleteActivity.this, "tabSelected:  " + tab.getText(), Toast.LENGTH_SHORT).show();
                SharedPreferences sharedPreferences = getSharedPreferences("Activity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("", "" + tab.getPosition());
                editor.apply();

                Log.v("tessssst", ">>>>>>" + tab.getClass());
            }
        });


    }


    /**
     * putString with a null value removes the key, so moveToNextPosition then returns 0.
     */
    public void ActivityNull() {
        SharedPreferences sharedPreferences = getSharedPreferences("Activity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", null);
        editor.apply();

    }

    /**
     * Returns the stored index, or 0 when nothing is stored; e.g. "2" gives page 2.
     * Integer.parseInt throws on a non-numeric value, but this file and RepeatedCode only write
     * positions or "0".
     */
    public int moveToNextPosition() {
        int page = 0;
        SharedPreferences sharedPreferences = getSharedPreferences("Activity", MODE_PRIVATE);
        String savedPosition = sharedPreferences.getString("", null);

        Log.v("MainActivity", "This is the Activity " + savedPosition);

        if (savedPosition != null) {
            page = Integer.parseInt(savedPosition);
        }

        return page;
    }


    public void dataBase() {
        mDbHelper = new PetDbHelper(this);
        db = mDbHelper.getReadableDatabase();
        String projection[] = {"_id", "name"};

        cursor = db.query("pets", projection, "_ID", null, null, null, null);

        // Checked first because the do-while below reads a row before testing any cursor move.
        if (cursor.getCount() > 0) {
            cursor.moveToLast();

            // Walks backwards from the last row: with three rows, tabs are added for row 3, then
            // 2, then 1.
            do {

                String name = cursor.getString(cursor.getColumnIndex("name"));

                Fragment fragment = null;

                try {
                    // The stored name must resolve to a class in the package named by
                    // app_package_name that has a public no-argument constructor.
                    fragment = (Fragment) Class.forName(getString(R.string.app_package_name) + "." + name)
                            .newInstance();
                    Log.v("packagename>>>", ">>>>>>>>>>>" + getPackageName());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
                adapter.AddFragment(fragment, name);
                Log.v("test fragment>>>>>>", ">>>>>>>>>>" + name);
            } while (cursor.moveToPrevious());

        } else {

            // With no saved remotes, the saved position is cleared before leaving for
            // MainActivity.
            ActivityNull();
            startActivity(new Intent(TempleteActivity.this, MainActivity.class));

        }
        cursor.close();
        db.close();


    }


    /**
     * The first press arms the flag, shows a hint and calls AppRater. A second press within 20
     * seconds finishes through super, clears the saved position and opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();

            intent = new Intent(TempleteActivity.this, MainActivity.class);
            ActivityNull();
            startActivity(intent);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        AppRater.app_launched(this);

        // Disarms the flag after 20000 ms, so a later press starts the two-press sequence again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 20000);
    }
}

/*
 * Launcher screen that, on start, records in preferences whether the phone has an IR emitter,
 * picks an ad mode from that and prepares the matching interstitial. It lists two destinations,
 * and a tap routes the chosen activity class through the ad helper for that mode or starts it
 * directly. Info, share and email buttons open a help dialog, a share chooser and a mail chooser.
 * Last, it counts saved remotes in the local database and, when there are saved remotes and a
 * remembered-activity entry, jumps straight to TempleteActivity.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quasanor.polaroidtvremote.data.PetDbHelper;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity  {
    SharedPreferences adPrefs;
    int storedAdMode,adNumber;
    ArrayList<Word> listItem = new ArrayList<>();
    SQLiteDatabase db;
    Intent i;
    ConsumerIrManager mIrManager;
    PetDbHelper mDbHelper;
    AdMob google_ad_mob ;
    FBAds faceBookAds;
    Boolean haveIR;
    int random;
    int min =2;
    int max=3;
    static Boolean googleAdClick = false;
    static Boolean facebookAdClick = false;
    Boolean checkError = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // If CheckAds throws, the IR flag is set to false, so the next launch runs detection
        // again.
        try{ CheckAds();} catch (Exception e){SharedPreferences irPrefs = getSharedPreferences("IrC",Context.MODE_PRIVATE);
            SharedPreferences.Editor irEditor = irPrefs.edit();
            irEditor.putBoolean("nmmber",false);irEditor.apply(); }

        SharedPreferences prefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);//No name defined then return 0
        SharedPreferences adModePrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        storedAdMode = adModePrefs.getInt("nmmber", 0);//No name defined then return 0
        // A nonzero result means the key exists, so the second read returns the same value and the
        // default 1 is never used.
        if (storedAdMode != 0) {
            storedAdMode = adModePrefs.getInt("nmmber", 1);//No name defined then return 1
        }
        // Runs after CheckAds, so it sees the ad mode stored on first launch.
        AdsIntersitial();
        listItem.add(new Word("Select Polaroid Model", R.drawable.ic_tv_black_24dp, LgActivity.class));
        listItem.add(new Word("My Saved Polaroid Remote", R.drawable.ic_save_black_24dp, TempleteActivity.class));

        WordAdapter adapter = new WordAdapter(this, listItem, R.layout.grade);
        ListView listView = findViewById(R.id.gridview); //grid
        listView.setAdapter(adapter); //setting of listview//
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // Position 0 opens LgActivity and position 1 TempleteActivity.
                Class reference = listItem.get(position).retrieveClassName();
                // Mode 1 shows the AdMob interstitial, modes 2 and 4 the Facebook one, and mode 3
                // starts the activity without an ad; for 0 or any other value no case matches and
                // the tap does nothing.
                switch (adNumber){
                    case 1:  google_ad_mob.showGoogleAdMob(reference,checkError); break;
                    case 2: faceBookAds.FbAdpopupShow(reference,checkError);
                        break;
                    case 3: Intent i = new Intent(MainActivity.this, reference);
                        startActivity(i); break;
                    case 4: faceBookAds.FbAdpopupShow(reference,checkError);
                                break;
                }

            }
        });
        TextView info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Create custom dialog object
                final Dialog dialog = new Dialog(MainActivity.this);
                LinearLayout mLinearLayout = new LinearLayout(MainActivity.this);
                mLinearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView dialogTextView = new TextView(MainActivity.this);
                dialogTextView.setText("How to Use:\n" +
                        "----------------------\n\n" +
                        "Point Phone at TV.\n\n" +
                        "Press Power button and wait for TV to turn ON or OFF. \n\n" +
                        "If your TV is turned ON by “Remote”, Select “Yes and enjoy.\n\n" +
                        "If your TV is Not Turned ON by “Remote”, Select “No” and Try next Remote.\n\n" +
                        "Try same process until your TV responds.\n\n" +
                        "For any enquiry feel free to Contact Us.");
                // Padding is in pixels, so its visible size varies across screen densities.
                dialogTextView.setPadding(114,114,114,114);
                mLinearLayout.addView(dialogTextView);
                dialog.setContentView(mLinearLayout);
                dialog.show();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "LG TV Remote Control");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.lge.app1");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "contact@helpdesk.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Support for Remote");
                intent.putExtra(Intent.EXTRA_TEXT, "");

                // resolveActivity returns null when no installed app handles mailto, and then a
                // toast is shown instead of the chooser.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "Send email..."));
                } else {
                    Toast.makeText(MainActivity.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Runs last, so it may open TempleteActivity on top of this fully set up screen.
        checkAndSendLastFragmentString();
    }
    /**
     * Decides whether to skip straight to the saved remotes screen; the remembered entry lives
     * under the empty key of the Activity preferences and is cleared by ActivityNull here and in
     * LgActivity.
     */
    public void checkAndSendLastFragmentString( ){
        SharedPreferences prefs = getSharedPreferences("Activity", Context.MODE_PRIVATE);
        String rememberedTab = prefs.getString("", null);
        Log.v("MainActivity", "This is the Activity "+rememberedTab);
        mDbHelper = new PetDbHelper(this);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {
                "_id",
                "name",
        };
        // Perform a query on the pets table
        Cursor cursor = db.query(
                "pets",   // The table to query
                projection,            // The array of columns to return (pass null to get all)
                "_ID",             // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                  // don't group the rows
                null,                  // don't filter by row groups
                null);
        // The selection "_ID" is a bare WHERE expression, so the count covers rows whose _id is
        // non-null and nonzero; SQLite matches the column name regardless of case.
        int savedRemotes = cursor.getCount();
        cursor.close();
        db.close();
        // Saved remotes plus a remembered entry open TempleteActivity; no saved remotes clears the
        // entry and shows a toast; saved remotes without an entry leave this screen as it is.
        if(savedRemotes > 0 && rememberedTab != null) {
            i = new Intent(MainActivity.this, TempleteActivity.class);
            startActivity(i);
        }else
        if(savedRemotes == 0){ActivityNull(); Toast.makeText(this, "No Remote Found, Tap LG  ", Toast.LENGTH_LONG).show();}
    }
    /**
     * Putting null removes the key, which is how the remembered entry is cleared.
     */
    public void ActivityNull(){
        SharedPreferences preferences = getSharedPreferences("Activity",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("",null);
        editor.apply();
    }
    /**
     * Runs its checks only while the stored IR flag is false, so once an emitter is found the flag
     * stays true and later launches skip detection. CheckAds never overwrites a nonzero ad mode; a
     * first run stores 1 with an emitter, and 2 without one or when there is no IR service.
     */
    public void CheckAds(){
        SharedPreferences irPrefs = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        Boolean checkIR = irPrefs.getBoolean("nmmber", false);
        adPrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        int existingAdMode = adPrefs.getInt("nmmber", 0);
        mIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        if (checkIR == false) {
            if (mIrManager != null) {
                if (mIrManager.hasIrEmitter()) {
                    SharedPreferences.Editor editor = irPrefs.edit();
                    editor.putBoolean("nmmber",true);
                    editor.apply();
                    if (existingAdMode == 0) {
                        SharedPreferences.Editor adEditor = adPrefs.edit();
                        adEditor.putInt("nmmber",1);
                        adEditor.apply();
                    }
                } else {
                    SharedPreferences.Editor editor = irPrefs.edit();
                    editor.putBoolean("nmmber",false);
                    editor.apply();
                    random = new Random().nextInt((max - min) + 1) + min;
                    if (existingAdMode == 0) {
                        SharedPreferences.Editor adEditor = adPrefs.edit();
                        adEditor.putInt("nmmber",2);
                        adEditor.apply();
                    }
                }
            } else {
                SharedPreferences.Editor editor = irPrefs.edit();
                editor.putBoolean("nmmber",false);
                editor.apply();
                random = new Random().nextInt((max - min) + 1) + min;
                if (existingAdMode == 0) {
                    SharedPreferences.Editor adEditor = adPrefs.edit();
                    adEditor.putInt("nmmber",2);
                    adEditor.apply();
                }
            }
        }
    }
    /**
     * Rereads the ad mode, copies it into adNumber for the list click handler and builds the
     * helper that mode needs: AdMob for 1, Facebook for 2 and 4, and none for 0 or 3.
     */
    public void AdsIntersitial(){
        SharedPreferences adModePrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        storedAdMode = adModePrefs.getInt("nmmber", 0);//No name defined then return 0
        if (storedAdMode != 0) {storedAdMode = adModePrefs.getInt("nmmber", 1);//No name defined then return 1
        }
        adNumber = storedAdMode;
        switch (storedAdMode){
            case 1:
                google_ad_mob = new AdMob(MainActivity.this); google_ad_mob.createAdmobInterstitionalAds(); break;
            case 2:
                faceBookAds = new FBAds(MainActivity.this);
                faceBookAds.FbAdpopupCreate();
                break;
            case 4:
                faceBookAds = new FBAds(MainActivity.this);
                faceBookAds.FbAdpopupCreate();
                break;
        }
    }
    @Override
    public void onBackPressed(){
              // finishAffinity finishes this activity and those below it in the task with the same
              // affinity, so back closes the app's stack instead of returning to an earlier screen
              // such as LgActivity.
              finishAffinity();
        super.onBackPressed();
    }
}

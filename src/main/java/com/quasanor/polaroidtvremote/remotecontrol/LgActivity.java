/*
 * Shows eleven remote fragments as swipeable tabs in a ViewPager, with a banner ad below. Each tab
 * selection or reselection writes the tab's position into the static slide, so other code can read
 * which remote is showing. Back clears the remembered-activity entry in the Activity preferences,
 * then opens MainActivity, which reads that entry on start to decide whether to jump to saved
 * remotes.
 */
package com.quasanor.polaroidtvremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class LgActivity extends AppCompatActivity {
    private CustomFragmentAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AdView adView;
    private ConsumerIrManager irManager;
    FBAds faceBookAds;
    private Context mContext;
    /**
     * Static, so one value is shared across instances: the last selected position, 0 to 10, which
     * stays 0 until a tab is selected.
     */
    public static int slide ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        tabLayout = findViewById(R.id.tablayout_id);
        viewPager = findViewById(R.id.viewpager_id);
        adapter = new CustomFragmentAdapter( getSupportFragmentManager()  );

        // Tabs appear in the order added, so PolaroidTV1 is position 0 and PolaroidTV11 is
        // position 10.
        adapter.AddFragment(new PolaroidTV1(),"PolaroidTV1");
        adapter.AddFragment(new PolaroidTV2(),"PolaroidTV2");
        adapter.AddFragment(new PolaroidTV3(),"PolaroidTV3");
        adapter.AddFragment(new PolaroidTV4(),"PolaroidTV4");
        adapter.AddFragment(new PolaroidTV5(),"PolaroidTV5");
        adapter.AddFragment(new PolaroidTV6(),"PolaroidTV6");
        adapter.AddFragment(new PolaroidTV7(),"PolaroidTV7");
        adapter.AddFragment(new PolaroidTV8(),"PolaroidTV8");
        adapter.AddFragment(new PolaroidTV9(),"PolaroidTV9");
        adapter.AddFragment(new PolaroidTV10(),"PolaroidTV10");
        adapter.AddFragment(new PolaroidTV11(),"PolaroidTV11");

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                slide = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                slide = tab.getPosition();
            }
        });
        mContext = LgActivity.this;
        adView = new AdView(mContext, mContext.getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.facebook_banner_container);
        adContainer.setVisibility(View.VISIBLE);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Moves by an offset from the current page, e.g. next = 1 from page 3 goes to page 4;
     * ViewPager clamps the index, so stepping past either end stays on the first or last page.
     */
    public void  setCurrentItem(int next, boolean smoothScroll){
        viewPager.setCurrentItem(viewPager.getCurrentItem() + next , smoothScroll);
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LgActivity.this, MainActivity.class);
        // Putting null removes the key, so MainActivity finds no remembered entry and does not
        // reopen the saved remotes screen.
        ActivityNull();
        // super.onBackPressed is not called, so this activity is not finished and stays below the
        // new MainActivity in the task.
        startActivity(intent);
    }
    public void ActivityNull(){
        SharedPreferences preferences = getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("", null);
        editor.apply();
    }

}

/*
 * Sets up the home screen: four fragments in an SViewPager fed by a FragmentPagerAdapter, and a
 * CommonTabLayout with one tab per title whose selection moves the pager. Titles and fragments
 * pair by index, so 交易 at position 1 opens DealFragment. The two 记录 tabs open
 * ScoreRecordFragmentYY instances made with 0 and with 1.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.ui.fragment.DealFragment;
import com.quasanex.app.huov8.ui.fragment.MainTjFragment310;
import com.quasanex.app.huov8.ui.fragment.ScoreRecordFragmentYY;

import java.util.ArrayList;

/**
 * The start: the bottom tabs over their pages.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Same length and order as the fragments array, so adding a tab means adding to both.
     */
    private final String[] tabTitles = new String[]{"推荐", "交易", "积分记录", "兑换记录"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Built on each onCreate; FragmentPagerAdapter calls getItem only for positions whose
        // fragment its FragmentManager does not already hold.
        final Fragment[] fragments = {new MainTjFragment310(), new DealFragment(),
                ScoreRecordFragmentYY.newInstance(0), ScoreRecordFragmentYY.newInstance(1)};
        final SViewPager vpMain = (SViewPager) findViewById(R.id.vp_main);
        // Every page is kept, so each lazy page is created once.
        vpMain.setOffscreenPageLimit(fragments.length);
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        for (String title : tabTitles) {
            // The tab entity type comes from MainTjFragment310; there is one entity per title, in
            // order.
            tabEntities.add(new MainTjFragment310.TabEntity(title));
        }
        CommonTabLayout tabMain = (CommonTabLayout) findViewById(R.id.tab_main);
        tabMain.setTabData(tabEntities);
        tabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}

/*
 * Shows four tabs over a view pager of three content pages and a blank page for the H5 tab.
 * Picking a tab moves the pager, and a page change moves the tab back for every index except 3.
 * The fourth tab's title view opens a web game page. Both widgets start on index 0.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.ui.GameWebViewActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainTjFragment310 extends AutoLazyFragment {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp_tj)
    SViewPager vpTj;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * The order must match the fragments list and the tab entities. getCount and the page titles
     * read this array.
     */
    private String[] tabTitles = new String[]{"BT版","折扣","精品","H5"};

    @Override
    protected void onLazyCreate(Bundle savedInstanceState) {
        super.onLazyCreate(savedInstanceState);
        setContentView(R.layout.fragment_maintj310);

        setupTabs();
    }

    private void setupTabs() {
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainBTFragment());
        fragments.add(new MainDiscountFragment());
        fragments.add(new TjSelectedFragment());
        // Blank page standing at index 3 for the H5 tab.
        fragments.add(new Fragment());

        // A limit equal to the page count keeps all four pages alive while swiping.
        vpTj.setOffscreenPageLimit(fragments.size());
        vpTj.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        // The entities are built in title order, so tab positions line up with pager positions.
        tabEntities.add(new TabEntity(tabTitles[0]));
        tabEntities.add(new TabEntity(tabTitles[1]));
        tabEntities.add(new TabEntity(tabTitles[2]));
        tabEntities.add(new TabEntity(tabTitles[3]));
        tab.setTabData(tabEntities);

        vpTj.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the H5 tab opens a web page instead of a page of its own
                if(3 != position) {
                    tab.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager; onPageSelected above handles the reverse direction.
                vpTj.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The fourth tab's title view gets its own click listener, which opens the web page.
        tab.getTitleView(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameWebViewActivity.start(mContext,"","http://h5.games.example",5);
            }
        });

        tab.setCurrentTab(0);
        vpTj.setCurrentItem(0);
    }

    /**
     * Supplies only a title to the tab layout; both icon methods return 0.
     */
    public static class TabEntity implements CustomTabEntity {
        private String title;

        public TabEntity(String title) {
            this.title = title;
        }
        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}

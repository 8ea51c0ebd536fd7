/*
 * Builds a two-page tab screen in which a ViewPager of two fragments and a CommonTabLayout of two
 * tabs stay in step in both directions. onCreate inflates the layout and then calls setupTabs,
 * which must run after setContentView because every view lookup goes through getViewById and
 * findViewById. Swiping to a page selects the matching tab, and tapping a tab moves the pager to
 * that page. onResume and onPause report the screen's visibility to MobclickAgent.
 */
package com.obnovio.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obnovio.adapter.DetailPagerAdapter;
import com.obnovio.detail.FavoritesFragment;
import com.obnovio.detail.MenuFragment;
import com.obnovio.model.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainTabActivity extends AppCompatActivity {
    /**
     * setupTabs reads titles and both icon arrays by the same index, so all three must keep the
     * same order and hold at least as many entries as tabTitles.
     */
    private final String[] tabTitles = {"计算","我的"};
    private final int[] tabSelectedIcons = {com.obnovio.R.drawable.tab_calc_selected, com.obnovio.R.drawable.tab_user_selected};
    private final int[] tabUnselectedIcons = {com.obnovio.R.drawable.tab_calc_normal, com.obnovio.R.drawable.tab_user_normal};
    private final ArrayList<Fragment> fragments = new ArrayList();
    private final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList();
    /**
     * Maps a view id to its found view. getViewById creates it on first use.
     */
    private HashMap viewCache;
    private FragmentPagerAdapter viewPagerAdapter;
    /**
     * Finds each view once and reuses it. The first call for an id runs findViewById and stores
     * the result, and later calls return the stored view. A null result is stored too, but get
     * then returns null, so the lookup simply runs again on the next call.
     */
    public View getViewById(int id)
    {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(com.obnovio.R.layout.activity_main_tab);
        this.setupTabs();
    }
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private final void setupTabs() {
        // Fragment order sets page order: position 0 is the MenuFragment and position 1 the
        // FavoritesFragment, matching tab 0 and tab 1.
        this.fragments.add(new MenuFragment());
        this.fragments.add(new FavoritesFragment());

        // Builds one entity per title. For example, index 1 pairs the second title with the user
        // icons, unselected before selected.
        for (int index = 0; index < this.tabTitles.length; index++) {
            this.tabEntities.add(new TabEntity(this.tabTitles[index], this.tabUnselectedIcons[index], this.tabSelectedIcons[index]));
        }

        ((CommonTabLayout)this.getViewById(com.obnovio.R.id.id_tablayout)).setTabData(this.tabEntities);
        // The adapter is built on the support fragment manager over the same list filled above, so
        // it pages through the fragments in that order.
        this.viewPagerAdapter = new DetailPagerAdapter(this.getSupportFragmentManager(), this.fragments);
        ViewPager pager = (ViewPager)this.getViewById(com.obnovio.R.id.id_viewpager);
        FragmentPagerAdapter adapter = this.viewPagerAdapter;

        pager.setAdapter(adapter);
        ((ViewPager)this.getViewById(com.obnovio.R.id.id_viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position is used directly as the tab index, which holds only because
                // pages and tabs were added in the same order.
                CommonTabLayout tabLayout = (CommonTabLayout)MainTabActivity.this.getViewById(com.obnovio.R.id.id_tablayout);
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ((CommonTabLayout)this.getViewById(com.obnovio.R.id.id_tablayout)).setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Tapping tab n shows page n, the reverse of the page listener above.
                ViewPager viewPager = (ViewPager)MainTabActivity.this.getViewById(com.obnovio.R.id.id_viewpager);
                viewPager.setCurrentItem(position);
            }
        });
    }
}

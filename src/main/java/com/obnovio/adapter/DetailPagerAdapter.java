/*
 * Backs a view pager with a list of fragments supplied by the caller, one page for each entry in
 * list order.
 */
package com.obnovio.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, in list order.
 */
public class DetailPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public DetailPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        // The list is kept as given, not copied, and getCount and getItem read it on each call.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

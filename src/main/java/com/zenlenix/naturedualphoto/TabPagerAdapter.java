/*
 * Supplies the fragments for a tabbed view pager. Positions 0 to 3 each get a new fragment of a
 * fixed type, and the page count is whatever number the caller passed in.
 */
package com.zenlenix.naturedualphoto;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlenix.naturedualphoto.Fragments.DoubleFrameFragment;
import com.zenlenix.naturedualphoto.Fragments.MoreAppsFragment;
import com.zenlenix.naturedualphoto.Fragments.SingleFrameFragment;
import com.zenlenix.naturedualphoto.Fragments.TrendingFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    // Count number of tabs
    int tabCount;

    public TabPagerAdapter(FragmentManager fm, int numberOfTabs) {
        super(fm);
        this.tabCount = numberOfTabs;
    }

    /**
     * Returns null for any position outside 0 to 3, so a tabCount above 4 yields null pages.
     */
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new DoubleFrameFragment();
            case 1:
                return new SingleFrameFragment();
            case 2:
                return new TrendingFragment();
            case 3:
                return new MoreAppsFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

}

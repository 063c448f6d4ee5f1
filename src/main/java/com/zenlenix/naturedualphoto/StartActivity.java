/*
 * Builds the main screen's four tabs in code and gives the ViewPager a TabPagerAdapter sized by
 * the tab count. It then links the two both ways: swiping to a page selects its tab, and tapping a
 * tab turns to its page. The tab at each index therefore stands for the adapter's page at the same
 * index.
 */
package com.zenlenix.naturedualphoto;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Main screen: the four tabs of TabPagerAdapter, with the tabs and the pages following each other.
 */
public class StartActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_dual));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_single));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_trending));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_more_apps));

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The tabs are added first, so getTabCount returns four here and the adapter is sized to
        // match.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}

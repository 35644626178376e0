package com.evvinia.tourist.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvinia.tourist.fragment.HomePageMainFragment;
import com.evvinia.tourist.fragment.HomePageSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with exactly two pages, the main home page and the search page, in that order.
 */
public class CHomePageAdapter extends FragmentPagerAdapter {

    List<Fragment> mList ;
    public CHomePageAdapter(FragmentManager fm) {
        super(fm);
        mList = new ArrayList<>();
        mList.add(HomePageMainFragment.getInstance());
        mList.add(HomePageSearchFragment.getInstance());

    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when the list is empty; a position past the end still throws.
        if (mList == null || mList.isEmpty())
            return null;

        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}

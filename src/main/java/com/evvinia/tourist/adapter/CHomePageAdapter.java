package com.evvinia.tourist.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvinia.tourist.fragment.HomePageMainFragment;
import com.evvinia.tourist.fragment.HomePageSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with exactly two pages in the order of the home tabs: the search (explore) page, then the
 * main (recommend) page.
 */
public class CHomePageAdapter extends FragmentPagerAdapter {

    List<Fragment> mList ;
    public CHomePageAdapter(FragmentManager fm) {
        super(fm);
        mList = new ArrayList<>();
        mList.add(HomePageSearchFragment.getInstance());
        mList.add(HomePageMainFragment.getInstance());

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

/*
 * Supplies the six pages of the home screen's tabbed pager. Each position gets its title from
 * TITLES and its fragment from getItem.
 */
package com.normetra.nepalivideosapp.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.normetra.nepalivideosapp.fragments.CategoryMenuFragment;
import com.normetra.nepalivideosapp.fragments.VideoCategoryFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets getCount, so its order must match the case order in getItem. For example,
     * position 2 is titled TV Shows and builds a CategoryMenuFragment for TV Shows.
     */
    private final String[] TITLES = {"Recent", "Trailers","TV Shows","News", "Songs", "Short Films"};


    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        switch (position) {

            // The first tab is titled Recent, but it asks VideoCategoryFragment for the Home
            // category.
            case 0:
                fragment = VideoCategoryFragment.newInstance("Home");
                break;

            case 1:

                fragment = VideoCategoryFragment.newInstance("Trailers");
                break;

            case 2:

                fragment = CategoryMenuFragment.newInstance("TV Shows");
                break;

            case 3:

                fragment = CategoryMenuFragment.newInstance("News");
                break;

            case 4:

                fragment = CategoryMenuFragment.newInstance("Songs");
                break;


            case 5:

                fragment = VideoCategoryFragment.newInstance("Short Films");
                break;

            // getCount keeps positions between 0 and 5, so this branch is reached only if TITLES
            // and the cases fall out of step.
            default:
                fragment = VideoCategoryFragment.newInstance("Home");

        }


        return fragment;
    }


}

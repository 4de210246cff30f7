/*
 * For one Home tab title passed through newInstance, shows a RecyclerView of that tab's
 * sub-categories taken from CategoryMenuHelper. Tapping one starts CategoryActivity with the
 * category under EXTRA_CATEGORY.
 */
package com.normetra.nepalivideosapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.nepalivideosapp.CategoryActivity;
import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.adapters.CategoryMenuAdaptor;
import com.normetra.nepalivideosapp.utils.CategoryMenuHelper;

/**
 * Lists the sub-categories of one Home tab; a tap opens that category's videos.
 */
public class CategoryMenuFragment extends Fragment {

    private static final String MENU_TITLE = "title";

    /**
     * Create it only through here, because onCreateView reads the title back from the arguments
     * and would fail without them.
     */
    public static CategoryMenuFragment newInstance(String title) {
        CategoryMenuFragment fragment = new CategoryMenuFragment();
        Bundle args = new Bundle();
        args.putString(MENU_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout's root is the RecyclerView itself, so it is returned as the
        // fragment's view.
        RecyclerView menuList = (RecyclerView) inflater.inflate(R.layout.fragment_category_menu, container, false);
        menuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The title picks the menu type; any title other than "TV Shows" or "News" gets the Songs
        // menu.
        CategoryMenuAdaptor adaptor = new CategoryMenuAdaptor(CategoryMenuHelper.getTypeFor(getArguments().getString(MENU_TITLE)));
        adaptor.setOnCategoryMenuListener(new CategoryMenuAdaptor.OnCategoryMenuSelectedListener() {
            @Override
            public void onCategorySelected(String category) {
                Intent intent = new Intent(getActivity(), CategoryActivity.class);
                intent.putExtra(CategoryActivity.EXTRA_CATEGORY, category);
                startActivity(intent);
            }
        });
        menuList.setAdapter(adaptor);
        return menuList;
    }
}

/*
 * Finds the list and the empty-text view by id in the source and stores them in BookmarkFragment's
 * bound fields; unbind sets both to null. findRequiredView fails when an id is absent, and the
 * quoted field name is the description passed with that lookup.
 */
package com.normetra.nepaliukhan.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.normetra.nepaliukhan.R;

public class BookmarkFragment$$ViewBinder<T extends com.normetra.nepaliukhan.fragments.BookmarkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemList, "field 'mItemRecyclerView'");
    target.mItemRecyclerView = finder.castView(view, R.id.itemList, "field 'mItemRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvEmptyText, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.tvEmptyText, "field 'mEmptyText'");
  }

  @Override public void unbind(T target) {
    target.mItemRecyclerView = null;
    target.mEmptyText = null;
  }
}

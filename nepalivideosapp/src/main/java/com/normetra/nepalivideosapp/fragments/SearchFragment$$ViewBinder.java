/*
 * Connects SearchFragment's list, pull-to-refresh layout and empty-text view to the inflated
 * layout by id, casting each view to its field's type; unbind sets all three fields back to null.
 */
package com.normetra.nepalivideosapp.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.normetra.nepalivideosapp.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three lookups are required, so if the layout lacks any of these ids, bind fails with an
    // exception whose message includes the quoted field name.
    view = finder.findRequiredView(source, R.id.rvVideoList, "field 'mVideoRecyclerView'");
    target.mVideoRecyclerView = finder.castView(view, R.id.rvVideoList, "field 'mVideoRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvEmptyVideos, "field 'mEmptyVideos'");
    target.mEmptyVideos = finder.castView(view, R.id.tvEmptyVideos, "field 'mEmptyVideos'");
  }

  @Override
  public void unbind(T target) {
    target.mVideoRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.mEmptyVideos = null;
  }
}

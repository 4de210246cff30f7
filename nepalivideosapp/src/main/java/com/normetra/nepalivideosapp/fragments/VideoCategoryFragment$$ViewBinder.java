/*
 * Copies three views from an inflated layout into the matching fields of a VideoCategoryFragment
 * during bind, and clears those fields during unbind. Each lookup requires its view to exist, and
 * the quoted field name labels the error when it does not.
 */
package com.normetra.nepalivideosapp.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.normetra.nepalivideosapp.R;

public class VideoCategoryFragment$$ViewBinder<T extends VideoCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvVideoList, "field 'mVideoRecyclerView'");
    target.mVideoRecyclerView = finder.castView(view, R.id.rvVideoList, "field 'mVideoRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvEmptyVideos, "field 'mEmptyVideos'");
    target.mEmptyVideos = finder.castView(view, R.id.tvEmptyVideos, "field 'mEmptyVideos'");
  }

  /**
   * Clears the view references so the fragment holds no views from a destroyed layout. The next
   * bind must set them again before they are used.
   */
  @Override public void unbind(T target) {
    target.mVideoRecyclerView = null;
    target.mSwipyRefreshLayout = null;
    target.mEmptyVideos = null;
  }
}

/*
 * Connects UkhanDetailActivity's five annotated view fields to views in its inflated layout, and
 * clears them again. bind looks up each id in source through the ButterKnife finder, which
 * requires the view to exist, then casts it to the field's type. If a view is missing or has the
 * wrong type, the quoted field name goes into the error. unbind sets the same five fields to null
 * so the activity no longer holds those views.
 */
package com.normetra.nepaliukhan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UkhanDetailActivity$$ViewBinder<T extends com.normetra.nepaliukhan.UkhanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ukhanNepali, "field 'mUkhanNepali'");
    target.mUkhanNepali = finder.castView(view, R.id.ukhanNepali, "field 'mUkhanNepali'");
    view = finder.findRequiredView(source, R.id.ukhanEnglish, "field 'mUkhanEnglish'");
    target.mUkhanEnglish = finder.castView(view, R.id.ukhanEnglish, "field 'mUkhanEnglish'");
    view = finder.findRequiredView(source, R.id.btnBookmark, "field 'btnBookmark'");
    target.btnBookmark = finder.castView(view, R.id.btnBookmark, "field 'btnBookmark'");
    view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mUkhanNepali = null;
    target.mUkhanEnglish = null;
    target.btnBookmark = null;
    target.btnShare = null;
  }
}

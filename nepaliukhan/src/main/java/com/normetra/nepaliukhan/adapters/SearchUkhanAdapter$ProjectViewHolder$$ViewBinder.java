/*
 * Binds the search list holder's one TextView field to the ukhanNepali view of an item layout,
 * failing with the field name if it is missing; unbind sets it back to null.
 */
package com.normetra.nepaliukhan.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.normetra.nepaliukhan.R;

public class SearchUkhanAdapter$ProjectViewHolder$$ViewBinder<T
  extends com.normetra.nepaliukhan.adapters.SearchUkhanAdapter.ProjectViewHolder> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ukhanNepali, "field 'ukhanNepali'");
    target.ukhanNepali = finder.castView(view, R.id.ukhanNepali, "field 'ukhanNepali'");
  }

  @Override
  public void unbind(T target) {
    target.ukhanNepali = null;
  }
}

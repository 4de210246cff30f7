/*
 * Copies a category menu row's thumbnail and title views into the fields of a
 * CategoryMenuAdaptor.ProjectViewHolder, and unbind clears them again.
 */
package com.normetra.nepalivideosapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.normetra.nepalivideosapp.R;

public class CategoryMenuAdaptor$ProjectViewHolder$$ViewBinder<T extends CategoryMenuAdaptor.ProjectViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source and cast to the field's type. ButterKnife raises an
     * error when the id is absent, and the quoted string names the field in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivThumb, "field 'ivThumb'");
        target.ivThumb = finder.castView(view, R.id.ivThumb, "field 'ivThumb'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    }

    @Override public void unbind(T target) {
        target.ivThumb = null;
        target.tvTitle = null;
    }
}

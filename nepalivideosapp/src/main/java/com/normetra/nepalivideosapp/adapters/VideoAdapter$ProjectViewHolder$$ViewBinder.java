/*
 * Copies a category list row's thumbnail, title and description views into the fields of a
 * VideoAdapter.ProjectViewHolder, and unbind sets those fields back to null.
 */
package com.normetra.nepalivideosapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.normetra.nepalivideosapp.R;

public class VideoAdapter$ProjectViewHolder$$ViewBinder<T extends VideoAdapter.ProjectViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source and then cast into its field. When an id is missing,
     * ButterKnife fails with an error naming the field from the quoted string.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivThumb, "field 'ivThumb'");
        target.ivThumb = finder.castView(view, R.id.ivThumb, "field 'ivThumb'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    }

    @Override public void unbind(T target) {
        target.ivThumb = null;
        target.tvTitle = null;
        target.tvDescription = null;
    }
}

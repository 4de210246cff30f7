/*
 * Shows the menu entries for one category type in a RecyclerView list and reports taps on them.
 * The constructor asks CategoryMenuHelper for the entries once. onBindViewHolder fills each row
 * with the entry's HTML-parsed display name and the type's icon. The holder's click handler looks
 * up the entry at its current position and passes its category string to the listener.
 * setOnCategoryMenuListener must be called before any row is tapped, because onClick calls the
 * listener without a null check.
 */
package com.normetra.nepalivideosapp.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.models.CategoryMenuItem;
import com.normetra.nepalivideosapp.utils.CategoryMenuHelper;

import java.util.ArrayList;

public class CategoryMenuAdaptor extends RecyclerView.Adapter<CategoryMenuAdaptor.ProjectViewHolder> {

    private Context mContext;

    /**
     * Kept after construction because onBindViewHolder needs it to pick each row's icon.
     */
    private int categoryType;

    ArrayList<CategoryMenuItem> categoryMenuList;

    private OnCategoryMenuSelectedListener mListener;

    public CategoryMenuAdaptor(int cat) {

        this.categoryType = cat;
        this.categoryMenuList = CategoryMenuHelper.getCategoryMenuFor(this.categoryType);

    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_menu_list_item, parent, false);

        return new ProjectViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {

        holder.tvTitle.setText(Html.fromHtml(this.categoryMenuList.get(position).getDisplayName()));
        // The icon depends only on categoryType, so every row in one adapter shows the same image.
        holder.ivThumb.setImageResource(CategoryMenuHelper.getIconFor(this.categoryType));

    }

    @Override
    public int getItemCount() {
        return this.categoryMenuList.size();
    }

    public void setOnCategoryMenuListener(OnCategoryMenuSelectedListener mListener) {
        this.mListener = mListener;
    }

    public interface OnCategoryMenuSelectedListener {

        void onCategorySelected(String category);
    }


    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.ivThumb)
        ImageView ivThumb;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder's current adapter position picks the entry. The listener receives the
            // entry's category, not the display name shown in the row.
            CategoryMenuItem item = categoryMenuList.get(getAdapterPosition());
            mListener.onCategorySelected(item.getCategory());
        }
    }


}

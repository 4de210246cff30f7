/*
 * Feeds a RecyclerView with the Realm records whose isFavorite flag is true, showing each one's
 * Nepali text parsed as HTML. The result set is queried once, in the constructor, and read by
 * position for counting, binding and clicks. A tap on an item reports that record's ukhanId
 * through the single OnFavClickListener. An empty result shows a Snackbar on the given view, and
 * setOnFavClickListener also passes it on to the listener.
 */
package com.normetra.nepaliukhan.adapters;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.normetra.nepaliukhan.R;
import com.normetra.nepaliukhan.models.local.UkhanData;

import io.realm.Realm;
import io.realm.RealmResults;

public class FavoriteUkhanAdapter extends RecyclerView.Adapter<FavoriteUkhanAdapter.ProjectViewHolder> {

    private Context mContext;
    OnFavClickListener mListener;
    RealmResults<UkhanData> mFavItemList;

    public FavoriteUkhanAdapter(Context context, View view) {
        this.mContext = context;
        Realm realm = Realm.getInstance(context);
        // RealmResults indexed directly by adapter position, so getItemCount, onBindViewHolder and
        // onClick all count against this same list.
        mFavItemList = realm.where(UkhanData.class).equalTo("isFavorite", true).findAll();

        if (mFavItemList.size() == 0) {
            Snackbar.make(view, "No favorite ukhans yet", Snackbar.LENGTH_SHORT).show();
            if (mListener != null) {
                mListener.onEmptyDetected();
            }
        }
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_item, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int position) {
        // Html.fromHtml turns markup in the stored text into styled text, so tags are rendered
        // rather than shown literally.
        holder.ukhanNepali.setText(Html.fromHtml(mFavItemList.get(position).getUkhanNepali()));
    }

    @Override
    public int getItemCount() {

        return mFavItemList.size();
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Bind(R.id.ukhanNepali)
        TextView ukhanNepali;

        public ProjectViewHolder(View itemView) {
            //get the reference of item view's
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The record is fetched at click time from the holder's current adapter position
            // rather than kept from bind time.
            UkhanData dataModel = mFavItemList.get(getAdapterPosition());
            if (mListener != null) {
                mListener.onDetailRequested(dataModel.getUkhanId());
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one. It hears at once of an
     * empty result, which the constructor found before any listener was set.
     */
    public void setOnFavClickListener(OnFavClickListener listener) {
        // The listener must be non-null when the list is empty, because it is then called without
        // a check.
        mListener = listener;
        if (mFavItemList.size() == 0) {
            mListener.onEmptyDetected();
        }
    }

    public interface OnFavClickListener {

        void onDetailRequested(String key);

        void onEmptyDetected();
    }
}

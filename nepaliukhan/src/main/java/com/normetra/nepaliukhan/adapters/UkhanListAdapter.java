/*
 * Backs a list of proverbs held in Realm results, each row showing the Nepali text plus a favorite
 * button and a share button. getView inflates a row once and then reuses it through the ViewHolder
 * stored as its tag. On each call it rebinds the text, the favorite state and the click handlers
 * for the current position. Row taps and both buttons report the row's ukhanId to one
 * OnUkhanClickListner, which decides what happens; the adapter changes no data itself.
 */
package com.normetra.nepaliukhan.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.normetra.nepaliukhan.R;
import com.normetra.nepaliukhan.interfaces.OnUkhanClickListner;
import com.normetra.nepaliukhan.models.local.UkhanData;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class UkhanListAdapter extends RealmBaseAdapter<UkhanData> implements ListAdapter {

    private Context mContext;
    private RealmResults<UkhanData> mUkhanList;
    private OnUkhanClickListner mUkhanClickListener;

    public UkhanListAdapter(RealmResults<UkhanData> ukhanDataRealmResults, Context context) {
        // The third argument turns on RealmBaseAdapter's automatic updates, so the list redraws
        // when the results change, for example after a record's favorite flag is set elsewhere.
        super(context, ukhanDataRealmResults, true);
        mUkhanList = ukhanDataRealmResults;
        mContext = context;
    }

    public void setOnUkhanClickListener(OnUkhanClickListner listener) {
        this.mUkhanClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The context must be an Activity, because it is cast to one to get its layout
            // inflater.
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.ukhan_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.ukhanNepali = (TextView) convertView.findViewById(R.id.ukhanNepali);
            viewHolder.btnSetFavorite = (Button) convertView.findViewById(R.id.btnSetAsFavorite);
            viewHolder.btnShare = (Button) convertView.findViewById(R.id.btnShare);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured as final so the click handlers below report this position's ukhanId.
        final UkhanData row = mUkhanList.get(position);
        viewHolder.ukhanNepali.setText(row.getUkhanNepali());

        // Label and color are set on every bind, in both branches, because a recycled row may
        // still show the previous record's state.
        if (row.isFavorite()) {
            viewHolder.btnSetFavorite.setText("Favorite");
            viewHolder.btnSetFavorite.setTextColor(Color.parseColor("#0000ff"));
        } else {
            viewHolder.btnSetFavorite.setText("Set Favorite");
            viewHolder.btnSetFavorite.setTextColor(Color.parseColor("#424242"));
        }

        // Handlers are replaced on each bind, so a reused row never reports the id of the record
        // it showed before.
        viewHolder.btnSetFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUkhanClickListener != null) {
                    mUkhanClickListener.onSetFavorite(row.getUkhanId());
                }
            }
        });

        viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUkhanClickListener != null) {
                    mUkhanClickListener.onShare(row.getUkhanId());
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUkhanClickListener != null) {
                    mUkhanClickListener.onClick(row.getUkhanId());
                }
            }
        });

        return convertView;
    }

    @Override
    public int getCount() {
        // Null results count as an empty list.
        return mUkhanList != null ? mUkhanList.size() : 0;
    }

    public static class ViewHolder {
        public TextView ukhanNepali;
        public TextView btnSetFavorite;
        public TextView btnShare;
    }

}

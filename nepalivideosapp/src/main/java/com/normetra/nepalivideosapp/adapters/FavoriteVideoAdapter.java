/*
 * Lists the videos stored in Realm whose isFavorite flag is true and opens one on tap. The
 * constructor runs the Realm query once and keeps the RealmResults, which getItemCount,
 * onBindViewHolder and the click handler all index into. Each row gets the HTML-parsed title and
 * category, plus a thumbnail that Universal Image Loader loads from a URL built around the video
 * id. A tap passes the video's title, id string, category and numeric id to the listener.
 * setOnFavVidListener reports an empty result to the listener as soon as it is set.
 */
package com.normetra.nepalivideosapp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.models.NepaliVideo;

import io.realm.Realm;
import io.realm.RealmResults;

public class FavoriteVideoAdapter extends RecyclerView.Adapter<FavoriteVideoAdapter.ProjectViewHolder> {

    private Context mContext;

    RealmResults<NepaliVideo> mVideoList;

    OnFavVidListener mListener;

    private  DisplayImageOptions options;


    public FavoriteVideoAdapter(Context ctx) {

        this.mContext = ctx;
        Realm realm = Realm.getInstance(ctx);

        // The field is named as a string, so it must match a field of the NepaliVideo model for
        // Realm to accept the query.
        this.mVideoList = realm.where(NepaliVideo.class).equalTo("isFavorite",true).findAll();


        if(this.mVideoList.size() == 0) {

            if(this.mListener != null)
                this.mListener.onEmptyDetected();
        }

        // One set of options serves every row. The vid_overlay drawable shows while an image
        // loads, and decoded images are cached both in memory and on disk. RGB_565 stores two
        // bytes per pixel instead of four, and it has no alpha channel.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.vid_overlay)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();



    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_item, parent, false);

        return new ProjectViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        // Title and category are parsed as HTML, so entities such as &amp; show as their
        // characters.
        holder.tvTitle.setText(Html.fromHtml(this.mVideoList.get(position).getTitle()));

        holder.tvDescription.setText(Html.fromHtml(this.mVideoList.get(position).getCat()));

        // The URL is a fixed prefix, then the getVid() value, then a fixed file name. Because
        // caching is on, a row scrolled back into view reuses the image already loaded.
        ImageLoader.getInstance().displayImage("http://img.youtube.com/vi/"+ this.mVideoList.get(position).getVid() + "/0.jpg",holder.ivThumb, options);



    }

    @Override
    public int getItemCount() {
        return this.mVideoList.size();
    }



    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.ivThumb)
        ImageView ivThumb;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvDescription)
        TextView tvDescription;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NepaliVideo video = mVideoList.get(getAdapterPosition());

            // The listener is optional here; with none set, a tap does nothing.
            if(mListener != null) {
                mListener.onVideoDetailRequested(video.getTitle(), video.getVid(), video.getCat(), video.getId());

            }
        }
    }


    public void setOnFavVidListener(OnFavVidListener mListener) {
        this.mListener = mListener;
        // The constructor found any empty result before a listener could be set.
        if(this.mVideoList.size() == 0)
            this.mListener.onEmptyDetected();
    }


    public interface OnFavVidListener {
        void onVideoDetailRequested(String videoTitle, String youtubeId, String cat, int id);
        void onEmptyDetected();
    }
}

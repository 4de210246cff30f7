/*
 * Shows a list of TGVideo items for a category and forwards taps. The constructor stores the
 * caller's list by reference and builds image options shared by every row. getItemCount,
 * onBindViewHolder and the click handler all index into that list, so the caller must notify the
 * adapter after changing it. Each row shows the HTML-parsed title and category and a thumbnail
 * that Universal Image Loader fetches from a URL built from the video id. A tap passes the title,
 * id string, category and numeric id to the listener, if one is set.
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
import com.normetra.nepalivideosapp.models.TGVideo;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ProjectViewHolder> {

    private Context mContext;

    ArrayList<TGVideo> mVideoList;

    private OnVideoClickListener mListener;

    private  DisplayImageOptions options;

    public VideoAdapter(ArrayList<TGVideo> videoArrayList) {

        this.mVideoList = videoArrayList;

        // Created once and reused for every row. The vid_overlay drawable is the placeholder while
        // loading, and results are cached in memory and on disk. RGB_565 uses two bytes per pixel
        // and drops alpha.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.vid_overlay)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();


    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row layout differs from the search and bookmark lists, but it must still contain
        // ivThumb, tvTitle and tvDescription for the binder to succeed.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);

        return new ProjectViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        // Title and category are parsed as HTML, so entities such as &amp; render as characters.
        holder.tvTitle.setText(Html.fromHtml(this.mVideoList.get(position).getTitle()));

        holder.tvDescription.setText(Html.fromHtml(this.mVideoList.get(position).getCat()));

        // The URL puts the getVid() value between a fixed prefix and a fixed file name. The image
        // loads asynchronously, and with caching on it is reused when the row is bound again.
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
            // Reads the video at the holder's current adapter position, so a recycled holder
            // always reports the row it currently displays.
            TGVideo video = mVideoList.get(getAdapterPosition());

            if(mListener != null) {
                mListener.onVideoDetailRequested(video.getTitle(),video.getVid(),video.getCat(),video.getId());

            }
        }
    }


    /**
     * Replaces any earlier listener; null turns tap reporting off.
     */
    public void setOnVideoClickListener(OnVideoClickListener mListener) {
        this.mListener = mListener;
    }


    public interface OnVideoClickListener {
        void onVideoDetailRequested(String videoTitle, String youtubeId, String cat, int id);
    }
}

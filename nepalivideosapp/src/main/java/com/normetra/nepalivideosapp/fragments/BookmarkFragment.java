/*
 * Shows the user's bookmarked videos in a list, where a swipe to the right removes a bookmark and
 * a snackbar offers to undo it. onAttach stores the activity. onCreateView binds the views, builds
 * the adapter and opens the Realm instance, and onDestroyView closes that instance, so swipes
 * touch the database only between those two calls. Tapping a row opens the video detail screen,
 * and each removal or undo is logged to Flurry with the video title.
 */
package com.normetra.nepalivideosapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.normetra.nepalivideosapp.MainActivity;
import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.VideoDetailActivity;
import com.normetra.nepalivideosapp.adapters.FavoriteVideoAdapter;
import com.normetra.nepalivideosapp.models.NepaliVideo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class BookmarkFragment extends Fragment {

  /**
   * Set in onAttach and used as the context for the layout manager, the adapter, Realm and the
   * detail intent.
   */
  private Activity mActivity;

  @Bind(R.id.rvVideoList)
  RecyclerView mVideoRecyclerView;

  @Bind(R.id.tvEmptyVideos)
  TextView mEmptyVideos;

  FavoriteVideoAdapter adapter;

  private Realm realm;

  public static BookmarkFragment newInstance() {
    return new BookmarkFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_bookmarks, container, false);
    ButterKnife.bind(this, v);
    // Hidden at first; in this fragment only the adapter's onEmptyDetected call makes it visible.
    mEmptyVideos.setText(Html.fromHtml("<b>No favorite videos yet.</b>"));
    mEmptyVideos.setVisibility(View.GONE);
    mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    adapter = new FavoriteVideoAdapter(mActivity);
    adapter.setOnFavVidListener(favVidListener);
    mVideoRecyclerView.setAdapter(adapter);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
    itemTouchHelper.attachToRecyclerView(mVideoRecyclerView);
    // Opened here and closed in onDestroyView, so each view lifetime holds one Realm instance.
    realm = Realm.getInstance(mActivity);
    return v;
  }

  /**
   * Handles row taps and the adapter's empty signal. A tap puts the row's id, video id, category
   * and title into the extras of the intent that opens VideoDetailActivity.
   */
  FavoriteVideoAdapter.OnFavVidListener favVidListener = new FavoriteVideoAdapter.OnFavVidListener() {
    @Override
    public void onVideoDetailRequested(String videoTitle, String videoId, String category, int
        id) {
      Intent intent = new Intent(mActivity, VideoDetailActivity.class);
      intent.putExtra("com.normetra.nepalivideosapp.ID", id);
      intent.putExtra("com.normetra.nepalivideosapp.VIDEO_ID", videoId);
      intent.putExtra("com.normetra.nepalivideosapp.CATEGORY", category);
      intent.putExtra("com.normetra.nepalivideosapp.TITLE", videoTitle);
      startActivity(intent);
    }

    @Override
    public void onEmptyDetected() {
      mEmptyVideos.setVisibility(View.VISIBLE);
    }
  };

  /**
   * Dragging and swiping are both limited to the right, but onMove returns false, so rows never
   * reorder and only a swipe has an effect.
   */
  ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper
      .SimpleCallback(ItemTouchHelper.RIGHT, ItemTouchHelper.RIGHT) {
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
      int positionSwiped = viewHolder.getAdapterPosition();
      // The swiped position is used as an index into a fresh query of favorites, so the adapter
      // must list favorites in the same order as this query. For example, swiping the third row
      // clears the flag on results.get(2).
      RealmResults<NepaliVideo> results = realm.where(NepaliVideo.class).equalTo("isFavorite", true).findAll();
      // Realm accepts changes to managed objects only inside a transaction, so the flag is changed
      // between begin and commit.
      realm.beginTransaction();
      final NepaliVideo videoRemoved = results.get(positionSwiped);
      videoRemoved.setIsFavorite(false);
      realm.commitTransaction();
      // Setting the adapter again makes the RecyclerView rebind every row, so the list is redrawn
      // from the changed data.
      mVideoRecyclerView.setAdapter(adapter);
      Map<String, String> eventParams = new HashMap<>();
      eventParams.put("Video", videoRemoved.getTitle());
      FlurryAgent.logEvent("Removed Bookmark", eventParams);
      // The undo action keeps a reference to videoRemoved. It sets the flag back in its own
      // transaction and refreshes the list in the same way.
      Snackbar snackbar = Snackbar.make(mVideoRecyclerView, "Removed Bookmark", Snackbar.LENGTH_LONG)
          .setAction("Undo", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              realm.beginTransaction();
              videoRemoved.setIsFavorite(true);
              realm.commitTransaction();
              mVideoRecyclerView.setAdapter
                  (adapter);
              Map<String, String> eventParams = new HashMap<>();
              eventParams.put("Video", videoRemoved.getTitle());
              FlurryAgent.logEvent("Undo Remove Bookmark", eventParams);
            }
          });
      snackbar.show();
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    realm.close();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the host activity is not MainActivity.
    this.mActivity = (MainActivity) activity;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}

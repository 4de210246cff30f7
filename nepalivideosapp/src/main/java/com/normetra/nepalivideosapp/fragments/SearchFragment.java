/*
 * Runs keyword searches against the videos API and shows the results one page at a time.
 * Submitting a query resets the search to page 1, and pulling up from the bottom of the list
 * requests the next page. Both paths go through searchVideos, whose callback replaces or extends
 * the shared result list, rebuilds the adapter and stops the refresh spinner. The page counter is
 * advanced before a request and moved back when the request fails or returns no videos, so the
 * next bottom pull asks for that page again. Tapping a result opens the video detail screen.
 */
package com.normetra.nepalivideosapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.normetra.nepalivideosapp.MainActivity;
import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.VideoDetailActivity;
import com.normetra.nepalivideosapp.adapters.SearchListAdapter;
import com.normetra.nepalivideosapp.interfaces.OnFragmentInteractionListener;
import com.normetra.nepalivideosapp.models.NepaliVideoResponse;
import com.normetra.nepalivideosapp.models.TGVideo;
import com.normetra.nepalivideosapp.network.ApiHelper;
import com.normetra.nepalivideosapp.network.NepaliVideosApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchFragment extends Fragment implements SearchView.OnQueryTextListener {

  private MainActivity mActivity;
  private OnFragmentInteractionListener mListener;

  /**
   * Page number of the latest request. Failures decrement it, so a failed first page leaves it at
   * 0, which is why searchVideos raises any value below 1 back to 1.
   */
  private int currentPage = 1;

  /**
   * Null until the first successful page-1 response assigns it; later pages are appended to it.
   */
  private ArrayList<TGVideo> mVideoList;

  private NepaliVideosApi mNepaliVideosApi;

  /**
   * Kept so that bottom pulls repeat the last submitted query when they load further pages.
   */
  private String mQuery;

  @Bind(R.id.rvVideoList)
  RecyclerView mVideoRecyclerView;

  @Bind(R.id.swipeRefreshLayout)
  SwipyRefreshLayout mSwipyRefreshLayout;

  @Bind(R.id.tvEmptyVideos)
  TextView mEmptyVideos;

  public static SearchFragment newInstance(String title) {
    return new SearchFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mNepaliVideosApi = new ApiHelper().getNepaliVideosApi();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search, null, false);
    ButterKnife.bind(this, view);
    mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull at the bottom loads more results. The counter is advanced first so that
        // searchVideos requests the following page, for example going from page 2 to page 3.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
          currentPage++;
          searchVideos();
        }
      }
    });
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    this.mQuery = query;
    // A new query starts again from the first page
    currentPage = 1;
    searchVideos();
    Map<String, String> eventParams = new HashMap<>();
    eventParams.put("Keyword", query);
    FlurryAgent.logEvent("Searched For", eventParams);
    // Returning false lets the SearchView run its own default submit handling as well.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    return false;
  }

  private void searchVideos() {
    // Guards against a counter left at zero or below by earlier decrements.
    if (currentPage < 1) {
      currentPage = 1;
    }
    mNepaliVideosApi.searchVideos(mQuery, currentPage, new Callback<NepaliVideoResponse>() {
      @Override
      public void success(NepaliVideoResponse nepaliVideoResponse, Response response) {
        if (nepaliVideoResponse != null) {
          if (nepaliVideoResponse.getVidz() != null) {
            ArrayList<TGVideo> newVideoAdded = nepaliVideoResponse.getVidz();
            // Pages after the first are appended to the existing list. Page 1 replaces the list,
            // so a new query drops the previous results.
            if (currentPage > 1) {
              for (int i = 0; i < newVideoAdded.size(); i++) {
                mVideoList.add
                    (newVideoAdded.get(i));
              }
            } else {
              mVideoList = nepaliVideoResponse.getVidz();
            }
            // A new adapter resets the scroll position. The first visible row is therefore
            // recorded before the swap, and for appended pages the list scrolls back to that row
            // plus one, keeping the reader near the point where they pulled.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) mVideoRecyclerView.getLayoutManager());
            int currentPosition = layoutManager.findFirstVisibleItemPosition();
            SearchListAdapter adapter = new SearchListAdapter(mVideoList);
            adapter.setOnVideoClickListener(videoClickListener);
            mVideoRecyclerView.setAdapter(adapter);
            if (currentPage > 1) {
              mVideoRecyclerView.getLayoutManager().scrollToPosition(currentPosition + 1);
            }
            mSwipyRefreshLayout.setRefreshing(false);
            mEmptyVideos.setVisibility(View.GONE);
          } else {
            // A response without videos is treated like a failure: the counter is rolled back so
            // the next pull requests the same page again.
            currentPage--;
            mSwipyRefreshLayout.setRefreshing(false);
          }
        } else {
          currentPage--;
          mSwipyRefreshLayout.setRefreshing(false);
        }
      }

      @Override
      public void failure(RetrofitError error) {
        // For example, a failed page 3 leaves the counter at 2, and the next bottom pull requests
        // page 3 again.
        currentPage--;
        mSwipyRefreshLayout.setRefreshing(false);
        mEmptyVideos.setText("No results for " + mQuery);
        mEmptyVideos.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Opens VideoDetailActivity with the tapped result's id, video id, category and title as extras,
   * the same extras that BookmarkFragment sends.
   */
  SearchListAdapter.OnVideoClickListener videoClickListener = new SearchListAdapter
      .OnVideoClickListener() {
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
  };

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // mActivity stays null when the host is not MainActivity. The listener cast below is required,
    // though: a host that does not implement OnFragmentInteractionListener gets a
    // ClassCastException naming that host.
    if (activity instanceof MainActivity) {
      this.mActivity = (MainActivity) activity;
    }
    try {
      mListener = (OnFragmentInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }
}

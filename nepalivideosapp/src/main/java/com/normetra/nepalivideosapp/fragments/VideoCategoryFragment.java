/*
 * Shows a scrollable, paged list of videos for one category. Cached videos appear at once, and
 * fresh data is loaded from the network on every resume and on each pull from the top or bottom;
 * the "Home" category uses the recent-videos call, and every other category uses the by-category
 * call. Page 1 replaces the list and is written to the cache, while later pages are appended to
 * it. After each successful load the adapter is rebuilt over the shared list. The lifecycle order
 * matters: onAttach sets the activity used as context, and onCreate sets the category and the API
 * before onCreateView and onResume use them.
 */
package com.normetra.nepalivideosapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.normetra.nepalivideosapp.CategoryActivity;
import com.normetra.nepalivideosapp.MainActivity;
import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.VideoDetailActivity;
import com.normetra.nepalivideosapp.adapters.VideoAdapter;
import com.normetra.nepalivideosapp.interfaces.OnFragmentInteractionListener;
import com.normetra.nepalivideosapp.models.NepaliVideoResponse;
import com.normetra.nepalivideosapp.models.TGVideo;
import com.normetra.nepalivideosapp.network.ApiHelper;
import com.normetra.nepalivideosapp.network.NepaliVideosApi;
import com.normetra.nepalivideosapp.utils.CacheHelper;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class VideoCategoryFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the category and onCreate reads it back.
     */
    private static final String VIDEO_CATEGORY = "category";

    /**
     * Must be non-null by onResume, since it is compared with "Home" through equals to choose
     * which endpoint to call.
     */
    private String category;

    @Bind(R.id.rvVideoList)
    RecyclerView mVideoRecyclerView;

    @Bind(R.id.swipeRefreshLayout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    @Bind(R.id.tvEmptyVideos)
    TextView mEmptyVideos;

    private OnFragmentInteractionListener mListener;
    /**
     * Backing data for the current adapter: page 1 replaces it with the response list, and later
     * pages add to it in place.
     */
    private ArrayList<TGVideo> mVideoList;
    private NepaliVideosApi mNepaliVideosApi;
    private Activity mActivity;
    /**
     * One-based page of the server listing. A top refresh or a resume resets it to 1, a bottom
     * refresh adds one, and any failed load subtracts one again.
     */
    private int currentPage = 1;
    /**
     * Index of the first visible item, saved before the adapter or layout manager is swapped so
     * the scroll position can be restored.
     */
    int currentPosition = 0;

    /**
     * Opens the detail screen, passing the clicked video's fields as extras under package-prefixed
     * keys.
     */
    VideoAdapter.OnVideoClickListener videoClickListener = new VideoAdapter.OnVideoClickListener() {
        @Override
        public void onVideoDetailRequested(String videoTitle, String videoId, String category, int id) {
            Intent intent = new Intent(mActivity,VideoDetailActivity.class);
            intent.putExtra("com.normetra.nepalivideosapp.ID", id);
            intent.putExtra("com.normetra.nepalivideosapp.VIDEO_ID", videoId);
            intent.putExtra("com.normetra.nepalivideosapp.CATEGORY", category);
            intent.putExtra("com.normetra.nepalivideosapp.TITLE", videoTitle);
            startActivity(intent);
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param category Category of the VideoFragment.
     * @return A new instance of fragment VideoCategoryFragment.
     */
    public static VideoCategoryFragment newInstance(String category) {
        // The category goes into the arguments bundle, which the framework restores when it
        // recreates the fragment.
        VideoCategoryFragment fragment = new VideoCategoryFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so state must
     * travel in the arguments.
     */
    public VideoCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the constructor is called directly, in which case category
        // stays null.
        if (getArguments() != null)
            category = getArguments().getString(VIDEO_CATEGORY);
        mNepaliVideosApi = new ApiHelper().getNepaliVideosApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_video_category, container, false);
        ButterKnife.bind(this, v);
        // Portrait gets a single column; any other orientation gets a two-column grid.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        else
            mVideoRecyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
        // Showing the cached list first lets content appear before the network call in onResume
        // returns.
        ArrayList<TGVideo> vidFromCache = CacheHelper.getVideosFromCache(mActivity,category);
        if(vidFromCache != null)
            mVideoList = vidFromCache;
        else
            mVideoList = new ArrayList<>();
        VideoAdapter adapter = new VideoAdapter(mVideoList);
        adapter.setOnVideoClickListener(videoClickListener);
        mVideoRecyclerView.setAdapter(adapter);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull starts over at page 1. A bottom pull asks for the next page, so with
                // page 3 loaded it requests page 4.
                if( direction == SwipyRefreshLayoutDirection.TOP){
                    currentPage = 1;
                    if(category.equals("Home"))
                        getRecentVideos();
                    else
                        getVideos();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    currentPage++;
                    if(category.equals("Home"))
                        getRecentVideos();
                    else
                        getVideos();
                }
            }
        });
        // The placeholder is visible only while the list is empty, and a successful load hides it.
        mEmptyVideos.setText(Html.fromHtml("<b>Please wait.. Loading Videos.</b>"));
        if(mVideoList.size()==0)
            mEmptyVideos.setVisibility(View.VISIBLE);
        else
            mEmptyVideos.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // mActivity is the context used by onCreateView and the callbacks, and the lifecycle runs
        // onAttach before either of them.
        if (activity instanceof MainActivity){
            mActivity = activity;
        } else {
            mActivity = (CategoryActivity)activity;
        }

        // The cast is rethrown with a message naming the activity, so a host that lacks the
        // interface fails at attach time.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from the detail screen loads page 1 again, as a top
        // pull does.
        super.onResume();
        currentPage = 1;
        if(category.equals("Home"))
            getRecentVideos();
        else
            getVideos();
    }

    /**
     * Resets a page of 0 or below, which the decrements on failure can leave behind, to 1.
     */
    private void getRecentVideos(){
        if (currentPage <1){
            currentPage = 1;
        }
        mNepaliVideosApi.getRecentVideos(category,currentPage,new Callback<NepaliVideoResponse>() {
            @Override
            public void success(NepaliVideoResponse nepaliVideoResponse, Response response) {
                // A response with no body, or with no video list, rolls the page back just as a
                // network failure does.
                if(nepaliVideoResponse != null){//check if the call is really successful
                    if(nepaliVideoResponse.getVidz()!= null){
                        ArrayList<TGVideo> newVideoAdded = nepaliVideoResponse.getVidz();
                        // Only page 1 is written to the cache, so the cache always holds the
                        // newest first page and never appended pages.
                        if(currentPage > 1){
                            for(int i=0;i<newVideoAdded.size();i++){
                                mVideoList.add(newVideoAdded.get(i));
                            }
                        } else {
                            CacheHelper.cacheJson(mActivity,category,nepaliVideoResponse);
                            mVideoList = nepaliVideoResponse.getVidz();
                        }

                        // The cast also works in landscape, because GridLayoutManager extends
                        // LinearLayoutManager.
                        LinearLayoutManager layoutManager = (LinearLayoutManager)mVideoRecyclerView.getLayoutManager();
                        int currentPosition = layoutManager.findFirstVisibleItemPosition();

                        // Replacing the adapter resets the scroll position, which is why the
                        // position is read before this step and restored after it.
                        VideoAdapter adapter = new VideoAdapter(mVideoList);
                        adapter.setOnVideoClickListener(videoClickListener);
                        mVideoRecyclerView.setAdapter(adapter);

                        // Scrolls one item past the old first visible item; for example, a first
                        // visible item of 12 scrolls to 13 once the new page is added.
                        if(currentPage > 1){
                            mVideoRecyclerView.getLayoutManager().scrollToPosition(currentPosition+1);
                        }

                        mSwipyRefreshLayout.setRefreshing(false);
                        mEmptyVideos.setVisibility(View.GONE);
                    } else {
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
                // Undoes the page step from the bottom pull, stops the spinner and shows a short
                // message, while the list keeps its current contents.
                currentPage--;
                mSwipyRefreshLayout.setRefreshing(false);
                Snackbar.make(mVideoRecyclerView,"Failed to get Videos",Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same flow as getRecentVideos but fetches by category, and it saves the first
     * visible position in the currentPosition field.
     */
    private void getVideos(){
        if (currentPage <1){
            currentPage = 1;
        }

        mNepaliVideosApi.getVideosByCategory(category,currentPage,new Callback<NepaliVideoResponse>() {
            @Override
            public void success(NepaliVideoResponse nepaliVideoResponse, Response response) {
                if(nepaliVideoResponse != null){//check if the call is really successful
                    if(nepaliVideoResponse.getVidz()!= null){
                        ArrayList<TGVideo> newVideoAdded = nepaliVideoResponse.getVidz();
                        if(currentPage > 1){
                            for(int i=0;i<newVideoAdded.size();i++){
                                mVideoList.add(newVideoAdded.get(i));
                            }
                        } else {
                            CacheHelper.cacheJson(mActivity,category,nepaliVideoResponse);
                            mVideoList = nepaliVideoResponse.getVidz();
                        }

                        LinearLayoutManager layoutManager = (LinearLayoutManager)mVideoRecyclerView.getLayoutManager();
                        // Stored in the field, so onConfigurationChanged later overwrites the same
                        // value.
                        currentPosition = layoutManager.findFirstVisibleItemPosition();

                        VideoAdapter adapter = new VideoAdapter(mVideoList);
                        adapter.setOnVideoClickListener(videoClickListener);
                        mVideoRecyclerView.setAdapter(adapter);

                        if(currentPage > 1){
                            mVideoRecyclerView.getLayoutManager().scrollToPosition(currentPosition+1);
                        }

                        mSwipyRefreshLayout.setRefreshing(false);
                        mEmptyVideos.setVisibility(View.GONE);
                    } else {
                        currentPage--;
                        mSwipyRefreshLayout.setRefreshing(false);
                    }
                }  else {
                    currentPage--;
                    mSwipyRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                currentPage--;
                mSwipyRefreshLayout.setRefreshing(false);
                Snackbar.make(mVideoRecyclerView,"Failed to get Videos",Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reached only when the hosting activity handles configuration changes itself instead of being
     * recreated. It swaps the layout manager and restores the first visible item.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayoutManager layoutManager = (LinearLayoutManager)mVideoRecyclerView.getLayoutManager();
        currentPosition = layoutManager.findFirstVisibleItemPosition();
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            mVideoRecyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
            // Restores the position only when it is a valid index, so an empty list or an index of
            // -1 from findFirstVisibleItemPosition is not used as an out-of-range target.
            if(currentPosition < mVideoList.size())
                mVideoRecyclerView.getLayoutManager().scrollToPosition(currentPosition);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            if(currentPosition < mVideoList.size())
                mVideoRecyclerView.getLayoutManager().scrollToPosition(currentPosition);
        }
    }

}

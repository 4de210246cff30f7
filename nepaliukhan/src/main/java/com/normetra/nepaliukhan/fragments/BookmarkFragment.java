/*
 * Shows favorite ukhans in a list where swiping a row right unmarks it, with a Snackbar action
 * that marks it again. onAttach keeps the host activity as the Context used later. onCreateView
 * binds the views, wires the adapter, its listener and the swipe helper, and opens the Realm
 * instance that the swipe and undo handlers write through. onDestroyView closes that instance. The
 * adapter reports taps, which open the detail screen, and reports when it finds no rows.
 */
package com.normetra.nepaliukhan.fragments;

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

import com.normetra.nepaliukhan.MainActivity;
import com.normetra.nepaliukhan.R;
import com.normetra.nepaliukhan.UkhanDetailActivity;
import com.normetra.nepaliukhan.adapters.FavoriteUkhanAdapter;
import com.normetra.nepaliukhan.models.local.UkhanData;
import com.normetra.nepaliukhan.utils.Constants;

import io.realm.Realm;
import io.realm.RealmResults;

public class BookmarkFragment extends Fragment {


    @Bind(R.id.itemList)
    RecyclerView mItemRecyclerView;

    @Bind(R.id.tvEmptyText)
    TextView mEmptyText;

    private Activity mActivity;
    /**
     * A tap passes the ukhan id to UkhanDetailActivity as the EXTRA_ID extra. onEmptyDetected only
     * reveals the empty message, which onCreateView hides at first.
     */
    FavoriteUkhanAdapter.OnFavClickListener favClickListener = new FavoriteUkhanAdapter.OnFavClickListener() {

        @Override
        public void onDetailRequested(String id) {
            Intent intent = new Intent(mActivity, UkhanDetailActivity.class);
            intent.putExtra(Constants.EXTRA_ID,id);

            startActivity(intent);
        }

        @Override
        public void onEmptyDetected() {
            mEmptyText.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Usable from its opening in onCreateView until onDestroyView closes it; every favorite write
     * in this class goes through it.
     */
    private Realm realm;
    FavoriteUkhanAdapter adapter;

    public BookmarkFragment() {
        // Required empty public constructor
    }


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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        ButterKnife.bind(this,v);
        // Stays hidden until the adapter calls onEmptyDetected.
        mEmptyText.setText(Html.fromHtml("<b>No favorite ukhans yet.</b>"));
        mEmptyText.setVisibility(View.GONE);

        mItemRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new FavoriteUkhanAdapter(mActivity,mItemRecyclerView);
        adapter.setOnFavClickListener(favClickListener);
        mItemRecyclerView.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mItemRecyclerView);

        // Opened after the adapter is set up but before any swipe can reach onSwiped, which
        // queries it.
        realm = Realm.getInstance(mActivity);
        return v ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host is not a MainActivity. onAttach runs before
        // onCreateView, so mActivity is set before the views and Realm use it.
        mActivity = (MainActivity) activity;

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * RIGHT is the only swipe direction. onMove returning false means a drag never reorders rows.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.RIGHT, ItemTouchHelper.RIGHT) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            // The adapter position indexes a fresh query of favorites, so rows must appear in the
            // same order as this query. For example, swiping the third row unmarks
            // likedUkhans.get(2).
            final int positionSwiped = viewHolder.getAdapterPosition();
            final RealmResults<UkhanData> likedUkhans;
            likedUkhans = realm.where(UkhanData.class)
                    .equalTo("isFavorite",true).findAll();

            // Realm accepts changes to a managed object only inside a transaction, so the flag is
            // flipped between begin and commit.
            realm.beginTransaction();
            final UkhanData ukhanRemoved = likedUkhans.get(positionSwiped);
            ukhanRemoved.setFavorite(false);
            realm.commitTransaction();
            // Setting the same adapter again makes the RecyclerView drop its views and rebind
            // every row, which also clears the row view the swipe moved off screen.
            mItemRecyclerView.setAdapter(adapter);
            Snackbar.make(mItemRecyclerView,"Removed Bookmark", Snackbar.LENGTH_LONG)
                    .setAction("Undo", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Undo writes through the same object captured at swipe time. It needs
                            // its own transaction, because the first one is already committed.
                            realm.beginTransaction();
                            ukhanRemoved.setFavorite(true);
                            realm.commitTransaction();
                            mItemRecyclerView.setAdapter(adapter);

                        }
                    }).show();
        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }


}

/*
 * Shows the trending entries as a single-column list in the category_fragment layout. onCreateView
 * inflates the layout, calls Shared.get_TrendingList and then refreshpage. refreshpage builds a
 * TrendingAdapter over Shared.cat_trending_resource. As an UpdateFragment, the list can be rebuilt
 * on demand after that first pass.
 */
package com.zenlenix.naturedualphoto.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.crash.FirebaseCrash;
import com.zenlenix.naturedualphoto.Category.TrendingAdapter;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.Utility.Shared;

public class TrendingFragment extends Fragment implements UpdateFragment {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private View v;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        try {
            v = inflater.inflate(R.layout.category_fragment, container, false);

            mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

            // Called before refreshpage, so the adapter is built only after this load step.
            Shared.get_TrendingList(getActivity());

            refreshpage();
        } catch (Exception ex)
        {
            // Covers failures from the load call and from refreshpage alike, and still returns v.
            FirebaseCrash.logcat(Log.ERROR, "TrendingFragment", "Exception caught");
            FirebaseCrash.report(ex);

        }
        return v;
    }

    @Override
    public void refreshpage() {

        // A span count of 1 lays the GridLayoutManager out as a single column, one item per row.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TrendingAdapter(getActivity(), Shared.cat_trending_resource);
        mRecyclerView.setAdapter(mAdapter);
    }
}

/*
 * Shows the double-frame category resources as a two-column grid in the category_fragment layout.
 * onCreateView inflates the layout, calls Shared.get_CatlistResource, and then attaches a
 * GridLayoutManager and a CategoryResourceAdapter over Shared.cat_list_resource. This class does
 * not implement UpdateFragment, so the grid is set up only inside onCreateView.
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
import com.zenlenix.naturedualphoto.Category.CategoryResourceAdapter;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.Utility.Shared;

public class DoubleFrameFragment extends Fragment {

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

            // Must run before the adapter is built on the next lines, because that adapter reads
            // Shared.cat_list_resource.
            Shared.get_CatlistResource(getActivity());

            mLayoutManager = new GridLayoutManager(getActivity(), 2);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new CategoryResourceAdapter(getActivity(), Shared.cat_list_resource);
            mRecyclerView.setAdapter(mAdapter);
        } catch (Exception ex)
        {
            // On any failure, v keeps whatever it held before: null on the first creation if
            // inflation failed.
            FirebaseCrash.logcat(Log.ERROR, "CategoryFregment", "Exception caught");
            FirebaseCrash.report(ex);
        }
        return v;
    }
}

/*
 * Shows the single-frame category resources as a two-column grid in the category_fragment layout.
 * onCreateView inflates the layout, calls Shared.get_CatSinglelistResource, and then binds a
 * CategoryResourceAdapter over Shared.cat_single_list_resource. Its structure matches the
 * double-frame fragment and differs only in the Shared load call and the list it passes.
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

public class SingleFrameFragment extends Fragment {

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

            // Runs before the adapter reads Shared.cat_single_list_resource a few lines below.
            Shared.get_CatSinglelistResource(getActivity());

            mLayoutManager = new GridLayoutManager(getActivity(), 2);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new CategoryResourceAdapter(getActivity(), Shared.cat_single_list_resource);
            mRecyclerView.setAdapter(mAdapter);
        } catch (Exception ex)
        {
            // Failures are logged and reported under the same tag the double-frame fragment uses,
            // and onCreateView then returns v unchanged.
            FirebaseCrash.logcat(Log.ERROR, "CategoryFregment", "Exception caught");
            FirebaseCrash.report(ex);
        }
        return v;
    }
}

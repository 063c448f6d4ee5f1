/*
 * Shows the collage entries as a three-column grid inside the shared category_fragment layout.
 * onCreateView inflates the layout, finds the RecyclerView, calls Shared.get_CollageList and then
 * refreshpage. refreshpage builds a new GridLayoutManager and a CollageAdapter over
 * Shared.collage_list. refreshpage is also the UpdateFragment hook, so the grid can be rebuilt
 * later from whatever that list holds then.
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
import com.zenlenix.naturedualphoto.Category.CollageAdapter;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.Utility.Shared;

public class CollageFragment extends Fragment implements UpdateFragment {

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

            Shared.get_CollageList(getActivity());

            // Runs after the Shared load call, so the adapter is built only once that call has
            // returned. Any exception is reported to FirebaseCrash, and the view is still
            // returned.
            refreshpage();
        } catch (Exception ex) {
            FirebaseCrash.logcat(Log.ERROR, "CollageFragment", "Exception caught");
            FirebaseCrash.report(ex);

        }
        return v;
    }

    /**
     * Depends on mRecyclerView, which onCreateView sets, so it must not run before the view
     * exists. Each call replaces both the layout manager and the adapter.
     */
    @Override
    public void refreshpage() {

        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CollageAdapter(getActivity(), Shared.collage_list);
        mRecyclerView.setAdapter(mAdapter);
    }
}

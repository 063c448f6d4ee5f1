/*
 * Shows the more-apps entries as a two-column grid in the category_fragment layout. onCreateView
 * inflates the layout, calls Shared.get_MoreApps and then refreshpage. refreshpage wraps
 * Shared.more_apps_list in a new MoreAppsAdapter. As an UpdateFragment, the grid can be rebuilt
 * again later through refreshpage without inflating the layout again.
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
import com.zenlenix.naturedualphoto.Category.MoreAppsAdapter;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.Utility.Shared;

public class MoreAppsFragment extends Fragment implements UpdateFragment {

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

            // Called before refreshpage so that the adapter is created only after this load step.
            Shared.get_MoreApps(getActivity());

            refreshpage();
        } catch (Exception ex)
        {
            // Exceptions from inflation, the load call or refreshpage all land here. They are
            // reported, and v is returned as it stands.
            FirebaseCrash.logcat(Log.ERROR, "MoreAppdFragment", "Exception caught");
            FirebaseCrash.report(ex);
        }
        return v;
    }

    /**
     * Needs mRecyclerView from onCreateView. Each call installs a fresh two-span layout manager
     * and adapter over the current Shared.more_apps_list.
     */
    @Override
    public void refreshpage() {

        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MoreAppsAdapter(getActivity(), Shared.more_apps_list);
        mRecyclerView.setAdapter(mAdapter);
    }
}

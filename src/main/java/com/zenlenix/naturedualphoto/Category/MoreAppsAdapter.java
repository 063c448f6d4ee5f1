/*
 * Shows a grid of other apps, each tile with a name in a custom font and an icon drawable, from a
 * list of MoreAppsItems. Tapping a tile logs a "more_apps" event with the app's name to Firebase
 * Analytics and Flurry, then opens the store details page for that app's link. Unlike the category
 * adapters, it writes nothing into Shared.
 */
package com.zenlenix.naturedualphoto.Category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.Utility.Shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder>
{
	private ArrayList<MoreAppsItems> catItems;
	private Context mContext;
	private Typeface font = null;
	private FirebaseAnalytics mFirebaseAnalytics;

	public MoreAppsAdapter(Context context, ArrayList<MoreAppsItems> DataSet)
	{
		this.catItems = DataSet;
		this.mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// These are set for each new holder, before any click can reach TrackEvent, which uses the
		// analytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
		font = Typeface.createFromAsset(mContext.getAssets(),"fonts/Coiny.ttf");

		View v = LayoutInflater.from(mContext).inflate(R.layout.image_grid_with_title_row, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position)
	{
		holder.mTileImage.setText(catItems.get(position).getStr_AppName());
		holder.mTileImage.setTypeface(font);
		// The progress bar is hidden at bind because the icon is a local resource set
		// synchronously.
		holder.mProgress.setVisibility(View.GONE);

		holder.mImage.setImageResource(catItems.get(position).getStr_AppICon());

		holder.rl_category.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Both events report the tapped app's name.
				TrackEvent(catItems.get(position).getStr_AppName(), Shared.str_catID);
				FlurryEvent(catItems.get(position).getStr_AppName(), Shared.str_catID);

				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id="+ catItems.get(position).getStr_AppLink()));
				// Android requires this flag when an activity is started from a Context that is
				// not an Activity, so the call also works if the adapter was given an application
				// context.
				browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(browserIntent);
			}
		});

	}

	@Override
	public int getItemCount()
	{
		return catItems.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		public TextView mTileImage;
		public ImageView mImage;
		public ProgressBar mProgress;
		public RelativeLayout rl_category;

		public ViewHolder(View v)
		{
			super(v);
			mTileImage = (TextView) v.findViewById(R.id.title_imgeOne);
			mImage = (ImageView) v.findViewById(R.id.imageOne);
			mProgress =(ProgressBar)v.findViewById(R.id.pbrOne);
			rl_category = (RelativeLayout)v.findViewById(R.id.rlOne);
		}
	}

	private void TrackEvent(String catName, String catID)
	{
		Bundle params = new Bundle();
		params.putString("app_name", catName);

		mFirebaseAnalytics.logEvent("more_apps", params);
	}

	private void FlurryEvent(String catName, String catID)
	{
		Map<String, String> articleParams = new HashMap<String, String>();
		articleParams.put("app_name", catName);

		FlurryAgent.logEvent("more_apps", articleParams, true);
		FlurryAgent.endTimedEvent("more_apps");
	}
}

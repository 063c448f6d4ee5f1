/*
 * Shows trending category tiles in a RecyclerView using the same CategoryResourceItems and tap
 * handling as CategoryResourceAdapter, but it inflates a different row layout and routes by
 * category ID. A tap copies the item's fields into static fields of Shared, clears
 * Shared.cat_frame_resource_list and logs a "category" event to Firebase Analytics and Flurry. It
 * then starts CollageGridActivity when the ID is "2" and FrameActivity otherwise. Neither Intent
 * carries extras, so the chosen category is available only through Shared.
 */
package com.zenlenix.naturedualphoto.Category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.zenlenix.naturedualphoto.CollageGridActivity;
import com.zenlenix.naturedualphoto.FrameActivity;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.Utility.Shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.ViewHolder>
{
	private ArrayList<CategoryResourceItems> catItems;
	private Context mContext;
	private Typeface font = null;
	private FirebaseAnalytics mFirebaseAnalytics;

	public TrendingAdapter(Context context, ArrayList<CategoryResourceItems> DataSet)
	{
		this.catItems = DataSet;
		this.mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Both fields are reassigned for each new holder. TrackEvent needs mFirebaseAnalytics to
		// be set, which is guaranteed because a click can only come from a holder created here.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
		font = Typeface.createFromAsset(mContext.getAssets(),"fonts/Coiny.ttf");

		View v = LayoutInflater.from(mContext).inflate(R.layout.image_grid_popular_row, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position)
	{
		holder.mTileImage.setText(catItems.get(position).getStr_CatName());
		holder.mTileImage.setTypeface(font);
		holder.mProgress.setVisibility(View.GONE);

		holder.mImage.setImageResource(catItems.get(position).getStr_CatImagePath());

		holder.rl_category.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// position is fixed at bind time; the fields are written to Shared before logging,
				// so the events report this item's name and ID.
				Shared.str_cat_name = catItems.get(position).getStr_CatName();
				Shared.str_cat_frame_count = catItems.get(position).getStr_CatFrameCount();
				Shared.str_cat_file_link = catItems.get(position).getStr_CatFileLink();
				Shared.str_catID = catItems.get(position).getStr_CatID();
				Shared.str_catDisplayID = catItems.get(position).getStr_CatDisplayID();
				Shared.cat_frame_resource_list.clear();

				TrackEvent(Shared.str_cat_name, Shared.str_catID);
				FlurryEvent(Shared.str_cat_name, Shared.str_catID);

				// The ID is compared as text, so an ID of "2" opens the collage grid, while "02",
				// "12" or an empty ID fall through to FrameActivity.
				if(Shared.str_catID.equalsIgnoreCase("2"))
				{
					Intent i= new Intent(mContext, CollageGridActivity.class);
					mContext.startActivity(i);
				}
				else
				{
					Intent i= new Intent(mContext, FrameActivity.class);
					mContext.startActivity(i);
				}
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
		params.putString("category_name", catName);
		params.putString("category_id", catID);

		mFirebaseAnalytics.logEvent("category", params);
	}

	private void FlurryEvent(String catName, String catID)
	{
		Map<String, String> articleParams = new HashMap<String, String>();
		articleParams.put("category_name", catName);
		articleParams.put("category_id", catID);

		// Passing true opens a timed event and the next call ends it, so each tap records a start
		// and an end together.
		FlurryAgent.logEvent("category", articleParams, true);
		FlurryAgent.endTimedEvent("category");
	}
}

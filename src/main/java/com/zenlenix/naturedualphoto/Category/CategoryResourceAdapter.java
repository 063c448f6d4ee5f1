/*
 * Shows category tiles in a RecyclerView, each with a title in a custom font and a drawable image,
 * from a list of CategoryResourceItems passed in by the caller. When a tile is tapped, that item's
 * name, frame count, file link, ID and display ID are copied into static fields of Shared, and
 * Shared.cat_frame_resource_list is emptied. The choice is then logged to Firebase Analytics and
 * Flurry, and FrameActivity is started with an Intent that carries no extras. The chosen category
 * therefore reaches the next screen only through Shared.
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
import com.zenlenix.naturedualphoto.FrameActivity;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.Utility.Shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryResourceAdapter extends RecyclerView.Adapter<CategoryResourceAdapter.ViewHolder> 
{
	/**
	 * The caller's list is held by reference, not copied, so changes to it show on screen only
	 * after the adapter is notified.
	 */
	private ArrayList<CategoryResourceItems> catItems;
	private Context mContext;
	private Typeface font = null;
	private FirebaseAnalytics mFirebaseAnalytics;

	public CategoryResourceAdapter(Context context, ArrayList<CategoryResourceItems> DataSet) 
	{
		this.catItems = DataSet;
		this.mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
		// Analytics and font are set here rather than in the constructor, and are reassigned for
		// each new view holder. TrackEvent depends on this having run, which holds because clicks
		// only come from holders created here.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
		font = Typeface.createFromAsset(mContext.getAssets(),"fonts/Coiny.ttf");

		View v = LayoutInflater.from(mContext).inflate(R.layout.image_grid_with_title_row, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) 
	{
		holder.mTileImage.setText(catItems.get(position).getStr_CatName());
		holder.mTileImage.setTypeface(font);
		// The progress bar is always hidden, since the image comes from a local drawable resource
		// that is set synchronously.
		holder.mProgress.setVisibility(View.GONE);

		holder.mImage.setImageResource(catItems.get(position).getStr_CatImagePath());

		holder.rl_category.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// position is the value captured when this holder was bound. All five values are
				// written before the events fire, so the events read this item's name and ID from
				// Shared.
				Shared.str_cat_name = catItems.get(position).getStr_CatName();
				Shared.str_cat_frame_count = catItems.get(position).getStr_CatFrameCount();
				Shared.str_cat_file_link = catItems.get(position).getStr_CatFileLink();
				Shared.str_catID = catItems.get(position).getStr_CatID();
				Shared.str_catDisplayID = catItems.get(position).getStr_CatDisplayID();
				Shared.cat_frame_resource_list.clear();

				TrackEvent(Shared.str_cat_name, Shared.str_catID);
				FlurryEvent(Shared.str_cat_name, Shared.str_catID);

				Intent i= new Intent(mContext, FrameActivity.class);
				mContext.startActivity(i);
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

		FlurryAgent.logEvent("category", articleParams, true);
		FlurryAgent.endTimedEvent("category");
	}
}

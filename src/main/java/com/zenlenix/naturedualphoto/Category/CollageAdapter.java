/*
 * Lists collage layout thumbnails in a RecyclerView from CollageItems, showing only each item's
 * icon. A tap turns the tile's position into a photo count stored in Shared.int_collage_num and
 * logs the choice to Firebase Analytics and Flurry. It then opens GallerySelection with an Intent
 * carrying no extras.
 */
package com.zenlenix.naturedualphoto.Category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.Utility.Shared;
import com.zenlenix.naturedualphoto.collage.GallerySelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.ViewHolder> 
{
	private ArrayList<CollageItems> catItems;
	private Context mContext;
	private FirebaseAnalytics mFirebaseAnalytics;

	public CollageAdapter(Context context, ArrayList<CollageItems> DataSet) 
	{
		this.catItems = DataSet;
		this.mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

		View v = LayoutInflater.from(mContext).inflate(R.layout.collage_row, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) 
	{
		holder.mImage.setImageResource(catItems.get(position).getStr_AppICon());

		holder.rl_category.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each block of ten positions maps to one count: 0 to 9 gives 3, 10 to 19 gives 4,
				// 20 to 29 gives 5, and 30 to 39 gives 6, so position 25 sets 5. A position of 40
				// or more matches no branch and leaves whatever value Shared held before.
				if(position >= 0 && position <= 9)
				{
					Shared.int_collage_num = 3;
				}
				else if(position >= 10 && position <= 19)
				{
					Shared.int_collage_num = 4;
				}
				else if(position >= 20 && position <= 29)
				{
					Shared.int_collage_num = 5;
				}
				else if(position >= 30 && position <= 39)
				{
					Shared.int_collage_num = 6;
				}

				// The event text carries both values, for example "Collage position: 12 number:
				// 4".
				TrackEvent("Collage position: " + position + " number: " + Shared.int_collage_num);

				Intent i= new Intent(mContext, GallerySelection.class);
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
		public ImageView mImage;
		public RelativeLayout rl_category;

		public ViewHolder(View v) 
		{
			super(v);
			mImage = (ImageView) v.findViewById(R.id.imageOne);
			rl_category = (RelativeLayout)v.findViewById(R.id.rlOne);
		}
	}

	private void TrackEvent(String name)
	{
		Bundle params = new Bundle();
		params.putString("collage_name", name);

		// Both services get the same single collage_name parameter; the Flurry event is opened as
		// timed and ended at once.
		mFirebaseAnalytics.logEvent("collage", params);

		Map<String, String> articleParams = new HashMap<String, String>();
		articleParams.put("collage_name", name);

		FlurryAgent.logEvent("collage", articleParams, true);
		FlurryAgent.endTimedEvent("collage");
	}
}

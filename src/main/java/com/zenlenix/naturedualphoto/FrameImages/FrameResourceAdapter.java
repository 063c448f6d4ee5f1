/*
 * Adapts a list of FrameResourceItems into grid cells, showing each item's sample drawable.
 * Clicking a cell stores the item's frame resource id as a string in Shared.str_cat_frame_link. It
 * then opens DualFrameEditor, SingleFrameEditor or SingleFrameActivity according to the item's
 * category type. Afterwards it records the clicked position in Shared and logs a "frame_gallery"
 * event to Firebase Analytics and Flurry. The row layout is chosen from Shared.str_catDisplayID.
 */
package com.zenlenix.naturedualphoto.FrameImages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlenix.naturedualphoto.DualFrameEditor;
import com.zenlenix.naturedualphoto.R;
import com.zenlenix.naturedualphoto.SingleFrameActivity;
import com.zenlenix.naturedualphoto.SingleFrameEditor;
import com.zenlenix.naturedualphoto.Utility.Shared;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FrameResourceAdapter extends RecyclerView.Adapter<FrameResourceAdapter.ViewHolder> {

    private ArrayList<FrameResourceItems> imgItems;

    private Context mContext;

    /**
     * Assigned in onCreateViewHolder. TrackEvent runs only from a click on a created holder, so it
     * finds this set.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public FrameResourceAdapter(Context context, ArrayList<FrameResourceItems> DataSet) {
        imgItems = DataSet;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public FrameResourceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // Fetched on every holder creation; the instance ends up in the field used by TrackEvent.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        View v = null;

        // Row layout depends on the category display type
        if (Shared.str_catDisplayID.equalsIgnoreCase("1")) {

            v = LayoutInflater.from(mContext)
                    .inflate(R.layout.image_frame_sqaure_grid_row, parent, false);
        } else if (Shared.str_catDisplayID.equalsIgnoreCase("2")) {

            v = LayoutInflater.from(mContext)
                    .inflate(R.layout.image_frame_grid_row, parent, false);
        }
        // Only display ids "1" and "2" inflate a row; for any other value, v is still null when it
        // is passed to ViewHolder.
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The sample is a local drawable id set synchronously, so the progress bar has nothing to
        // wait for.
        holder.mProgress.setVisibility(View.GONE);
        holder.mImage.setImageResource(imgItems.get(position).getStr_frame_sampleLink());

        // The listener keeps the position from this bind, so clicks refer to that index in
        // imgItems.
        holder.mRlFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Shared.int_screen_num = 1;

                // Type matching ignores case, so "d" and "D" both open DualFrameEditor. A type
                // other than D, SL or S starts no activity but still updates the frame number and
                // logs the event.
                if (imgItems.get(position).getStr_frame_cat_type().equalsIgnoreCase("D"))
                {
                    // Concatenating with "" turns the int resource id into its decimal text, e.g.
                    // 42 becomes "42".
                    Shared.str_cat_frame_link = ""+imgItems.get(position).getStr_frame_imgLink();

                    Intent i = new Intent(mContext, DualFrameEditor.class);
                    mContext.startActivity(i);
                }
                else if (imgItems.get(position).getStr_frame_cat_type().equalsIgnoreCase("SL"))
                {
                    Shared.str_cat_frame_link = ""+imgItems.get(position).getStr_frame_imgLink();

                    Intent i = new Intent(mContext, SingleFrameEditor.class);
                    mContext.startActivity(i);
                }
                else if(imgItems.get(position).getStr_frame_cat_type().equalsIgnoreCase("S"))
                {
                    Shared.str_cat_frame_link = "" + imgItems.get(position).getStr_frame_imgLink();

                    Intent i = new Intent(mContext, SingleFrameActivity.class);
                    mContext.startActivity(i);
                    Log.d("ImageLink", "------------------: "+Shared.str_cat_frame_link);
                }

                // For the third cell, position 2 gives str_frame_number "2". The same string is
                // sent as frame_no.
                Shared.str_frame_number = "" + position;
                TrackEvent(Shared.str_cat_name, ""+position);
            }
        });
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImage;
        public ProgressBar mProgress;
        public RelativeLayout mRlFrame;

        public ViewHolder(View v) {
            super(v);

            mImage = (ImageView) v.findViewById(R.id.imageOne);
            mProgress = (ProgressBar) v.findViewById(R.id.pbrOne);
            mRlFrame = (RelativeLayout) v.findViewById(R.id.rlFrame);

        }
    }

    @Override
    public int getItemCount() {
        return imgItems.size();
    }

    /**
     * Sends the same category name and frame number to both analytics services under the event
     * name "frame_gallery".
     */
    private void TrackEvent(String name, String id)
    {
        Bundle params = new Bundle();
        params.putString("category_name", name);
        params.putString("frame_no", id);

        mFirebaseAnalytics.logEvent("frame_gallery", params);

        Map<String,String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", name);
        articleParams.put("frame_no", id);

        // The true argument starts a timed Flurry event, and endTimedEvent closes it straight
        // away, so each click records an event of near-zero duration.
        FlurryAgent.logEvent("frame_gallery",articleParams, true);
        FlurryAgent.endTimedEvent("frame_gallery");
    }

}

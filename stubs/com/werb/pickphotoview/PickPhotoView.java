package com.werb.pickphotoview;

import android.app.Activity;
import android.content.Intent;

import com.werb.pickphotoview.util.PickConfig;

/**
 * Stand-in for the werb photo picker, which no registry serves: the builder starts PickPhotoActivity
 * for a result with PickConfig's request code. The look settings are taken and not used.
 */
public class PickPhotoView {

    public static class Builder {
        private final Activity activity;
        private int pickPhotoSize = 1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPickPhotoSize(int size) {
            pickPhotoSize = size;
            return this;
        }

        /**
         * Ignored, so no camera entry is offered, unlike the real picker.
         */
        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            return this;
        }

        public Builder setLightStatusBar(boolean lightStatusBar) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setToolbarColor(int color) {
            return this;
        }

        public Builder setSelectIconColor(int color) {
            return this;
        }

        public Builder setClickSelectable(boolean clickSelectable) {
            return this;
        }

        /**
         * Ignored: the stub's file scan never lists GIF files, whatever this flag says.
         */
        public Builder setShowGif(boolean showGif) {
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, PickPhotoActivity.class);
            intent.putExtra(PickConfig.INSTANCE.getINTENT_PICK_SIZE(), pickPhotoSize);
            activity.startActivityForResult(intent, PickConfig.INSTANCE.getPICK_PHOTO_DATA());
        }
    }
}

/*
 * Every gesture begins by copying the view's current image matrix into a private Matrix. A
 * one-finger move post-translates that copy, a pinch post-scales it about the fingers' focus
 * point, and each change is written back with setImageMatrix, so each step builds on the previous
 * one. The ScaleGestureDetector sees every event first, so the pan code can tell when a pinch is
 * in progress and stay out of its way.
 */
package com.zenlenix.naturedualphoto.Utility;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose photo is panned with one finger and zoomed with two through its image matrix,
 * once it holds a photo, uses the MATRIX scale type and is enabled.
 */
public class TouchImageView extends ImageView {

    /**
     * A working copy, reloaded from the image matrix at each ACTION_DOWN, so a matrix set from
     * outside between gestures is kept.
     */
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen. For example, a factor of 1.1 enlarges the photo by 10% around that spot
                // for this callback.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getDrawable() == null || getScaleType() != ScaleType.MATRIX) {
            // Returning false for ACTION_DOWN means this view gets no further events of that
            // gesture; they are left to its parents.
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                matrix.set(getImageMatrix());
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning stops while two fingers are down or the detector reports a pinch, so a
                // zoom does not also drag the photo.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                // Updated even when no pan happened, so the next pan delta is measured from the
                // current finger position.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down goes on panning from where it is.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(stay), event.getY(stay));
                break;
        }
        return true;
    }
}

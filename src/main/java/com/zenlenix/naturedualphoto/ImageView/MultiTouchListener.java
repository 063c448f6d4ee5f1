/*
 * Drags a view with one finger by adding each finger movement to the view's translation. Once a
 * second finger lands, it scales and rotates the view from the values the view had at that moment.
 * Drag deltas use raw screen coordinates, so the view moving under the finger does not feed back
 * into the next delta. The fields carry the last finger position and the pinch's starting spacing,
 * angle, scale and rotation from one event to the next.
 */
package com.zenlenix.naturedualphoto.ImageView;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves its view with one finger, and scales and rotates it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    /**
     * Captured at ACTION_POINTER_DOWN. Every pinch move is computed from these starting values
     * rather than from the previous move, so small rounding steps do not build up.
     */
    private float startSpacing, startAngle, startScale, startRotation;
    /**
     * Set when a finger lifts. The next one-finger move then only records its position, instead of
     * jumping by the gap between the lifted finger and the one still down.
     */
    private boolean rebase;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                rebase = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(view, event);
                startAngle = angle(view, event);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down moves the view again from its own position.
                rebase = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    // Guards the division: two fingers landing on the same spot give a starting
                    // spacing of zero, and the pinch is then ignored.
                    if (startSpacing > 0) {
                        // Example: fingers 100 px apart at the start and 150 px apart now, with
                        // startScale 1, give a scale of 1.5. Both axes get the same value, so the
                        // view keeps its proportions.
                        float scale = startScale * spacing(view, event) / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        // Adds the change in finger angle to the starting rotation. A view at 10
                        // degrees, with fingers that started at 30 degrees and are now at 75, ends
                        // up at 55.
                        view.setRotation(startRotation + angle(view, event) - startAngle);
                    }
                } else {
                    if (!rebase) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    rebase = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    /** The first two fingers in the parent's coordinates, which the view's own scale and turn leave as they are. */
    private static float[] fingers(View view, MotionEvent event) {
        // Only pointers 0 and 1 are read, so a third finger has no effect.
        float[] points = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        view.getMatrix().mapPoints(points);
        return points;
    }

    private static float spacing(View view, MotionEvent event) {
        float[] p = fingers(view, event);
        // The straight-line distance between the two mapped points.
        return (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
    }

    private static float angle(View view, MotionEvent event) {
        float[] p = fingers(view, event);
        // atan2 gives a value between -180 and 180 degrees. A jump of 360 when crossing that
        // boundary gives the same visual turn through setRotation.
        return (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
    }
}

/*
 * Routes gestures from a GestureDetector to a PinchImageView. Long press and confirmed single tap
 * call the view's own long-click and click listeners when they are set. Fling and double tap run
 * the view's static helpers only when the pinch mode matches and no animator is running, so a new
 * motion never starts over one that is still animating.
 */
package app.ui.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.torvorio.sitianjian_lib.widget.PinchImageView;

public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PinchImageView view;

    public ZoomGestureListener(PinchImageView pinchImageView) {
        view = pinchImageView;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        if (PinchImageView.getLongClickListener(view) != null) {
            PinchImageView.getLongClickListener(view).onLongClick(view);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        // Fling needs pinch mode 0 and either no animator or one that has stopped; otherwise the
        // velocities are dropped.
        if (PinchImageView.getPinchMode(view) == 0 && (PinchImageView.getAnimator(view) == null || !PinchImageView.getAnimator(view).isRunning())) {
            PinchImageView.fling(view, velocityX, velocityY);
        }
        // True is returned even when the fling is ignored, so the detector still counts the event
        // as handled.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        // Double tap needs pinch mode 1 instead, and passes the tap's x and y in view coordinates
        // as the point to act on.
        if (PinchImageView.getPinchMode(view) == 1 && (PinchImageView.getAnimator(view) == null || !PinchImageView.getAnimator(view).isRunning())) {
            PinchImageView.doubleTap(view, motionEvent.getX(), motionEvent.getY());
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (PinchImageView.getClickListener(view) != null) {
            PinchImageView.getClickListener(view).onClick(view);
        }
        return true;
    }
}

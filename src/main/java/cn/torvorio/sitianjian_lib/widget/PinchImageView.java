/*
 * Combines two transforms into the image matrix: a fit rebuilt from the drawable and view sizes,
 * and outerMatrix. Touches and the static doubleTap and fling animations change outerMatrix before
 * calling applyMatrix. onTouchEvent handles pinch and scroll itself, then gives each event to the
 * gesture detector, and lifting all fingers below the fitted zoom resets outerMatrix.
 */
package cn.torvorio.sitianjian_lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.zoom.ZoomGestureListener;

/**
 * The satellite image view: the picture fits the view, and a pinch, a double tap or a fling zooms
 * and moves it. Clicks and long clicks are passed on from the gesture detector.
 * Pinch modes: 0 no finger down, 1 one finger (scroll), 2 two fingers (scale).
 */
public class PinchImageView extends AppCompatImageView {
    public static final float DOUBLE_TAP_SCALE = 2f;

    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;
    public int pinchMode = 0;
    public ValueAnimator animator;
    /** The user's zoom and move, applied after fitting the picture into the view. */
    public final Matrix outerMatrix = new Matrix();
    public final GestureDetector gestureDetector;
    private float lastX, lastY, lastDistance;

    public PinchImageView(Context context) { this(context, null); }
    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
    }

    public static OnLongClickListener getLongClickListener(PinchImageView view) { return view.longClickListener; }
    public static OnClickListener getClickListener(PinchImageView view) { return view.clickListener; }
    public static int getPinchMode(PinchImageView view) { return view.pinchMode; }
    public static ValueAnimator getAnimator(PinchImageView view) { return view.animator; }

    /**
     * The listener is only stored, not passed to View, so clicks run only where clickListener is
     * read.
     */
    @Override
    public void setOnClickListener(OnClickListener l) { clickListener = l; }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) { longClickListener = l; }

    /** The current zoom: 1 is the fitted picture. */
    public float getScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        // Only the x scale is read, which is the zoom because only uniform scales and translations
        // go into outerMatrix.
        return values[Matrix.MSCALE_X];
    }

    /** Zooms in to DOUBLE_TAP_SCALE around the tap, or back to the fitted picture when zoomed. */
    public static void doubleTap(final PinchImageView view, float x, float y) {
        final Matrix from = new Matrix(view.outerMatrix);
        final Matrix to = new Matrix();
        // At zoom 1 or below, the target scales by 2 around the tap, which keeps that point still:
        // a tap at (100, 50) gives a translation of (-100, -50). Otherwise the target stays the
        // identity, the fitted picture with no move.
        if (view.getScale() <= 1f) to.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, x, y);
        final float[] a = new float[9], b = new float[9], now = new float[9];
        from.getValues(a);
        to.getValues(b);
        view.animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        view.animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            // Each of the nine matrix values moves linearly from start to target, so at f = 0.5 a
            // zoom going from 1 to 2 is at 1.5.
            for (int i = 0; i < 9; i++) now[i] = a[i] + (b[i] - a[i]) * f;
            view.outerMatrix.setValues(now);
            view.applyMatrix();
        });
        view.animator.start();
    }

    /** Moves the zoomed picture on with the fling's speed, slowing down over 300 ms. */
    public static void fling(final PinchImageView view, float velocityX, float velocityY) {
        if (view.getScale() <= 1f) return;
        final float[] last = {0f};
        view.animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        view.animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            // Distance covered so far: velocity * 0.3 s * (1 - (1 - f)^2) / 2
            float covered = 0.15f * (1 - (1 - f) * (1 - f));
            // postTranslate adds to the matrix, so each frame adds only the step since the last
            // one. At the end the total is 0.15 s times the velocity: 1000 px/s moves 150 px.
            view.outerMatrix.postTranslate(velocityX * (covered - last[0]), velocityY * (covered - last[0]));
            last[0] = covered;
            view.applyMatrix();
        });
        view.animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinchMode = 1;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinchMode = 2;
                lastDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinchMode == 2 && event.getPointerCount() > 1) {
                    float d = distance(event);
                    // The ratio of finger distances is the zoom step, applied about their
                    // midpoint. Fingers going from 100 to 120 px apart zoom by 1.2.
                    float s = d / lastDistance;
                    outerMatrix.postScale(s, s, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastDistance = d;
                } else if (pinchMode == 1) {
                    outerMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                applyMatrix();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinchMode = 0;
                // A picture zoomed out below its fitted size springs back.
                if (getScale() < 1f) {
                    // Resetting also drops any move, returning to the fitted, centred picture.
                    outerMatrix.reset();
                    applyMatrix();
                }
                break;
        }
        // Every event also goes to the gesture detector after the handling above. Returning true
        // keeps the rest of the gesture coming to this view.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    /** Fits the picture into the view (centred), then applies the user's zoom and move. */
    public void applyMatrix() {
        Drawable d = getDrawable();
        // setImageDrawable may run from the superclass constructor before outerMatrix is assigned,
        // hence its null check.
        if (d == null || outerMatrix == null) return;
        Matrix m = new Matrix();
        // A floor of 1 keeps the source rect non-empty for drawables without an intrinsic size,
        // which report -1. A 400x200 picture in a 200x200 view scales by 0.5 and sits 50 px from
        // the top.
        m.setRectToRect(new RectF(0, 0, Math.max(d.getIntrinsicWidth(), 1), Math.max(d.getIntrinsicHeight(), 1)),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // postConcat applies outerMatrix after the fit, so the user's zoom and move are in view
        // pixels.
        m.postConcat(outerMatrix);
        setImageMatrix(m);
    }
}

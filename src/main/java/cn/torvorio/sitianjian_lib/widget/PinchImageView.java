package cn.torvorio.sitianjian_lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The satellite image view. A skeleton for now: the zoom (pinch, double tap, fling) is still to
 * come.
 */
public class PinchImageView extends AppCompatImageView {
    public PinchImageView(Context context) { super(context); }
    public PinchImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}

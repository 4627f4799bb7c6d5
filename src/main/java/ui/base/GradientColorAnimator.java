/*
 * Update listener that recolors a three-stop GradientDrawable on each animation frame and sets it
 * as a view's background. The colors shift by one stop over the run: at fraction 0 they are start,
 * end, middle, and at fraction 1 they are middle, start, end.
 */
package ui.base;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class GradientColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final BaseFragment host;

    public final ArgbEvaluator evaluator;
    public final int startColor;
    public final int middleColor;
    public final int endColor;
    public final GradientDrawable background;
    public final View view;

    public GradientColorAnimator(BaseFragment host, ArgbEvaluator evaluator, int startColor, int middleColor, int endColor, GradientDrawable background, View view) {
        this.host = host;
        this.evaluator = evaluator;
        this.startColor = startColor;
        this.middleColor = middleColor;
        this.endColor = endColor;
        this.background = background;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction comes from the host's secondAnimator, not from the animation argument, so
        // the host must still hold that animator whenever this listener is called.
        float fraction = BaseFragment.getSecondAnimator(host).getAnimatedFraction();
        int currentColor0 = (int) evaluator.evaluate(fraction, startColor, middleColor);
        int currentColor1 = (int) evaluator.evaluate(fraction, endColor, startColor);
        int currentColor2 = (int) evaluator.evaluate(fraction, middleColor, endColor);
        background.setColors(new int[]{currentColor0, currentColor1, currentColor2});
        view.setBackground(background);
    }
}

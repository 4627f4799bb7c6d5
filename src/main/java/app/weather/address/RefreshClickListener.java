/*
 * Refresh button handler: spins the button, then reloads through loadSavedLocation, which chooses
 * between the address picker and a weather query.
 */
package app.weather.address;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 刷新监听
 */
public class RefreshClickListener implements View.OnClickListener {

    private final WeatherFragment fragment;

    public RefreshClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A failure while animating is only printed, so the reload below still runs.
        try {
            //设置一个旋转动画
            Animation animation = new RotateAnimation(0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(700);
            animation.setRepeatCount(2);
            animation.setFillAfter(true);
            fragment.getViewBinding().refreshButton.startAnimation(animation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        fragment.loadSavedLocation();//刷新
    }

}

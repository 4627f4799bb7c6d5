/*
 * Broadcast receiver held by WeatherFragment and unregistered in its onDestroy; onReceive only
 * reads the action of a non-null intent.
 */
package app.weather.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 天气监听，暂未启用
 */
public class WeatherUpdateReceiver extends BroadcastReceiver {

    public WeatherUpdateReceiver(WeatherFragment fragment) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
        }
    }
}

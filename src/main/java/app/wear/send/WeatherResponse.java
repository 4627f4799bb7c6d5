/*
 * Receives the result of the weather data item put from WeatherSender and forwards its success and
 * canceled flags to the sender's callback. It returns quietly when that callback is null and
 * prints any exception.
 */
package app.wear.send;

import com.google.android.gms.common.api.ResultCallback;
import wearable.DataItemApi;

import app.service.callback.ImageUploadListener;

public class WeatherResponse implements ResultCallback<DataItemApi.ItemResult> {

    public final WeatherSender sender;


    public WeatherResponse(final WeatherSender sender) {
        this.sender = sender;
    }


    @Override
    public void onResult(final DataItemApi.ItemResult result) {

        try {
            final DataItemApi.ItemResult mResult = result;
            if (this.sender.callback == null) return;
            ((ImageUploadListener) this.sender.callback).onResult(mResult.getStatus().isSuccess(), mResult.getStatus().isCanceled());
        } catch (final Exception e) {
            e.printStackTrace();
            return;
        }
    }

}

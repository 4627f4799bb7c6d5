package app.wear.send;

import app.service.callback.ImageUploadListener;

public class WeatherResponse implements d.c.a.a.b.a.f_2 {

    public final WeatherSender sender;


    public WeatherResponse(final WeatherSender sender) {
        this.sender = sender;
    }


    @Override
    public void a(final d.c.a.a.b.a.e_2 result) {

        // A result of another type, or a callback that is not an ImageUploadListener, throws here
        // and is only printed.
        try {
            final d.c.a.a.g.e_2.a_2 mResult = (d.c.a.a.g.e_2.a_2) result;
            if (this.sender.callback == null) return;
            ((ImageUploadListener) this.sender.callback).a(mResult.i().m(), mResult.i().l());
        } catch (final Exception e) {
            e.printStackTrace();
            return;
        }
    }

}

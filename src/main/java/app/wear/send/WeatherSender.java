package app.wear.send;

import app.service.callback.ImageUploadListener;

/**
 * Sends the weather JSON as one request; WeatherResponse relays the reply.
 */
public final class WeatherSender implements Runnable {

    public final String json;

    public final WearService.ResultCallback callback;


    public WeatherSender(final String json, final WearService.ResultCallback callback) {
        this.json = json;
        this.callback = callback;
    }


    @Override
    public void run() {

        try {

            final d.c.a.a.g.p builder = d.c.a.a.g.p.a("/ACTION_PHONE_SEND_WEATHER");
            // The current time makes each request differ in content even when the JSON repeats.
            builder.b_4.a.put("time", System.currentTimeMillis());
            builder.b_4.a.put("stw", 0);
            builder.b_4.a.put("json", this.json);

            final d.c.a.a.g.q requests = builder.a();

            requests.e = 0L;
            ((d.c.a.a.g.a.h_2) d.c.a.a.g.s.a).a(WearService.client, requests).a(new WeatherResponse(this));
        } catch (final Exception e) {
            e.printStackTrace();

            // A build or send failure goes to the callback as a thread error.
            try {
                if (this.callback == null) return;
                ((ImageUploadListener) this.callback).a("thread error:", e);
            } catch (final Exception ex) {
                // failures while reporting are ignored
            }
        }
    }

}

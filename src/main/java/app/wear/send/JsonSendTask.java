package app.wear.send;

import app.service.callback.ImageUploadListener;

public final class JsonSendTask implements Runnable {
    /**
     * May be null; the send still runs and no outcome is reported.
     */
    public final WearService.ResultCallback callback;
    public final String json;

    public JsonSendTask(String json, WearService.ResultCallback callback) {
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            d.c.a.a.g.p mapRequest = d.c.a.a.g.p.a("/ACTION_PHONE_SEND_SATELLITE_TYPE");
            mapRequest.b_4.a.put("time", System.currentTimeMillis());
            mapRequest.b_4.a.put("stw", 0);
            mapRequest.b_4.a.put("json", this.json);
            d.c.a.a.g.q request = mapRequest.a();
            request.e = 0L;
            ((d.c.a.a.g.a.h_2) d.c.a.a.g.s.a).a(WearService.client, request).a(new ReplyForwarder(this));
        } catch (Exception e) {
            // A failure while building or sending goes to the callback, which must be an
            // ImageUploadListener. Errors thrown by the callback itself are swallowed.
            e.printStackTrace();
            try {
                if (this.callback != null) {
                    ((ImageUploadListener) this.callback).onError("thread error:", e);
                }
            } catch (Exception e2) {
            }
        }
    }
}

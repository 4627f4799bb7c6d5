package app.wear.send;

import app.service.callback.ImageUploadListener;

/**
 * Forwards the outcome of a JSON send to the callback of the JsonSendTask it was made with.
 */
public class ReplyForwarder implements d.c.a.a.b.a.f_2 {
    public final JsonSendTask task;

    public ReplyForwarder(JsonSendTask task) {
        this.task = task;
    }

    @Override
    public void a(d.c.a.a.b.a.e_2 result) {
        // The cast sits outside the try, so a result of another type throws out of this method.
        d.c.a.a.g.e_2.a_2 itemResult = (d.c.a.a.g.e_2.a_2) result;
        try {
            // With no callback the result is dropped.
            if (task.callback == null) {
                return;
            }
            // The callback must be an ImageUploadListener; otherwise the cast fails and is only
            // logged.
            boolean first = itemResult.i().m();
            boolean second = itemResult.i().l();
            ((ImageUploadListener) task.callback).onComplete(first, second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

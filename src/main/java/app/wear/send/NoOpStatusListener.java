package app.wear.send;

import android.os.Bundle;

/**
 * Both status callbacks do nothing; events are neither logged nor forwarded.
 */
public final class NoOpStatusListener implements d.c.a.a.b.a.b_2.b_3 {

    @Override
    public void a(final Bundle bundle) {
        //empty
    }

    @Override
    public void a(final int i) {
        //empty
    }

}

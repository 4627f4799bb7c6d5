package app.wear.send;

/**
 * Accepts a result and ignores it; nothing is logged or forwarded.
 */
public final class NoOpResultListener implements d.c.a.a.b.a.b_2.c_2 {

    @Override
    public void a(final d.c.a.a.b.a_2 result) {
        //empty
    }

}

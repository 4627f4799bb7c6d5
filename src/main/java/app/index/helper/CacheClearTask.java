package app.index.helper;

import d.b.a.c_2;

public class CacheClearTask implements Runnable {

    public final CacheClearConfirmListener owner;

    public CacheClearTask(CacheClearConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Runs on a worker thread. A failure is only printed and never reported.
     */
    @Override
    public void run() {
        try {
            c_2.b(owner.activity.context).a();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

/*
 * Clears Glide's disk cache, reaching the activity context through the listener that created this
 * task.
 */
package app.index.helper;

import com.bumptech.glide.Glide;

public class CacheClearTask implements Runnable {

    public final CacheClearConfirmListener owner;

    public CacheClearTask(CacheClearConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Glide requires clearDiskCache to be called off the main thread; any failure is only
            // printed.
            Glide.get(owner.activity.context).clearDiskCache();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

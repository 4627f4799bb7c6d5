/*
 * The second step of InitTask, run from the service handler: it reaches the service through the
 * stored InitTask, calls stopWorker and prints any exception.
 */
package app.wear.send;

public class PostInitTask implements Runnable {

    public final InitTask initTask;

    public PostInitTask(final InitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public void run() {

        try {
            this.initTask.service.stopWorker();
        } catch (final Exception e) {
            e.printStackTrace();
            return;
        }

    }

}

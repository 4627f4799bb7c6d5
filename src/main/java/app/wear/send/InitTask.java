/*
 * Calls startWorker, then posts a PostInitTask to the service handler so that stopWorker follows.
 * If startWorker throws, the exception is printed and nothing is posted.
 */
package app.wear.send;

public class InitTask implements Runnable {

    public final WearService service;


    public InitTask(final WearService service) {
        this.service = service;
    }


    @Override
    public void run() {

        try {
            this.service.startWorker();
            this.service.handler.post(new PostInitTask(this));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}

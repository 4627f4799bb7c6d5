/*
 * Posted as the fragment's step runnable; each step starts a new thread, so the track drawing runs
 * off the handler's thread.
 */
package app.typhoon.ui;

public class TrackDrawStarter implements Runnable{

    public final TyphoonFragment fragment;

    @Override
    public void run() {
        try {
            new Thread(TyphoonFragment.getDrawRunnable(fragment)).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public TrackDrawStarter(TyphoonFragment fragment){
        this.fragment=fragment;
    }

}

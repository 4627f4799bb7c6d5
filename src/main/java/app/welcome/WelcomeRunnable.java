/*
 * Runnable bound to one ActivityWelcome, so that running it later calls the static
 * ActivityWelcome.openIndexAndFinish on that same activity.
 */
package app.welcome;

import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;

public class WelcomeRunnable implements Runnable {

    public final ActivityWelcome welcome;

    public WelcomeRunnable(ActivityWelcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public void run() {
        ActivityWelcome.openIndexAndFinish(welcome);
    }
}

/*
 * The API server must exist and its URL property must be set before the welcome activity is built,
 * which is why it starts in @BeforeClass. The test then replays the welcome screen's next intent
 * by hand, because Robolectric only records started activities and never launches them.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvorio.sitianjian.R;
import cn.torvorio.sitianjian.activity.index.IndexActivity;
import cn.torvorio.sitianjian.activity.welcome.ActivityWelcome;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testhost.AppHost;

/**
 * The start: launches the launcher activity as Android would, with the API stand-in on loopback,
 * lets the welcome screen hand over, prints what the main screen shows and writes target/start.png.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @BeforeClass
    public static void host() throws Exception {
        AppHost.startApi();
    }

    @Test
    public void start() throws Exception {
        ActivityWelcome welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        // Advances the main looper's clock by 1.2 seconds so that work the welcome screen has
        // posted with a delay runs before its started intent is read.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The recorded intent is passed on as it is, so the index activity gets the same action
        // and extras the welcome screen sent.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
        // The condition is never true, so this always runs all 250 rounds, about five seconds,
        // letting API answers arrive and post to the main thread; the false result is ignored.
        AppHost.idleUntil(() -> false);
        View decor = index.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        BottomNavigationView nav = index.findViewById(R.id.index_bottom_nav_view);
        System.out.println("Main screen, selected tab: " + nav.getMenu().findItem(nav.getSelectedItemId()).getTitle() + "\n" + texts);
        // The bitmap takes the decor's laid-out size from setup(); a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which must already contain
        // target.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk in child order that prunes any view not shown or with no visible rect, so
     * the texts of hidden tabs and of off-screen views are left out.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

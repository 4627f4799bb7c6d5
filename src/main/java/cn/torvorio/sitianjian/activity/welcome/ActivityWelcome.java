/*
 * Entry screen that decides when to open IndexActivity. onCreate and onNewIntent both pass their
 * intent to handleIntent. An intent with a "startTab" extra opens the index screen at once and
 * finishes this one. Otherwise a WelcomeRunnable is posted on the handler to run after 1200 ms.
 */
package cn.torvorio.sitianjian.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.welcome.WelcomeRunnable;

import cn.torvorio.sitianjian.activity.index.IndexActivity;

public class ActivityWelcome extends AppCompatActivity {
    /**
     * -1 means no tab was requested. Values persist across intents, because handleIntent only
     * overwrites them when the "startTab" extra is present.
     */
    public int startTab = -1;
    public int typeId = -1;
    public Context context;
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra("startTab")) {
            startTab = intent.getIntExtra("startTab", -1);
            typeId = intent.getIntExtra("typeId", -1);
        }
        // 未指定标签页时延迟进入首页，否则直接进入
        if (startTab == -1) {
            // Clearing pending posts first keeps a repeated intent from queuing a second delayed
            // runnable.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new WelcomeRunnable(this), 1200);
        } else {
            openIndex();
        }
    }

    @Override
    public void onDestroy() {
        // A screen left before the delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void openIndex() {
        IndexActivity.start(context, startTab, typeId);
        finish();
    }

    public static void openIndexAndFinish(ActivityWelcome activity) {
        activity.openIndex();
    }

    /**
     * For example, startWelcome(ctx, 1, 3) makes handleIntent read startTab 1 and typeId 3 and
     * open the index screen without the delay. NEW_TASK lets a non-activity context, such as the
     * widget provider's receiver, start it.
     */
    public static void startWelcome(Context context, int startTab, int typeId) {
        Intent intent = new Intent(context, ActivityWelcome.class);
        intent.putExtra("startTab", startTab);
        intent.putExtra("typeId", typeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Sets up process-wide services when the application starts, after the base class has initialised:
 * the wear client, Bugly crash reporting, the API service, and then the preference store opened
 * under a fixed name.
 */
package cn.torvorio.sitianjian.app;

import app.net.client.ApiClient;
import app.core.common.base.BaseApplication;
import app.storage.PreferenceStore;
import app.wear.send.WearService;

import com.tencent.bugly.Bugly;

public class MyApp extends BaseApplication{
    @Override
    public void onCreate() {
        super.onCreate();
        WearService.initClient(getApplicationContext());
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, null);
        ApiClient.SingletonHolder.INSTANCE.createApiService();
        PreferenceStore.InstanceHolder.instance.open(this, "Exampleusersitianjian");
    }
}

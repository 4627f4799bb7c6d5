/*
 * Runs CoreService as Android would, with WearHost bound in as the wear data service and the watch
 * side, and the API stub server behind it. The watch puts a data item on a request path; the
 * service answers by putting an item on the matching phone path, whose json and fields the tests
 * poll for. Some tests swap the ApiService for a recording proxy, or seed PreferenceStore caches,
 * to show where an answer came from. The last test drives WearService's send helpers directly and
 * checks what their callbacks report.
 */
package cn.torvorio.sitianjian.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import app.net.api.ApiService;
import app.net.client.ApiClient;
import app.service.callback.ImageUploadListener;
import app.storage.PreferenceStore;
import app.wear.send.WearService;

import com.bumptech.glide.Glide;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testhost.AppHost;
import wearhost.WearHost;

/** CoreService as Android runs it, answering data events from the stand-in watch through the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreServiceTest {
    /**
     * Holds every item either side has put, and is what the service's client binds to.
     */
    private final WearHost host = new WearHost();
    private final PreferenceStore store = PreferenceStore.InstanceHolder.instance;
    private Application app;

    @BeforeClass
    public static void api() throws Exception {
        AppHost.startApi();
    }

    @Before
    public void connect() {
        app = RuntimeEnvironment.getApplication();
        // Any bind to the client's service intent is routed to WearHost's component and this
        // test's host.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(common.api.ApiClient.serviceIntent(), WearHost.COMPONENT, host);
        // Clears the static client, so creating the service builds a fresh client bound to this
        // test's host rather than keeping one from an earlier test.
        WearService.client = null;
        Robolectric.buildService(CoreService.class).create();
        // Draining the looper lets the bind complete before any request is put.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** The watch puts a request on the path (stw 1 unless given). */
    private void watch(String path, Consumer<DataMap> fields) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        // stw is set before the caller's fields, so a caller can override it, as the toast and
        // file tests do with 0.
        request.getDataMap().putInt("stw", 1);
        fields.accept(request.getDataMap());
        host.watchPut(request.asPutDataRequest());
    }

    private PutDataRequest item(String path) {
        // Replies are put from other threads, so reads of the item map are synchronized on the
        // host.
        synchronized (host) {
            // Returns the first item whose URI path equals the given path, or null while there is
            // none.
            return host.items.values().stream().filter(r -> r.getUri().getPath().equals(path)).findFirst().orElse(null);
        }
    }

    /** Waits for the phone's item on the path whose json holds the text; gives its data. */
    private DataMap sent(String path, String text) throws Exception {
        // The empty default keeps an item without a json field from throwing while it is polled.
        assertTrue(path + " " + text, AppHost.idleUntil(() -> item(path) != null && DataMap.fromByteArray(item(path).getData()).getString("json", "").contains(text)));
        return DataMap.fromByteArray(item(path).getData());
    }

    @Test
    public void addressTypesAndTyphoonsFromCacheElseApi() throws Exception {
        watch("/ACTION_WATCH_REQUEST_ADDRESS", m -> {});
        sent("/ACTION_PHONE_SEND_ADDRESS", "440106");
        watch("/ACTION_WATCH_REQUEST_SATELLITE_TYPE", m -> {});
        sent("/ACTION_PHONE_SEND_SATELLITE_TYPE", "红外");
        // Answers fetched from the API are also written to the cache.
        assertTrue(store.getSatelliteTypes().contains("红外"));
        watch("/ACTION_WATCH_REQUEST_TYPHOON_LIST", m -> {});
        sent("/ACTION_PHONE_SEND_TYPHOON_LIST", "2403");
        assertTrue(store.getTyphoonList().contains("2403"));

        // Marker json in both caches shows that the next answers come from the cache and not from
        // the API.
        store.putValue("CachedSatelliteTypes", "{\"cachedTypes\":1}");
        store.setTyphoonList("{\"cachedTyphoons\":1}");
        watch("/ACTION_WATCH_REQUEST_SATELLITE_TYPE", m -> {});
        watch("/ACTION_WATCH_REQUEST_TYPHOON_LIST", m -> {});
        sent("/ACTION_PHONE_SEND_SATELLITE_TYPE", "cachedTypes");
        sent("/ACTION_PHONE_SEND_TYPHOON_LIST", "cachedTyphoons");
    }

    @Test
    public void weatherFieldsFromWatchElseSavedPlace() throws Exception {
        ApiService real = ApiClient.SingletonHolder.INSTANCE.apiService;
        List<List<Object>> calls = new ArrayList<>();
        // The proxy records the first five arguments of every ApiService call, then forwards the
        // call to the real service.
        ApiClient.SingletonHolder.INSTANCE.apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (p, method, args) -> {
                    calls.add(Arrays.asList(args).subList(0, 5));
                    return method.invoke(real, args);
                });
        for (String[] kv : new String[][]{{"MyAdCode", "440106"}, {"MyProvince", "P"}, {"MyCity", "C"}, {"MyDistrict", "D"}, {"MyArea", "A"}}) {
            store.putValue(kv[0], kv[1]);
        }
        watch("/ACTION_WATCH_REQUEST_WEATHER", m -> {
            m.putString("string", "440104");
            m.putString("string3", "watchCity");
            // An empty string counts as absent, so the saved area is used; the city and code come
            // from the watch, and the province and district come from the saved place.
            m.putString("string5", "");
        });
        sent("/ACTION_PHONE_SEND_WEATHER", "\"adcode\":\"440104\"");
        watch("/ACTION_WATCH_REQUEST_WEATHER", m -> {});
        sent("/ACTION_PHONE_SEND_WEATHER", "\"adcode\":\"440106\"");
        // Arguments run province, city, district, area, code: the first call mixes watch and saved
        // values, and the second, with no fields at all, uses only saved ones.
        assertEquals(Arrays.asList(Arrays.asList("P", "watchCity", "D", "A", "440104"), Arrays.asList("P", "C", "D", "A", "440106")), calls);
    }

    @Test
    public void detailsByTypeAndIdZeroSendsNothing() throws Exception {
        watch("/ACTION_WATCH_REQUEST_TYPHOON_DETAIL_DATA_BY_ID", m -> m.putInt("id", 0));
        watch("/ACTION_WATCH_REQUEST_SATELLITE_DETAIL_DATA_BY_TYPE", m -> m.putInt("id", 0));
        watch("/ACTION_WATCH_REQUEST_SATELLITE_DETAIL_DATA_BY_TYPE", m -> m.putInt("id", 2));
        assertEquals(2, sent("/ACTION_PHONE_SEND_SATELLITE_DETAIL_DATA_BY_TYPE", "img/201.png").getInt("id"));
        // Checked only after a later request's reply has arrived, showing that an id of 0 sends no
        // typhoon detail.
        assertNull(item("/ACTION_PHONE_SEND_TYPHOON_DETAIL_DATA_BY_ID"));
        watch("/ACTION_WATCH_REQUEST_TYPHOON_DETAIL_DATA_BY_ID", m -> m.putInt("id", 2403));
        assertEquals(2403, sent("/ACTION_PHONE_SEND_TYPHOON_DETAIL_DATA_BY_ID", "\"jd\":136.2").getInt("id"));
    }

    @Test
    public void satelliteImageArrivesAsAsset() throws Exception {
        String url = AppHost.api.baseUrl() + "img/202.png";
        watch("/ACTION_WATCH_REQUEST_SATELLITE_IMAGE_BY_URL", m -> m.putString("url", url));
        String path = "/ACTION_PHONE_SEND_SATELLITE_IMAGE_BY_URL";
        assertTrue(AppHost.idleUntil(() -> item(path) != null));
        // The reply's data names the requested URL, while the image itself travels as asset "0".
        assertTrue(new String(item(path).getData(), "UTF-8").contains(url));
        Asset asset = item(path).getAssets().get("0");
        Bitmap image = BitmapFactory.decodeByteArray(asset.zza(), 0, asset.zza().length);
        assertEquals(0xff7f2e2e, image.getPixel(10, 10));
    }

    @Test
    public void toastShowsByStwAndConnection() throws Exception {
        // CoreService reports itself never connected: stw 0 skips, 1 and others show.
        for (int stw : new int[]{0, 1, 2}) {
            watch("/ACTION_SEND_TOAST", m -> {
                m.putInt("stw", stw);
                m.putString("string", "toast" + stw);
            });
        }
        shadowOf(Looper.getMainLooper()).idle();
        // stw 0 was skipped, so two toasts were shown, and the last one shown is stw 2's.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("toast2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileSavesWatchAssetIntoCache() throws Exception {
        byte[] bytes = {1, 2, 3, 4};
        File saved = new File(app.getCacheDir(), "w.bin"), skipped = new File(app.getCacheDir(), "n.bin");
        watch("/ACTION_SEND_FILE", m -> {
            m.putInt("stw", 0);
            m.putString("string", "n.bin");
            m.putAsset("asset", Asset.createFromBytes(bytes));
        });
        watch("/ACTION_SEND_FILE", m -> {
            m.putString("string", "w.bin");
            m.putAsset("asset", Asset.createFromBytes(bytes));
        });
        // The file is polled until it is full length, because the asset is written out
        // asynchronously.
        assertTrue(AppHost.idleUntil(() -> saved.length() == 4));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        // By the time the second file has been saved, the stw 0 file must still be absent.
        assertFalse(skipped.exists());
    }

    @Test
    public void sendResultsRelayedToCallback() throws Exception {
        List<String> results = new ArrayList<>();
        class Recorder extends ImageUploadListener {
            Recorder() {
                // The superclass arguments are unused here; only the two overridden callbacks
                // matter.
                super(null, null, 0);
            }

            @Override
            public synchronized void onResult(boolean result, boolean finished) {
                results.add(result + " " + finished);
            }

            @Override
            public synchronized void onError(String msg, Exception e) {
                results.add(msg + e.getClass().getSimpleName());
            }
        }
        WearService.sendAddressAsync("{}", new Recorder());
        // With the host connected, the send reports success and not finished.
        assertTrue(AppHost.idleUntil(() -> results.size() == 1));
        // A client no service answers: the put fails (not connected); no client: the send throws.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(common.api.ApiClient.serviceIntent(), null, null);
        WearService.client = null;
        // The rebuilt client binds to no service, so the next put is refused.
        WearService.initClient(app);
        shadowOf(Looper.getMainLooper()).idle();
        WearService.sendSatelliteDetailAsync(1, "{}", new Recorder());
        assertTrue(AppHost.idleUntil(() -> results.size() == 2));
        WearService.client = null;
        WearService.sendTyphoonDetailAsync(1, "{}", new Recorder());
        assertTrue(AppHost.idleUntil(() -> results.size() == 3));
        // The order of results follows the three sends: success, refused put, then the
        // NullPointerException caught when the client is null.
        assertEquals(Arrays.asList("true false", "false false", "thread error:NullPointerException"), results);
    }
}

/*
 * Serves data requests from a watch: handlePath dispatches on the data-layer event path and, for
 * each recognised request, either replays a cached string from PreferenceStore or starts an API
 * call through the shared ApiClient, whose callback is built with this service. Weather requests
 * fill any empty field from stored location values, and satellite and typhoon detail requests need
 * a non-zero id. Image requests run on their own thread. The other WearService hooks are empty or
 * return fixed values.
 */
package cn.torvorio.sitianjian.services;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.service.callback.AddressCallback;
import app.service.callback.ImageUploadTask;
import app.service.callback.SatelliteImageCallback;
import app.service.callback.SupportedSatelliteTypesCallback;
import app.service.callback.TyphoonDetailCallback;
import app.service.callback.TyphoonListCallback;
import app.service.callback.WeatherCallback;
import app.net.client.ApiClient;
import app.network.NetworkClientFactory;
import app.storage.PreferenceStore;
import app.wear.send.WearService;

import util.AppUtil;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;

import wearable.internal.DataEventRef;

public class CoreService extends WearService {
    @Override
    public void configureFilter(IntentFilter filter) {

    }

    @Override
    public boolean handleCustomIntent(Context context, Intent intent) {
        return false;
    }

    /**
     * Returns true for each listed path once source is non-zero, even when the branch starts no
     * request, such as with a zero id. Events with source 0 fall straight through to false without
     * reading any payload.
     */
    @Override
    public boolean handlePath(String path, DataEventRef event, int source) {
        if (source != 0) {
            // Every branch shares this DataMap, though only the weather, detail and image-URL
            // paths read fields from it.
            DataMap data = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
            switch (path) {
                case "/ACTION_WATCH_REQUEST_ADDRESS":
                    // Each API call here passes the installed app's version code and is wrapped by
                    // NetworkClientFactory before subscribing, and its callback object is
                    // constructed with this service.
                    ApiClient.SingletonHolder.INSTANCE.apiService.getAddressData(AppUtil.getVersionCode(this.context, this.context.getPackageName()))
                            .compose(new NetworkClientFactory<>())
                            .subscribe(new AddressCallback(CoreService.this));
                    return true;
                case "/ACTION_WATCH_REQUEST_SATELLITE_TYPE":
                    // Cache-first: a non-empty stored string is sent to the watch directly with no
                    // network call, and only a null or empty value triggers a fetch whose response
                    // goes to SupportedSatelliteTypesCallback.
                    if (!TextUtils.isEmpty(PreferenceStore.InstanceHolder.instance.getSatelliteTypes())){
                        sendSatelliteTypesAsync(PreferenceStore.InstanceHolder.instance.getSatelliteTypes(), null);
                    } else {
                        ApiClient.SingletonHolder.INSTANCE.apiService.getSupportedSatelliteType(AppUtil.getVersionCode(this.context, this.context.getPackageName()))
                                .compose(new NetworkClientFactory<>())
                                .subscribe(new SupportedSatelliteTypesCallback(CoreService.this));
                    }
                    return true;
                case "/ACTION_WATCH_REQUEST_TYPHOON_LIST":
                    // This follows the same cache-first rule as the satellite types, but the
                    // stored list goes through sendTyphoonListAsync instead of sendSatelliteTypesAsync.
                    if (!TextUtils.isEmpty(PreferenceStore.InstanceHolder.instance.getTyphoonList())){
                        sendTyphoonListAsync(PreferenceStore.InstanceHolder.instance.getTyphoonList(), null);
                    } else {
                        ApiClient.SingletonHolder.INSTANCE.apiService.getAllTyphoonList(AppUtil.getVersionCode(this.context, this.context.getPackageName()))
                                .compose(new NetworkClientFactory<>())
                                .subscribe(new TyphoonListCallback(CoreService.this));
                    }
                    return true;
                case "/ACTION_WATCH_REQUEST_WEATHER":
                    //读取手表发送过来的数据，为空时使用本地保存的值
                    String adCode = data.getString("string");
                    // Each field falls back on its own. If the watch sends only string3, the city
                    // comes from the watch while adCode, province, district and area come from
                    // MyAdCode, MyProvince, MyDistrict and MyArea, and an unset preference gives
                    // an empty string.
                    if (TextUtils.isEmpty(adCode)) adCode = (String) PreferenceStore.InstanceHolder.instance.getValue("MyAdCode", "");
                    String province = data.getString("string2");
                    if (TextUtils.isEmpty(province)) province = (String) PreferenceStore.InstanceHolder.instance.getValue("MyProvince", "");
                    String city = data.getString("string3");
                    if (TextUtils.isEmpty(city)) city = (String) PreferenceStore.InstanceHolder.instance.getValue("MyCity", "");
                    String district = data.getString("string4");
                    if (TextUtils.isEmpty(district)) district = (String) PreferenceStore.InstanceHolder.instance.getValue("MyDistrict", "");
                    String area = data.getString("string5");
                    if (TextUtils.isEmpty(area)) area = (String) PreferenceStore.InstanceHolder.instance.getValue("MyArea", "");
                    //接下来调用接口
                    ApiClient.SingletonHolder.INSTANCE.apiService.getWeather(province, city, district, area, adCode, AppUtil.getVersionCode(this.context, this.context.getPackageName()))
                            .compose(new NetworkClientFactory<>())
                            .subscribe(new WeatherCallback(CoreService.this));
                    return true;
                case "/ACTION_WATCH_REQUEST_SATELLITE_DETAIL_DATA_BY_TYPE":
                    // DataMap.getInt gives 0 for a missing key, so an absent or zero id skips the
                    // request, yet the path still counts as handled.
                    int typeId = data.getInt("id");
                    // The callback is also given typeId along with this service.
                    if (typeId!=0) ApiClient.SingletonHolder.INSTANCE.apiService.getSatelliteImagesByType(AppUtil.getVersionCode(this.context, this.context.getPackageName()), typeId)
                            .compose(new NetworkClientFactory<>())
                            .subscribe(new SatelliteImageCallback(CoreService.this, typeId));
                    return true;
                case "/ACTION_WATCH_REQUEST_TYPHOON_DETAIL_DATA_BY_ID":
                    // Same zero-id guard as the satellite detail path, here using the typhoon id.
                    int typhoonId = data.getInt("id");
                    if (typhoonId!=0) ApiClient.SingletonHolder.INSTANCE.apiService.getTyphoonDataByIdCode(AppUtil.getVersionCode(this.context, this.context.getPackageName()), typhoonId)
                            .compose(new NetworkClientFactory<>())
                            .subscribe(new TyphoonDetailCallback(CoreService.this, typhoonId));
                    return true;
                // Unlike the other paths this bypasses ApiClient: a new thread is started for each
                // request, and a missing url key leaves url null, which is passed to
                // ImageUploadTask unchanged.
                case "/ACTION_WATCH_REQUEST_SATELLITE_IMAGE_BY_URL":
                    //需要传递参数 图片地址
                    String url = data.getString("url");
                    //直接启动获取图片线程
                    new Thread(new ImageUploadTask(CoreService.this, url)).start();
                    return true;
            }
        }
        // Reached for source 0 and for any path not matched above.
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void sendMessage(int messageType, String title1, String title2, int errorResID, int iconResID, Bundle args) {
    }


    @Override
    public void startWorker() {

    }

    @Override
    public void stopWorker() {

    }
}

/*
 * Drives each ApiService call end to end against an ApiStubServer started once for the class. The
 * server's URL goes into a system property before the app's ApiClient singleton builds its
 * service. All tests then share that one service and the server's recorded feedbacks and devices.
 * Every reply is read synchronously with blockingFirst, and each test checks both successful
 * replies and the error replies for bad input.
 */
package app.net;

import static org.junit.Assert.*;

import apistub.ApiStubServer;
import app.net.api.ApiService;
import app.net.client.ApiClient;
import cn.torvorio.sitianjian_lib.repository.bean.*;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every ApiService call, through ApiClient as the app builds it, against the API stand-in. */
public class ApiServiceTest {
    /**
     * Shared by all tests; this class never clears its recorded feedback and device lists.
     */
    static ApiStubServer server;
    static ApiService api;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started on port 0, and the actual address is read back through baseUrl.
        server = ApiStubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // Must come after setProperty; api is read from the singleton only after createApiService
        // has run.
        ApiClient.SingletonHolder.INSTANCE.createApiService();
        api = ApiClient.SingletonHolder.INSTANCE.apiService;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the property does not outlive this class in the same JVM.
        System.clearProperty("api.base.url");
    }

    @Test
    public void addressTreeAndWeatherOfADistrict() {
        AddressResultModel address = api.getAddressData(1).blockingFirst();
        assertFalse(address.isError());
        // Takes only first entries on the way down, through province, city and district; any empty
        // list makes get(0) throw.
        AddressDistrictsModel province = address.getDistricts().get(0).getDistricts().get(0);
        AddressDistrictsModel city = province.getDistricts().get(0), district = city.getDistricts().get(0);
        WeatherResultModel weather = api.getWeather(province.getName(), city.getName(), district.getName(), "", district.getAdcode(), 1).blockingFirst();
        assertFalse(weather.isError());
        WeatherLivesModel live = weather.getLives().get(0);
        assertEquals(district.getName(), live.getCity());
        assertEquals(province.getName(), live.getProvince());
        assertTrue(live.getShowWind().endsWith(" 级"));
        List<WeatherCastsModel> casts = weather.getForecasts().get(0).getCasts();
        assertEquals(4, casts.size());
        assertEquals("今天", casts.get(0).getShowTitle());
        // LocalDate.toString gives the ISO yyyy-MM-dd form, and getValue numbers the weekdays 1
        // for Monday to 7 for Sunday, so a Sunday must read week 7.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertEquals(tomorrow.toString(), casts.get(1).getDate());
        assertEquals(String.valueOf(tomorrow.getDayOfWeek().getValue()), casts.get(1).getWeek());

        // Empty names with adcode 999999 must come back as an error result carrying a message, not
        // as a thrown exception.
        WeatherResultModel unknown = api.getWeather("", "", "", "", "999999", 1).blockingFirst();
        assertTrue(unknown.isError());
        assertNotNull(unknown.getErrorMessage());
    }

    @Test
    public void feedbackAndDeviceAreStored() {
        assertFalse(api.setFeedback(7, "imei-1", "uuid-1", "ch", "地图太小").blockingFirst().isError());
        // The last recorded feedback is the one just sent; its content is stored under
        // FeedbackContent.
        assertEquals("地图太小", server.feedbacks.get(server.feedbacks.size() - 1).get("FeedbackContent"));
        int stored = server.feedbacks.size();
        // Empty content must be refused and not recorded, which the unchanged size confirms.
        ResultModel empty = api.setFeedback(7, "imei-1", "uuid-1", "ch", "").blockingFirst();
        assertTrue(empty.isError());
        assertNotNull(empty.getErrorMessage());
        assertEquals(stored, server.feedbacks.size());

        assertFalse(api.registerDevice("uuid-2", "imei-2").blockingFirst().isError());
        assertEquals("imei-2", server.devices.get(server.devices.size() - 1).get("imei"));
    }

    @Test
    public void config() {
        ConfigModel config = api.getConfig(1).blockingFirst();
        assertFalse(config.isError());
        assertTrue(config.getConfigId() > 0);
        assertTrue(config.isEnableDonate());
        assertNotNull(config.getDialogTitleCN());
    }

    @Test
    public void satelliteTypesAndTheirImages() throws Exception {
        AllSupportedSatelliteTypeRequestResultModel types = api.getSupportedSatelliteType(1).blockingFirst();
        assertFalse(types.isError());
        assertTrue(types.getData().stream().anyMatch(SupportedSatelliteTypeModel::isTypeDefault));
        for (SupportedSatelliteTypeModel type : types.getData()) {
            SatelliteRequestResultModel images = api.getSatelliteImagesByType(1, type.getTypeId()).blockingFirst();
            assertFalse(images.isError());
            assertEquals(type.getTypeTitle(), images.getTypeTitle());
            assertTrue(images.getData().size() >= 3 && images.getData().size() <= 5);
            SatelliteDataModel newest = images.getData().get(images.getData().size() - 1);
            // Images are listed oldest first, so the last date must sort after the first. Dates
            // compare as strings, which matches time order only for a fixed-width format.
            assertTrue(newest.getImgDate().compareTo(images.getData().get(0).getImgDate()) > 0);
            // The newest image's URL is fetched, and its body must start with the four PNG
            // signature bytes.
            try (InputStream in = new URL(newest.getImgUrl()).openStream()) {
                assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, in.readNBytes(4));
            }
        }
        // Type id 99 must give an error result.
        assertTrue(api.getSatelliteImagesByType(1, 99).blockingFirst().isError());
    }

    @Test
    public void typhoonListLatestAndById() {
        AllTyphoonRequestResultModel list = api.getAllTyphoonList(1).blockingFirst();
        assertFalse(list.isError());
        // The list's first entry is taken as the newest. No id code may exceed it, every status
        // must be set, and getLatestTyphoonData must point at that same entry.
        TyphoonDataModel newest = list.getData().get(0);
        assertTrue(list.getData().stream().allMatch(t -> t.getIdCode() <= newest.getIdCode() && t.getStatus() != null));
        TyphoonDetailDataRequestResultModel latest = api.getLatestTyphoonData(1).blockingFirst();
        assertFalse(latest.isError());
        assertEquals(newest.getIdCode(), latest.getIdCode());
        for (TyphoonDataModel t : list.getData()) {
            TyphoonDetailDataRequestResultModel detail = api.getTyphoonDataByIdCode(1, t.getIdCode()).blockingFirst();
            assertEquals(t.getTitle(), detail.getTitle());
            // Each typhoon's detail holds 5 to 10 points, and the first point's detail text starts
            // with a fixed prefix.
            assertTrue(detail.getData().size() >= 5 && detail.getData().size() <= 10);
            assertTrue(detail.getData().get(0).getShowDetail().startsWith("风力:"));
        }
        // Id code 1 must give an error result.
        assertTrue(api.getTyphoonDataByIdCode(1, 1).blockingFirst().isError());
    }
}

/*
 * Holds the Retrofit-built ApiService, shared through a static holder that creates one instance on
 * first use. apiService stays null until createApiService runs, so that call must come before any
 * request.
 */
package app.net.client;

import app.net.api.ApiService;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 初始化retrofit
 */
public class ApiClient
{
    public ApiService apiService;

    public ApiClient(ApiInterceptor interceptor)
    {
    }

    /**
     * Builds the service with RxJava 2 call adapters and Gson parsing over a new OkHttp client;
     * calling it again replaces apiService.
     */
    public void createApiService()
    {
        // The system property "api.base.url" points the app at another server; the URL below is the default.
        apiService = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "http://www.weather-app.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(new OkHttpClient().newBuilder().build()).build().create(ApiService.class);
    }

    public static class SingletonHolder
    {
        public static final ApiClient INSTANCE = new ApiClient(null);
    }
}

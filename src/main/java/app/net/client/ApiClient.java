package app.net.client;

import app.net.api.ApiService;

import d.c.b.p;

import f.A;
import f.F;

import i.a.a.h_2;
import i.s;
import i.v;
import i.w;
import i.y;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 初始化retrofit
 */
public class ApiClient
{
    public ApiService apiService;

    public ApiClient(ApiInterceptor interceptor)
    {
    }

    public void createApiService()
    {
        s platform = s.a;
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        y.a("http://www.weather-app.example/", "baseUrl == null");
        A baseUrl = A.c("http://www.weather-app.example/");
        if (baseUrl == null)
        {
            throw new IllegalArgumentException("Illegal URL: " + "http://www.weather-app.example/");
        }
        y.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g_4;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1)))
        {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        h_2 callAdapterFactory = new h_2(null, false);
        y.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        p gson = new p();
        i.b.a.a_2 converterFactory = new i.b.a.a_2(gson);
        y.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        F defaultClient = new F();
        F.a_2 clientBuilder = new F.a_2(defaultClient);
        F okHttpClient = new F(clientBuilder);
        y.a(okHttpClient, "client == null");
        y.a(okHttpClient, "factory == null");
        if (baseUrl == null)
        {
            throw new IllegalStateException("Base URL required.");
        }
        Executor executor = platform.a();
        List allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.add(platform.a(executor));
        List allConverterFactories = new ArrayList<>(converterFactories.size() + 1);
        allConverterFactories.add(new i.a_2());
        allConverterFactories.addAll(converterFactories);
        w retrofit = new w(okHttpClient, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), executor, false);
        y.a(ApiService.class);
        if (retrofit.f)
        {
            s currentPlatform = s.a;
            for (Method method : ApiService.class.getDeclaredMethods())
            {
                if (!currentPlatform.a(method))
                {
                    retrofit.a(method);
                }
            }
        }
        apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class[]{ApiService.class}, new v(retrofit, ApiService.class));
    }

    public static class SingletonHolder
    {
        public static final ApiClient INSTANCE = new ApiClient(null);
    }
}

/*
 * OkHttp interceptor that passes each request on unchanged and returns the chain's response as it
 * comes.
 */
package app.net.client;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public final class ApiInterceptor implements Interceptor
{
    @Override
    public Response intercept(Chain chain) throws IOException
    {
        return chain.proceed(chain.request());
    }
}

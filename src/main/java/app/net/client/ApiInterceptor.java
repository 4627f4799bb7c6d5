package app.net.client;

import f.B;
import f.M;

import java.io.IOException;

public final class ApiInterceptor implements B
{
    @Override
    public M intercept(Chain chain) throws IOException
    {
        return chain.proceed(chain.request());
    }
}

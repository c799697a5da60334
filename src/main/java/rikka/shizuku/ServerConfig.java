package rikka.shizuku;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Where the app's server is. The base URL is the preference "api_base_url", else
 * {@link #DEFAULT_BASE_URL}. Requests to any host ending in ".example" (the app's own literal
 * URLs) go to the base URL's scheme, host and port.
 */
public class ServerConfig {
    public static final String KEY_BASE_URL = "api_base_url";
    public static final String DEFAULT_BASE_URL = "http://api.battery-app.example/";

    private static OkHttpClient client;

    public static String baseUrl() {
        String url = PrefsHelper.getInstance().getString(KEY_BASE_URL, null);
        if (CollectionUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static final Interceptor REWRITE = chain -> {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Only hosts ending in ".example" are redirected; the path and query are kept, and only
        // the scheme, host and port change.
        if (url.host().endsWith(".example")) {
            // Read on every request, so a changed preference applies without rebuilding the
            // client. A malformed stored URL makes HttpUrl.get throw here.
            HttpUrl base = HttpUrl.get(baseUrl());
            url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    };

    /**
     * synchronized so that concurrent first calls build a single shared client.
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(REWRITE)
                    .build();
        }
        return client;
    }
}

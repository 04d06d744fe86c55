package app.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

public class ApiClient {

    public static class Holder {
        public static final Retrofit INSTANCE = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(new OkHttpClient.Builder().addInterceptor(ApiClient::redirect).build())
                .addConverterFactory(new JsonConverterFactory())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * When the system property api.base is set (e.g. http://127.0.0.1:8080), every request goes
     * to its scheme, host and port; without it the URLs stay as ApiService gives them.
     */
    static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl base = HttpUrl.parse(System.getProperty("api.base", ""));
        if (base != null) {
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}

// Stand-in for Retrofit: create(Class) gives the API interface's proxy, whose GET methods fetch their path from the base URL; the system property smartearn.api.baseUrl, when set, replaces every base URL.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import retrofit2.http.GET;

public class Retrofit {

    public static final String BASE_URL_PROPERTY = "smartearn.api.baseUrl";

    private final String baseUrl;
    private final List<Converter.Factory> converterFactories;

    Retrofit(String baseUrl, List<Converter.Factory> converterFactories) {
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // Method arguments are ignored and every call is a GET, unlike Retrofit, which builds
            // the request from each parameter's annotations.
            return new GetCall<>(method);
        });
    }

    // One GET request of an API method; enqueue runs it off the main thread and answers on the main looper.
    private class GetCall<T> implements Call<T> {

        private final String path;
        private final Type bodyType;

        GetCall(Method method) {
            path = method.getAnnotation(GET.class).value();
            bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        }

        @Override
        public void enqueue(Callback<T> callback) {
            // Each enqueue sends a new request, while Retrofit throws when one Call is enqueued
            // twice.
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    Response<T> response = execute();
                    main.post(() -> callback.onResponse(this, response));
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(this, e));
                }
            }).start();
        }

        // The body is null when the server answers with an error status.
        @SuppressWarnings("unchecked")
        private Response<T> execute() throws IOException {
            String base = System.getProperty(BASE_URL_PROPERTY, baseUrl);
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(base), path).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    return new Response<>(null);
                }
                try (InputStream in = connection.getInputStream();
                     Reader body = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    // Only the first factory is asked, while Retrofit picks the first that can
                    // handle the type.
                    return new Response<>((T) converterFactories.get(0).convert(bodyType, body));
                }
            } finally {
                connection.disconnect();
            }
        }
    }

    // Retrofit.Builder: baseUrl(String) sets the base URL, converterFactories holds the converter factories, build() builds.
    public static class Builder {

        public final List<Converter.Factory> converterFactories = new ArrayList<>();
        private String baseUrl;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * A missing base URL is not checked here; Retrofit's build throws.
         */
        public Retrofit build() {
            return new Retrofit(baseUrl, new ArrayList<>(converterFactories));
        }
    }
}

// Stand-in for Retrofit (obfuscated): create(Class) gives the API interface's proxy, whose GET methods fetch their path from the base URL; the system property smartearn.api.baseUrl, when set, replaces every base URL.
package j;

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

public class f0 {

    public static final String BASE_URL_PROPERTY = "smartearn.api.baseUrl";

    private final String baseUrl;
    private final List<j_2.a_2> converterFactories;

    f0(String baseUrl, List<j_2.a_2> converterFactories) {
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return new GetCall<>(method);
        });
    }

    // One GET request of an API method; enqueue runs it off the main thread and answers on the main looper.
    private class GetCall<T> implements j.b_2<T> {

        private final String path;
        private final Type bodyType;

        GetCall(Method method) {
            path = method.getAnnotation(j.l0.d_2.class).value();
            bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        }

        @Override
        public void a(d_2<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    e0<T> response = execute();
                    main.post(() -> callback.onResponse(this, response));
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(this, e));
                }
            }).start();
        }

        // The body is null when the server answers with an error status.
        @SuppressWarnings("unchecked")
        private e0<T> execute() throws IOException {
            String base = System.getProperty(BASE_URL_PROPERTY, baseUrl);
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(base), path).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    return new e0<>(null);
                }
                try (InputStream in = connection.getInputStream();
                     Reader body = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new e0<>((T) converterFactories.get(0).a(bodyType, body));
                }
            } finally {
                connection.disconnect();
            }
        }
    }

    // Retrofit.Builder: a(String) sets the base URL, d holds the converter factories, a() builds.
    public static class b_2 {

        public final List<j_2.a_2> d = new ArrayList<>();
        private String baseUrl;

        public b_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public f0 a() {
            return new f0(baseUrl, new ArrayList<>(d));
        }
    }
}

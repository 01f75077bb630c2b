// Stand-in for Retrofit's GsonConverterFactory: reads response bodies with the given Gson.
package retrofit2.converter.gson;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

import retrofit2.Converter;

public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Retrofit's class offers create(gson) instead of a public constructor.
     */
    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object convert(Type type, Reader body) {
        return gson.fromJson(body, type);
    }
}

// Stand-in for Retrofit's Converter: its Factory turns a response body into the declared type.
package retrofit2;

import java.io.Reader;
import java.lang.reflect.Type;

public interface Converter {

    /**
     * Retrofit's Factory instead returns converters.
     */
    abstract class Factory {
        public abstract Object convert(Type type, Reader body);
    }
}

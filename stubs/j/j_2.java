// Stand-in for Retrofit's Converter (obfuscated): its Factory a_2 turns a response body into the declared type.
package j;

import java.io.Reader;
import java.lang.reflect.Type;

public interface j_2 {

    abstract class a_2 {
        public abstract Object a(Type type, Reader body);
    }
}

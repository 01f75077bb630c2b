// Stand-in for Retrofit's Response (obfuscated): b is the body read from the server, null when the server answered with an error status.
package j;

public class e0<T> {

    public final T b;

    e0(T body) {
        b = body;
    }
}

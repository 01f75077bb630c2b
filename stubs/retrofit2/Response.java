// Stand-in for Retrofit's Response: body is the body read from the server, null when the server answered with an error status.
package retrofit2;

/**
 * Holds no status code, unlike Retrofit.
 */
public class Response<T> {

    public final T body;

    Response(T body) {
        this.body = body;
    }
}

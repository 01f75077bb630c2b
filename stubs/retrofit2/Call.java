// Stand-in for Retrofit's Call: enqueue(callback) sends the request and answers the callback on the main looper.
package retrofit2;

/**
 * Lacks Retrofit's execute, cancel and clone.
 */
public interface Call<T> {

    void enqueue(Callback<T> callback);
}

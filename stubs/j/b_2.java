// Stand-in for Retrofit's Call (obfuscated): a(callback) sends the request and answers the callback on the main looper.
package j;

public interface b_2<T> {

    void a(d_2<T> callback);
}

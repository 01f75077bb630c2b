// Stand-in for Retrofit's Callback (obfuscated): the answer to a call.
package j;

public interface d_2<T> {

    void onResponse(b_2<T> call, e0<T> response);

    void onFailure(b_2<T> call, Throwable t);
}

// Stand-in for Google Play services OnSuccessListener (obfuscated name).
package c.f.b.c.m;

public interface f_2<T> {

    void onSuccess(T result);
}

// Stand-in for Google Play services OnCompleteListener (obfuscated name).
package c.f.b.c.m;

public interface d_2<T> {

    void a(i_2<T> task);
}

// Stand-in for Firebase Realtime Database's Transaction.Handler (obfuscated name).
package c.f.c.m;

public interface t {

    u a(m currentData);

    void a(b_2 error, boolean committed, a_2 currentData);
}

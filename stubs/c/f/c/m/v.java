// Stand-in for Firebase Realtime Database's ValueEventListener (obfuscated name).
package c.f.c.m;

public interface v {

    void a(a_2 snapshot);

    void a(b_2 error);
}

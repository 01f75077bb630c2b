// Stand-in for Google Play services OnFailureListener (obfuscated name).
package c.f.b.c.m;

public interface e_2 {

    void a(Exception e);
}

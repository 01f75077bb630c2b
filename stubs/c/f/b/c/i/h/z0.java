// Stand-in for Firebase Auth's out-of-band request type (obfuscated name): a is the request's number.
package c.f.b.c.i.h;

public enum z0 {
    PASSWORD_RESET(1);

    public final int value;

    z0(int a) {
        this.value = a;
    }
}

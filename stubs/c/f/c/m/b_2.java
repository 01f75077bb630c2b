// Stand-in for Firebase Realtime Database's DatabaseError (obfuscated name): b is the message.
package c.f.c.m;

public class b_2 {

    public final String b;

    protected b_2(String message) {
        b = message;
    }
}

// Stand-in for an unidentified library helper (obfuscated): b(text) gives the map value for a text, here the text itself.
package c.i.f.s;

public class g_2 {

    public static Object b(String text) {
        return text;
    }
}

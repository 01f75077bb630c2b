// Stand-in for a Google Play services internal model class (obfuscated name); the code only passes it around.
package c.f.b.c.i.a;

public class a52 {
}

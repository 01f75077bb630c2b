// Stand-in for a Pollfish settings object (obfuscated) handed to the initialiser; it carries nothing here.
package c.j.h;

public class d_2 {
}

// Stand-in for a Pollfish listener (obfuscated): no survey is available.
package c.j.g;

public interface e_2 {

    void a();
}

// Stand-in for a Pollfish listener (obfuscated): the user is not eligible.
package c.j.g;

public interface f_2 {

    void a();
}

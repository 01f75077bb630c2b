// Stand-in for a Pollfish listener (obfuscated): the survey opened.
package c.j.g;

public interface c_2 {

    void a();
}

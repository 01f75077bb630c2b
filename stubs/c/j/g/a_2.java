// Stand-in for a Pollfish listener (obfuscated): the survey closed.
package c.j.g;

public interface a_2 {

    void a();
}

// Stand-in for a Pollfish listener (obfuscated): the user rejected the survey.
package c.j.g;

public interface g_2 {

    void a();
}

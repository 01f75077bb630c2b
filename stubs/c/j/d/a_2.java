// Stand-in for Pollfish's Position (obfuscated): where the survey indicator sits.
package c.j.d;

public enum a_2 {
    BOTTOM_RIGHT,
    MIDDLE_RIGHT
}

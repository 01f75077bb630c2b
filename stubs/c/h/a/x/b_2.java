// Stand-in for inBrain's StartSurveysCallback (obfuscated): a() when the surveys opened, a(String) when they could not; both do nothing unless overridden.
package c.h.a.x;

public interface b_2 {

    default void a() {
    }

    default void a(String message) {
    }
}

// Stand-in for inBrain's InBrainCallback (obfuscated): rewards received, survey closed, survey closed from the page.
package c.h.a.x;

import c.h.a.k0.b_2;

import java.util.List;

public interface a_2 {

    boolean a(List<b_2> rewards);

    void b();

    void a();
}

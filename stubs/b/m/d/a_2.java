// Stand-in for AndroidX BackStackRecord (obfuscated name): the transaction a fragment manager hands out.
package b.m.d;

import androidx.fragment.app.FragmentTransaction;

public class a_2 extends FragmentTransaction {
    public a_2(p manager) {
        super(manager);
    }
}

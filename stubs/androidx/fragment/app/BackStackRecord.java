// Stand-in for AndroidX BackStackRecord: the transaction a fragment manager hands out.
package androidx.fragment.app;


public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}

// Stand-in for Firebase Auth's SignInMethodQueryResult (obfuscated name): a() lists an address's sign-in methods.
package c.f.c.k;

import java.util.List;

public interface n {

    List<String> a();
}

// Stand-in for Firebase Auth's SignInMethodQueryResult: getSignInMethods() lists an address's sign-in methods.
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {

    List<String> getSignInMethods();
}

// Stand-in for a Pollfish listener: the user is not eligible.
package com.pollfish.interfaces;

public interface PollfishUserNotEligibleListener {

    void onUserNotEligible();
}

// Stand-in for a Pollfish listener (obfuscated): the survey closed.
package com.pollfish.interfaces;

public interface PollfishClosedListener {

    void onPollfishClosed();
}

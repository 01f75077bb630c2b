// Stand-in for a Pollfish listener: the survey closed.
package com.pollfish.interfaces;

public interface PollfishClosedListener {

    void onPollfishClosed();
}

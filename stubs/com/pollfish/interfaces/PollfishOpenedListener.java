// Stand-in for a Pollfish listener: the survey opened.
package com.pollfish.interfaces;

public interface PollfishOpenedListener {

    void onPollfishOpened();
}

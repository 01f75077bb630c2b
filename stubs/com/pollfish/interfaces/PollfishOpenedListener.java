// Stand-in for a Pollfish listener (obfuscated): the survey opened.
package com.pollfish.interfaces;

public interface PollfishOpenedListener {

    void onPollfishOpened();
}

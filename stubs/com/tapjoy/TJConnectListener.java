// Stand-in for Tapjoy's TJConnectListener: the result of Tapjoy.connect.
package com.tapjoy;

public interface TJConnectListener {

    void onConnectSuccess();

    void onConnectFailure();
}

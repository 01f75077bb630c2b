/*
 * Reacts to the Tapjoy SDK connect attempt for TapJoyActivity. On success it registers the
 * activity with Tapjoy, opens the offer wall and confirms with a toast; on failure it only shows
 * toasts.
 */
package app.earn;

import android.widget.Toast;

import com.galmenia.smartearn.TapJoyActivity;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

public class TapjoyConnectCallback implements TJConnectListener {

    public final TapJoyActivity activity;

    public TapjoyConnectCallback(TapJoyActivity tapJoyActivity) {
        activity = tapJoyActivity;
    }

    @Override
    public void onConnectSuccess() {
        Tapjoy.setActivity(activity);
        TapJoyActivity.showOfferWall(activity);
        Toast t = Toast.makeText(activity, "Connected", Toast.LENGTH_SHORT);
        t.show();
    }

    @Override
    public void onConnectFailure() {
        Toast t = Toast.makeText(activity, "Connection Failure", Toast.LENGTH_SHORT);
        t.show();
        Toast.makeText(activity, "Connection Failure", Toast.LENGTH_SHORT).show();
    }
}

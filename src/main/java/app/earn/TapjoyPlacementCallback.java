/*
 * Listener for a Tapjoy placement opened from TapJoyActivity. Once the placement's content is
 * ready it is shown at once, and the show, click and reward events are reported as short toasts
 * naming the placement or the quantity. Request results, dismissal and purchase requests arrive
 * here but trigger nothing.
 */
package app.earn;

import android.widget.Toast;

import com.galmenia.smartearn.TapJoyActivity;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

public class TapjoyPlacementCallback implements TJPlacementListener {

    public final TapJoyActivity activity;

    public TapjoyPlacementCallback(TapJoyActivity tapJoyActivity) {
        activity = tapJoyActivity;
    }

    @Override
    public void onRequestSuccess(TJPlacement tjPlacement) {

    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {

    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        // The placement name is included so toasts from different placements can be told apart.
        Toast toast = Toast.makeText(activity, "onContentReady for placement " + tjPlacement.getName(), Toast.LENGTH_SHORT);
        toast.show();

        // Show the placement content as soon as it is ready
        tjPlacement.showContent();
    }

    @Override
    public void onContentShow(TJPlacement tjPlacement) {
        Toast toast = Toast.makeText(activity, "onContentShow for placement " + tjPlacement.getName(), Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {

    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {

    }

    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
        // The reward is only displayed; itemId and quantity are not stored or credited here.
        Toast toast = Toast.makeText(activity, "Reward: " + quantity, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(TJPlacement tjPlacement) {
        Toast toast = Toast.makeText(activity, "onClick for placement " + tjPlacement.getName(), Toast.LENGTH_SHORT);
        toast.show();
    }
}

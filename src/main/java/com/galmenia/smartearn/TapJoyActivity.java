/*
 * Hosts a Tapjoy offer wall for the signed-in user. onCreate connects the SDK with logging enabled
 * and the Firebase uid as the Tapjoy user id, and passes a TapjoyConnectCallback bound to this
 * activity. showOfferWall sets this activity as Tapjoy's activity, makes a placement named
 * "OfferWall", stores it and requests its content. onStart and onStop report the activity's
 * lifecycle to Tapjoy.
 */
package com.galmenia.smartearn;

import android.os.Bundle;

import app.earn.TapjoyConnectCallback;
import app.earn.TapjoyPlacementCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapJoyActivity extends AppCompatActivity {

    /**
     * Held as a field so the placement outlives the request that loads it. It is replaced each
     * time showOfferWall runs.
     */
    public TJPlacement offerWallPlacement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tapjoy);

        Hashtable<String,Object> flags=new Hashtable<String,Object>();
        flags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        flags.put("TJC_OPTION_USER_ID",((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid);
        Tapjoy.connect(this, "YOUR_TAPJOY_SDK_KEY", flags, new TapjoyConnectCallback(this));
    }

    public static void showOfferWall(TapJoyActivity activity) {
        Tapjoy.setActivity(activity);
        activity.offerWallPlacement = Tapjoy.getPlacement("OfferWall", new TapjoyPlacementCallback(activity));
        activity.offerWallPlacement.requestContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        Tapjoy.onActivityStart(this);
    }

    @Override
    public void onStop() {
        Tapjoy.onActivityStop(this);
        super.onStop();
    }
}

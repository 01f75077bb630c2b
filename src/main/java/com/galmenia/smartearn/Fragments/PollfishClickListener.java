/*
 * Click handler that shows EarnsFragment's loading dialog and starts a Pollfish survey session for
 * the fragment's activity. It builds one listener per Pollfish event; each closes the dialog and
 * most show a toast. The completion listener also shows a Unity ad if one is ready and runs a
 * coins transaction with LifetimeBonusHandler. Setup writes static fields of PollfishInitializer
 * and PollFish directly, setting rewardMode to true before the initializer is built and back to
 * false afterwards.
 */
package com.galmenia.smartearn.Fragments;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.auth.LifetimeBonusHandler;

import com.google.firebase.database.FirebaseDatabase;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.interfaces.PollfishUserRejectedSurveyListener;

import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.main.PollFish;
import com.pollfish.util.PermissionUtil;
import com.pollfish.util.PollfishInitializer;

public class PollfishClickListener implements View.OnClickListener {

    /**
     * Supplies the loading dialog, the activity, the ad placement id and the user id.
     */
    public final EarnsFragment earnsFragment;

    public PollfishClickListener(EarnsFragment earnsFragment) {
        this.earnsFragment = earnsFragment;
    }

    @Override
    public void onClick(View view) {

        earnsFragment.dialog.show();

        Position middleRight = Position.MIDDLE_RIGHT;

        // New listeners are created on each click and are passed only to this click's initializer.
        PollfishUserRejectedSurveyListener userRejectedListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Survey Rejected", Toast.LENGTH_SHORT).show();
        };
        PollfishUserNotEligibleListener notEligibleListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "You are not eligible for survey", Toast.LENGTH_SHORT).show();
        };
        PollfishSurveyNotAvailableListener notAvailableListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Survey Not Available at the moment", Toast.LENGTH_SHORT).show();
        };
        PollfishOpenedListener openedListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Survey Opened", Toast.LENGTH_SHORT).show();
        };
        PollfishClosedListener closedListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Survey Closed", Toast.LENGTH_SHORT).show();
        };
        PollfishSurveyReceivedListener receivedListener = surveyInfo -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Received", Toast.LENGTH_SHORT).show();
        };
        // The reward is written by a transaction on User/<uid>/coins, with the new value computed
        // by LifetimeBonusHandler.
        PollfishSurveyCompletedListener completedListener = surveyInfo -> {
            earnsFragment.dialog.dismiss();

            UnityAds.load(earnsFragment.placementId);
            if (UnityAds.isReady(earnsFragment.placementId))
                UnityAds.show(earnsFragment.getActivity(), earnsFragment.placementId);

            FirebaseDatabase.getInstance().getReference("User").child(earnsFragment.currentUserId).child("coins").runTransaction(new LifetimeBonusHandler(PollfishClickListener.this));
        };

        // Pollfish set up in reward mode with the indicator on the middle right
        FragmentActivity activity = earnsFragment.getActivity();
        PollfishInitializer.rewardMode = false;
        // A WeakReference lets Pollfish reach the activity without keeping it alive after it is
        // destroyed.
        PollFish.activityRef = new WeakReference<>(activity);
        PollFish.indicatorView = null;
        // developerMode is a local false, so the developer-mode warning is never logged and the
        // initializer is always built with false.
        boolean developerMode = false;
        String apiKey = "YOUR_POLLFISH_API_KEY".trim();
        if (developerMode) {
            Log.w("PollFish", "Pollfish runs in Developer mode");
        }
        Log.w("PollFish", "Pollfish runs in Reward mode");
        PollfishInitializer.rewardMode = true;
        // Only when both an indicator view and an activity are present is the runnable posted to
        // the activity's UI thread.
        if (PollFish.getIndicatorView() != null && PollFish.getActivity() != null) {
            PollFish.getActivity().runOnUiThread(new c.j.h.c_2());
        }
        // Without the INTERNET permission, no initializer is built, so none of this click's
        // listeners is registered and only a warning is logged.
        boolean hasInternetPermission = PermissionUtil.hasInternetPermission(activity);
        Log.w("PollFish", "You are using Pollfish SDK v.5.5.1 for Google Play Store");
        if (hasInternetPermission) {
            try {
                // Any exception from building or initializing is caught and not handled.
                new PollfishInitializer(activity, apiKey, developerMode, middleRight, 50, true, new c.j.h.d_2(), receivedListener, notAvailableListener,
                        completedListener, openedListener, closedListener, notEligibleListener, userRejectedListener,
                        "https://wss.pollfish.com", -1, null, null, -1, false, false, false).init();
            } catch (Exception e) {}
        } else {
            Log.w("PollFish",
                    "Pollfish requires: INTERNET permission. Please place it in your AndroidManifest.xml file");
        }
        // Once init returns, the static rewardMode flag is set back to false, and the same
        // indicator check as before decides whether a UI-thread runnable is posted.
        PollfishInitializer.rewardMode = false;
        if (PollFish.getIndicatorView() != null && PollFish.getActivity() != null) {
            PollFish.getActivity().runOnUiThread(new c.j.h.a_2());
        }
    }
}

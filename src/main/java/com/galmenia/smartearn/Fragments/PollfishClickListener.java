package com.galmenia.smartearn.Fragments;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.auth.LifetimeBonusHandler;

import c.f.c.m.j_2;
import c.j.d.a_2;
import c.j.g.b_2;
import c.j.g.c_2;
import c.j.g.d_2;
import c.j.g.e_2;
import c.j.g.f_2;
import c.j.g.g_2;

import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;

public class PollfishClickListener implements View.OnClickListener {

    public final EarnsFragment earnsFragment;

    public PollfishClickListener(EarnsFragment earnsFragment) {
        this.earnsFragment = earnsFragment;
    }

    @Override
    public void onClick(View view) {

        earnsFragment.dialog.show();

        a_2 bottomRight = a_2.BOTTOM_RIGHT;
        a_2 middleRight = a_2.MIDDLE_RIGHT;

        g_2 userRejectedListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Survey Rejected", Toast.LENGTH_SHORT).show();
        };
        f_2 notEligibleListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "You are not eligible for survey", Toast.LENGTH_SHORT).show();
        };
        e_2 notAvailableListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Survey Not Available at the moment", Toast.LENGTH_SHORT).show();
        };
        c_2 openedListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Survey Opened", Toast.LENGTH_SHORT).show();
        };
        c.j.g.a_2 closedListener = () -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Survey Closed", Toast.LENGTH_SHORT).show();
        };
        d_2 receivedListener = surveyInfo -> {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Received", Toast.LENGTH_SHORT).show();
        };
        b_2 completedListener = surveyInfo -> {
            earnsFragment.dialog.dismiss();

            UnityAds.load(earnsFragment.placementId);
            if (UnityAds.isReady(earnsFragment.placementId))
                UnityAds.show(earnsFragment.getActivity(), earnsFragment.placementId);

            j_2.b().a("User").c(earnsFragment.currentUserId).c("coins").a(new LifetimeBonusHandler(PollfishClickListener.this));
        };

        // Pollfish set up in reward mode with the indicator on the middle right
        FragmentActivity activity = earnsFragment.getActivity();
        c.j.e.a_2.K = false;
        c.j.h.e_2.b = new WeakReference<>(activity);
        c.j.h.e_2.a = null;
        boolean developerMode = false;
        String apiKey = "YOUR_POLLFISH_API_KEY".trim();
        if (developerMode) {
            Log.w("PollFish", "Pollfish runs in Developer mode");
        }
        Log.w("PollFish", "Pollfish runs in Reward mode");
        c.j.e.a_2.K = true;
        if (c.j.h.e_2.a() != null && c.j.h.e_2.b() != null) {
            c.j.h.e_2.b().runOnUiThread(new c.j.h.c_2());
        }
        boolean hasInternetPermission = c.j.e.c_2.a(activity);
        Log.w("PollFish", "You are using Pollfish SDK v.5.5.1 for Google Play Store");
        if (hasInternetPermission) {
            try {
                new c.j.e.a_2(activity, apiKey, developerMode, middleRight, 50, true, new c.j.h.d_2(), receivedListener, notAvailableListener,
                        completedListener, openedListener, closedListener, notEligibleListener, userRejectedListener,
                        "https://wss.pollfish.com", -1, null, null, -1, false, false, false).a();
            } catch (Exception e) {}
        } else {
            Log.w("PollFish",
                    "Pollfish requires: INTERNET permission. Please place it in your AndroidManifest.xml file");
        }
        c.j.e.a_2.K = false;
        if (c.j.h.e_2.a() != null && c.j.h.e_2.b() != null) {
            c.j.h.e_2.b().runOnUiThread(new c.j.h.a_2());
        }
    }
}

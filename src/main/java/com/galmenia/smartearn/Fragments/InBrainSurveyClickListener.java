package com.galmenia.smartearn.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import c.h.a.a_2;
import c.h.a.c_2;
import c.h.a.g_2;
import c.h.a.h_2;
import c.h.a.i_2;
import c.h.a.j_2;
import c.h.a.k;
import c.h.a.l;

import com.inbrain.sdk.SurveysActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InBrainSurveyClickListener implements View.OnClickListener {

    public final EarnsFragment earnsFragment;

    public InBrainSurveyClickListener(EarnsFragment earnsFragment) {
        this.earnsFragment = earnsFragment;
    }

    @Override
    public void onClick(View view) {

        earnsFragment.dialog.show();

        if (earnsFragment.isInBrainSurveyAvailable) {

            a_2 inBrain = a_2.d();
            Context activity = earnsFragment.getActivity();
            InBrainSurveyCallback callback = new InBrainSurveyCallback(InBrainSurveyClickListener.this);
            boolean canOpen = true;

            if (inBrain.a()) {
                // Before Android 7.0 the Chrome version of the WebView is checked
                if (Build.VERSION.SDK_INT < 24) {
                    try {
                        String userAgent = new WebView(activity).getSettings().getUserAgentString();
                        Matcher matcher = Pattern.compile("chrome/(\\d+)\\.(\\d+)\\.(\\d+)", Pattern.CASE_INSENSITIVE).matcher(userAgent);
                        ArrayList<String> versionParts = new ArrayList<>();
                        while (matcher.find()) {
                            for (int group = 1; group <= matcher.groupCount(); group++) {
                                versionParts.add(matcher.group(group));
                            }
                        }
                        if (versionParts.size() > 2) {
                            int major = Integer.parseInt(versionParts.get(0));
                            int minor = Integer.parseInt(versionParts.get(1));
                            int build = Integer.parseInt(versionParts.get(2));
                            if (major >= 51) {
                                if (minor < 0) {
                                    inBrain.s.post(new g_2(inBrain, callback));
                                    canOpen = false;
                                } else if (build < 2704) {
                                    inBrain.s.post(new h_2(inBrain, callback));
                                    canOpen = false;
                                }
                            } else {
                                inBrain.s.post(new j_2(inBrain, callback));
                                canOpen = false;
                            }
                        } else {
                            inBrain.s.post(new k(inBrain, callback));
                            canOpen = false;
                        }
                    } catch (Exception e) {
                        inBrain.s.post(new l(inBrain, callback));
                        canOpen = false;
                    }
                }
            } else canOpen = false;

            if (canOpen) {
                if (inBrain.j == null) {
                    Locale locale;
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = activity.getResources().getConfiguration().getLocales().get(0);
                    } else {
                        locale = activity.getResources().getConfiguration().locale;
                    }
                    if (locale != null) {
                        inBrain.j = Build.VERSION.SDK_INT >= 21 ? locale.toLanguageTag().toLowerCase()
                                : locale.getLanguage() + "-" + locale.getCountry().toLowerCase();
                    }
                }
                if (inBrain.l != 0) {
                    try {
                        inBrain.m = activity.getResources().getColor(inBrain.l);
                    } catch (Resources.NotFoundException e) {
                        Log.e("InBrainSDK", "Can't find color resource for toolbar:" + inBrain.l);
                    }
                }
                if (inBrain.n != 0) {
                    try {
                        inBrain.o = activity.getResources().getColor(inBrain.n);
                    } catch (Resources.NotFoundException e) {
                        Log.e("InBrainSDK", "Can't find color resource for back button:" + inBrain.n);
                    }
                }
                try {
                    SurveysActivity.a(activity, false, inBrain.c, inBrain.d, inBrain.e, null, inBrain.g, inBrain.h, null, inBrain.j, inBrain.k, inBrain.m, inBrain.o);
                    inBrain.s.post(new i_2(inBrain, callback));
                } catch (Exception e) {
                    inBrain.s.post(new c_2(inBrain, callback, e));
                }
            }

        } else {
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Not Available", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Click handler that opens inBrain surveys from EarnsFragment. It shows the fragment's loading
 * dialog. If surveys are flagged available and the SDK reports it is initialized, it checks the
 * WebView Chrome version on devices before Android 7.0. It then fills the language and colors into
 * the InBrain instance and starts SurveysActivity. Each outcome is reported by posting a notifier
 * to inBrain.handler with an InBrainSurveyCallback, which closes the dialog. When surveys are not
 * flagged available, it closes the dialog itself and shows a toast.
 */
package com.galmenia.smartearn.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.inbrain.sdk.InBrain;
import com.inbrain.sdk.SurveysOpenFailedNotifier;
import com.inbrain.sdk.WebViewVersionUnsupportedNotifier;
import com.inbrain.sdk.WebViewBuildVersionUnsupportedNotifier;
import com.inbrain.sdk.SurveysOpenedNotifier;
import com.inbrain.sdk.WebViewMajorVersionUnsupportedNotifier;
import com.inbrain.sdk.WebViewVersionUnknownNotifier;
import com.inbrain.sdk.WebViewCheckFailedNotifier;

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

            InBrain inBrain = InBrain.getInstance();
            Context activity = earnsFragment.getActivity();
            InBrainSurveyCallback callback = new InBrainSurveyCallback(InBrainSurveyClickListener.this);
            // Any failed check clears canOpen; the launch happens only if canOpen is still true.
            boolean canOpen = true;

            if (inBrain.checkForInit()) {
                // Before Android 7.0 the Chrome version of the WebView is checked
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        String userAgent = new WebView(activity).getSettings().getUserAgentString();
                        // Collects the three numbers after "chrome/" from every match. For
                        // example, "Chrome/52.0.2743.98" adds 52, 0 and 2743; only the first three
                        // entries are used.
                        Matcher matcher = Pattern.compile("chrome/(\\d+)\\.(\\d+)\\.(\\d+)", Pattern.CASE_INSENSITIVE).matcher(userAgent);
                        ArrayList<String> versionParts = new ArrayList<>();
                        while (matcher.find()) {
                            for (int group = 1; group <= matcher.groupCount(); group++) {
                                versionParts.add(matcher.group(group));
                            }
                        }
                        // Fewer than three parts means no Chrome version was found, which is
                        // reported as an unknown version.
                        if (versionParts.size() > 2) {
                            int major = Integer.parseInt(versionParts.get(0));
                            int minor = Integer.parseInt(versionParts.get(1));
                            int build = Integer.parseInt(versionParts.get(2));
                            // A major version below 51 is rejected. At 51 or above, the build
                            // number must be at least 2704, so 51.0.2700 is rejected while
                            // 52.0.2743 passes, and the build is compared even for higher majors.
                            if (major >= 51) {
                                if (minor < 0) {
                                    inBrain.handler.post(new WebViewVersionUnsupportedNotifier(inBrain, callback));
                                    canOpen = false;
                                } else if (build < 2704) {
                                    inBrain.handler.post(new WebViewBuildVersionUnsupportedNotifier(inBrain, callback));
                                    canOpen = false;
                                }
                            } else {
                                inBrain.handler.post(new WebViewMajorVersionUnsupportedNotifier(inBrain, callback));
                                canOpen = false;
                            }
                        } else {
                            inBrain.handler.post(new WebViewVersionUnknownNotifier(inBrain, callback));
                            canOpen = false;
                        }
                    } catch (Exception e) {
                        // Any exception, such as a failure creating the WebView or a number too
                        // large for parseInt, is reported as a failed check.
                        inBrain.handler.post(new WebViewCheckFailedNotifier(inBrain, callback));
                        canOpen = false;
                    }
                }
            } else canOpen = false;

            if (canOpen) {
                // The language is worked out only once; later clicks reuse the stored value.
                if (inBrain.language == null) {
                    Locale locale;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        locale = activity.getResources().getConfiguration().getLocales().get(0);
                    } else {
                        locale = activity.getResources().getConfiguration().locale;
                    }
                    if (locale != null) {
                        // On API 21 and later, the language tag is lowercased, for example "en-US"
                        // becomes "en-us". Older builds join the language and the lowercased
                        // country with "-".
                        inBrain.language = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? locale.toLanguageTag().toLowerCase()
                                : locale.getLanguage() + "-" + locale.getCountry().toLowerCase();
                    }
                }
                // A resource id of 0 means no color was configured. A missing resource is only
                // logged and keeps the previous color.
                if (inBrain.toolbarColorResId != 0) {
                    try {
                        inBrain.toolbarColor = activity.getResources().getColor(inBrain.toolbarColorResId);
                    } catch (Resources.NotFoundException e) {
                        Log.e("InBrainSDK", "Can't find color resource for toolbar:" + inBrain.toolbarColorResId);
                    }
                }
                if (inBrain.backButtonColorResId != 0) {
                    try {
                        inBrain.backButtonColor = activity.getResources().getColor(inBrain.backButtonColorResId);
                    } catch (Resources.NotFoundException e) {
                        Log.e("InBrainSDK", "Can't find color resource for back button:" + inBrain.backButtonColorResId);
                    }
                }
                try {
                    SurveysActivity.start(activity, false, inBrain.apiClientID, inBrain.apiSecret, inBrain.isS2S, null, inBrain.userID, inBrain.deviceId, null, inBrain.language, inBrain.title, inBrain.toolbarColor, inBrain.backButtonColor);
                    // The opened notifier is posted once start returns without an exception; any
                    // exception posts the open-failed notifier with that exception.
                    inBrain.handler.post(new SurveysOpenedNotifier(inBrain, callback));
                } catch (Exception e) {
                    inBrain.handler.post(new SurveysOpenFailedNotifier(inBrain, callback, e));
                }
            }

        } else {
            // The dialog was shown at the top of onClick, so this path has to close it.
            earnsFragment.dialog.dismiss();
            Toast.makeText(earnsFragment.getActivity(), "Not Available", Toast.LENGTH_SHORT).show();
        }
    }
}

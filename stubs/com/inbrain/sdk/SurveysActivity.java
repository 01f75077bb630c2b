// Stand-in for inBrain's SurveysActivity: opening it shows the survey screen, and the survey reports at once that it was completed.
package com.inbrain.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


public class SurveysActivity extends Activity {

    public static void start(Context context, boolean restricted, String c, String d, String e, Object f, String g, String h,
                         Object i, String language, String k, int toolbarColor, int backButtonColor) {
        Intent intent = new Intent(context, SurveysActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        InBrain.getInstance().surveyCompleted();
    }

    // The survey is already over when the screen comes up.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

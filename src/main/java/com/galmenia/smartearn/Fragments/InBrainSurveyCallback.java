/*
 * Receives the outcome of an inBrain surveys launch started by InBrainSurveyClickListener and
 * closes EarnsFragment's loading dialog in either case. On success, it also registers a
 * SurveyRewardHandler callback with the InBrain instance.
 */
package com.galmenia.smartearn.Fragments;

import app.auth.SurveyRewardHandler;

import com.inbrain.sdk.InBrain;
import com.inbrain.sdk.callback.StartSurveysCallback;

public class InBrainSurveyCallback implements StartSurveysCallback {

    public final InBrainSurveyClickListener parent;

    public InBrainSurveyCallback(InBrainSurveyClickListener clickListener) {
        this.parent = clickListener;
    }

    // The surveys opened: their rewards go to the survey reward handler.
    @Override
    public void onSuccess() {
        InBrain.getInstance().addCallback(new SurveyRewardHandler(this));
        parent.earnsFragment.dialog.dismiss();
    }

    /**
     * The failure message is ignored; the dialog is closed without telling the user.
     */
    @Override
    public void onFail(String message) {
        parent.earnsFragment.dialog.dismiss();
    }
}

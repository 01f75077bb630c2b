package com.galmenia.smartearn.Fragments;

import app.auth.SurveyRewardHandler;

import c.h.a.a_2;
import c.h.a.x.b_2;

public class InBrainSurveyCallback implements b_2 {

    public final InBrainSurveyClickListener parent;

    public InBrainSurveyCallback(InBrainSurveyClickListener clickListener) {
        this.parent = clickListener;
    }

    // The surveys opened: their rewards go to the survey reward handler.
    @Override
    public void a() {
        a_2.d().a(new SurveyRewardHandler(this));
        parent.earnsFragment.dialog.dismiss();
    }

    @Override
    public void a(String message) {
        parent.earnsFragment.dialog.dismiss();
    }
}

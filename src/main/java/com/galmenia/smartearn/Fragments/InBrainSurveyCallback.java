package com.galmenia.smartearn.Fragments;

import c.h.a.x.b_2;

public class InBrainSurveyCallback implements b_2 {

    public final InBrainSurveyClickListener clickListener;

    public InBrainSurveyCallback(InBrainSurveyClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

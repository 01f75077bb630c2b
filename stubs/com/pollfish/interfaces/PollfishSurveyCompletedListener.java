// Stand-in for a Pollfish listener: a survey was completed; its argument describes the survey.
package com.pollfish.interfaces;

public interface PollfishSurveyCompletedListener {

    void onPollfishSurveyCompleted(Object surveyInfo);
}

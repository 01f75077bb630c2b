// Stand-in for a Pollfish listener: a survey was received; its argument describes the survey.
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {

    void onPollfishSurveyReceived(Object surveyInfo);
}

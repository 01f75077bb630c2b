// Stand-in for a Pollfish listener: the user rejected the survey.
package com.pollfish.interfaces;

public interface PollfishUserRejectedSurveyListener {

    void onUserRejectedSurvey();
}

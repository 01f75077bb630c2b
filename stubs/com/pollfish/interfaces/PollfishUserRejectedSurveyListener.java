// Stand-in for a Pollfish listener (obfuscated): the user rejected the survey.
package com.pollfish.interfaces;

public interface PollfishUserRejectedSurveyListener {

    void onUserRejectedSurvey();
}

// Stand-in for inBrain's InBrainCallback: rewards received, survey closed, survey closed from the page.
package com.inbrain.sdk.callback;

import com.inbrain.sdk.model.Reward;

import java.util.List;

public interface InBrainCallback {

    boolean didReceiveInBrainRewards(List<Reward> rewards);

    void surveysClosed();

    void surveysClosedFromPage();
}

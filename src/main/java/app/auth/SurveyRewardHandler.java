/*
 * Receives inBrain survey events for the screen reached through owner.parent.earnsFragment. On
 * each reward notification it tries to show a Unity ad, then runs chained Realtime Database
 * transactions: 300 to the user's coins, 300 to their lifeTimeEarning, a sound, and, for referred
 * users, 100 each to the referrer's coins and lifeTimeEarning. Each write starts from the previous
 * one's onComplete, so the order is fixed. Closing the surveys shows a toast, and closing them
 * from the page does nothing.
 */
package app.auth;

import android.widget.Toast;

import app.download.AppUtils;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.inbrain.sdk.model.Reward;
import com.inbrain.sdk.callback.InBrainCallback;

import com.galmenia.smartearn.Fragments.InBrainSurveyCallback;
import com.unity3d.ads.UnityAds;

import java.util.List;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public class SurveyRewardHandler implements InBrainCallback {
    /**
     * All state is reached through owner.parent.earnsFragment: placementId, currentUserId,
     * referredID, isReferred, mediaPlayer and its activity.
     */
    public final InBrainSurveyCallback owner;

    public SurveyRewardHandler(InBrainSurveyCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean didReceiveInBrainRewards(List<Reward> answers) {
        UnityAds.load(owner.parent.earnsFragment.placementId);
        // isReady is checked right after load is requested, so the ad shows only if it was already
        // ready. Crediting goes ahead whether or not it appears.
        if (UnityAds.isReady(owner.parent.earnsFragment.placementId)) {
            UnityAds.show(owner.parent.earnsFragment.getActivity(), owner.parent.earnsFragment.placementId);
        }
        FirebaseDatabase.getInstance().getReference("User").child(owner.parent.earnsFragment.currentUserId).child("coins").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer coins = mutableData.getValue(int.class);
                // Firebase may rerun doTransaction with fresh data, so the body only computes from
                // its input: a missing value counts as 0, giving 300, and 1200 becomes 1500.
                if (coins == null) coins = 0;
                mutableData.setValue(coins + 300);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                // The lifetime credit runs only after the coin credit commits; an aborted first
                // write stops the chain.
                if (!committed) return;
                FirebaseDatabase.getInstance().getReference("User").child(owner.parent.earnsFragment.currentUserId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer coins = mutableData.getValue(int.class);
                        if (coins == null) coins = 0;
                        mutableData.setValue(coins + 300);
                        return new Transaction.Result(true, mutableData.getNode(), null);
                    }

                    @Override
                    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                        // The sound plays once the lifetime step finishes, before any referral
                        // credit starts.
                        owner.parent.earnsFragment.mediaPlayer.start();
                        if (owner.parent.earnsFragment.isReferred) {
                            // The referrer gets a fixed 100 on coins, then 100 on lifeTimeEarning
                            // after the coin write commits.
                            FirebaseDatabase.getInstance().getReference("User").child(owner.parent.earnsFragment.referredID).child("coins").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer coins = mutableData.getValue(int.class);
                                    if (coins == null) coins = 0;
                                    mutableData.setValue(coins + 100);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                @Override
                                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                                    if (!committed) return;
                                    FirebaseDatabase.getInstance().getReference("User").child(owner.parent.earnsFragment.referredID).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                        @Override
                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                            Integer earning = mutableData.getValue(int.class);
                                            if (earning == null) earning = 0;
                                            mutableData.setValue(earning + 100);
                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                        }

                                        @Override
                                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });
        // Returns false whatever the outcome of the transactions, which are still running when
        // this method returns.
        return false;
    }

    @Override
    public void surveysClosed() {
        // Shows the closing toast through AppUtils, using the earns fragment.
        AppUtils.showEarnsToast(owner.parent.earnsFragment, "Survey Closed", Toast.LENGTH_SHORT);
    }

    @Override
    public void surveysClosedFromPage() {
    }
}

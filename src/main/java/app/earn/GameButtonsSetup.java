/*
 * Runnable that styles the reward dialog's claim and close buttons and wires up their clicks. A
 * claim click tries to show a Unity ad. For a signed-in user it then runs Firebase transactions in
 * strict order: player coins, player lifeTimeEarning, and for a referred player the referrer's
 * coins and lifeTimeEarning, finishing the activity at the end. Each step starts only from the
 * previous step's onComplete, so a later counter is never raised before an earlier one. The close
 * button only dismisses the dialog.
 */
package app.earn;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.AtmeGamesDeatils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

public class GameButtonsSetup implements Runnable {
    public final AtmeGamesDeatils activity;

    public GameButtonsSetup(AtmeGamesDeatils activity) { this.activity = activity; }

    @Override
    public void run() {
        // Both buttons share the same background drawable.
        activity.claimButton.setBackgroundResource(R.drawable.generate_link);
        activity.closeButton.setBackgroundResource(R.drawable.generate_link);
        activity.claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load(activity.placementId);
                // show runs only when isReady already reports an ad for the placement; the reward
                // chain below runs whether or not an ad was shown.
                if (UnityAds.isReady(activity.placementId)) {
                    UnityAds.show(activity, activity.placementId);
                }
                // 100 coins for the player, then 10 for the referrer, then close
                if (activity.isSignedIn) {
                    // With no current Firebase user, even when isSignedIn is set, the activity
                    // finishes without any reward.
                    if (FirebaseAuth.getInstance().currentUser != null) {
                        FirebaseDatabase.getInstance().getReference("User")
                                .child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid).child("coins").runTransaction(new Transaction.Handler() {
                            @Override
                            public Transaction.Result doTransaction(MutableData mutableData) {
                                Integer coins = mutableData.getValue(int.class);
                                // A missing coins value counts as 0, so a user without one ends at
                                // 100.
                                if (coins == null) coins = 0;
                                mutableData.setValue(coins + 100);
                                return new Transaction.Result(true, mutableData.getNode(), null);
                            }

                            @Override
                            public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                // If the coin transaction did not commit, the chain stops here and
                                // the activity stays open.
                                if (!committed) return;
                                // The uid is read again from FirebaseAuth when this callback runs,
                                // so the user must still be signed in at that point.
                                FirebaseDatabase.getInstance().getReference("User")
                                        .child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid).child("lifeTimeEarning")
                                        .runTransaction(new Transaction.Handler() {
                                    @Override
                                    public Transaction.Result doTransaction(MutableData mutableData) {
                                        Integer earning = mutableData.getValue(int.class);
                                        if (earning == null) earning = 0;
                                        mutableData.setValue(earning + 100);
                                        return new Transaction.Result(true, mutableData.getNode(), null);
                                    }

                                    @Override
                                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                        // Runs after the lifetime transaction whether or not it
                                        // committed, so the sound plays and the referrer step
                                        // proceeds either way.
                                        activity.coinSound.start();
                                        // One claim by a referred player gives the player 100
                                        // coins and 100 lifetime earning, and the referrer 10
                                        // coins and 10 lifetime earning.
                                        if (activity.isReferred) {
                                            FirebaseDatabase.getInstance().getReference("User")
                                                    .child(activity.referrerUid).child("coins").runTransaction(new Transaction.Handler() {
                                                @Override
                                                public Transaction.Result doTransaction(MutableData mutableData) {
                                                    Integer coins = mutableData.getValue(int.class);
                                                    if (coins == null) coins = 0;
                                                    mutableData.setValue(coins + 10);
                                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                                }

                                                @Override
                                                public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                                    // An uncommitted referrer coin update returns
                                                    // without finishing, so the activity stays open.
                                                    if (!committed) return;
                                                    FirebaseDatabase.getInstance().getReference("User")
                                                            .child(activity.referrerUid)
                                                            .child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                                        @Override
                                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                                            Integer earning = mutableData.getValue(int.class);
                                                            if (earning == null) earning = 0;
                                                            mutableData.setValue(earning + 10);
                                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                                        }

                                                        @Override
                                                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                                            // The activity finishes after the referrer's
                                                            // lifetime transaction, whatever its outcome.
                                                            activity.finish();
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            // Players without a referrer finish right after their
                                            // own two updates.
                                            activity.finish();
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        activity.finish();
                    }
                } else {
                    // A user not flagged as signed in gets no coins, and the activity finishes.
                    activity.finish();
                }
            }
        });
        activity.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides rewardDialog; no reward is given and the activity stays open.
                activity.rewardDialog.dismiss();
            }
        });
    }
}

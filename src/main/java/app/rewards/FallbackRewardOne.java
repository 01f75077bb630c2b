/*
 * Credits a fixed coin amount to a user in Firebase Realtime Database through a chain of
 * transactions, each started only from the previous one's completion callback. This object is the
 * first handler: doTransaction adds amount to whatever node it is run on. Once that commits,
 * onComplete plays the owner's sound, may show a video ad, then adds the same amount to
 * User/<userId>/lifeTimeEarning. When that write finishes it clears three QuizTime preferences
 * and, for a referred user, adds a tenth of the amount to the referrer's coins and then to their
 * lifeTimeEarning.
 */
package app.rewards;

import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.NotificationFallback;
import com.unity3d.ads.UnityAds;

//first fallback reward
public class FallbackRewardOne implements Transaction.Handler {
    /**
     * Supplies userId, referred, referredBy and soundPlayer, and is passed to UnityAds.show as the
     * Activity that hosts the ad.
     */
    public final NotificationFallback owner;
    /**
     * Coins for the user; the referrer gets amount/10 by integer division, so 45 gives 4 and
     * anything below 10 gives 0.
     */
    public final int amount;

    public FallbackRewardOne(NotificationFallback owner, int amount) {
        this.owner = owner;
        this.amount = amount;
    }

    /**
     * Firebase may call this several times, retrying with a fresher value when the server's
     * differs, so the result depends only on mutableData.
     */
    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Integer coins = mutableData.getValue(int.class);
        // An absent node reads as null and counts as 0, so a first reward of 50 stores 50.
        if (coins == null) coins = 0;
        coins += amount;
        mutableData.setValue(coins);
        // Returning true asks Firebase to commit the changed node.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
        // If the balance write failed or was aborted, the chain stops here: no sound, ad, lifetime
        // credit or referral.
        if (!committed) return;
        owner.soundPlayer.start();

        //Show video ad
        UnityAds.load("video");
        // load runs asynchronously, so the ad shows here only if a "video" ad was already loaded;
        // otherwise this step passes without an ad.
        if (UnityAds.isReady("video")){
            UnityAds.show(owner, "video");

        }

        // The lifetime total is started only after the balance commit, so it is never credited for
        // a balance write that failed.
        FirebaseDatabase.getInstance().getReference("User").child(owner.userId).child("lifeTimeEarning")
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer coins = mutableData.getValue(int.class);
                        if (coins == null) coins = 0;
                        coins += amount;

                        mutableData.setValue(coins);
                        return new Transaction.Result(true, mutableData.getNode(), null);
                    }

                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {

                        // This runs on any completion of the lifetime write, committed or not;
                        // mode 0 keeps the QuizTime file private to the app.
                        SharedPreferences preferences = owner.getApplicationContext().getSharedPreferences("QuizTime", 0);
                        SharedPreferences.Editor prefsEditor=preferences.edit();
                        prefsEditor.putBoolean("isResumed", false);
                        prefsEditor.putBoolean("backPress", false);
                        prefsEditor.putLong("time", 0);
                        // apply writes the cleared flags and zero time in the background without
                        // blocking this callback.
                        prefsEditor.apply();

                        //Reward Referrer
                        if (owner.referred){
                            // The referrer is credited only after the user's own two writes have
                            // completed.
                            FirebaseDatabase.getInstance().getReference("User").child(owner.referredBy)
                                    .child("coins").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer coins = mutableData.getValue(int.class);
                                    if (coins == null) coins = 0;
                                    // For example, amount 25 adds 2 coins to the referrer.
                                    coins += amount/10;
                                    mutableData.setValue(coins);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                @Override
                                public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                    // The referrer's lifetime total moves only when their coin
                                    // credit committed.
                                    if (!committed) return;

                                    FirebaseDatabase.getInstance().getReference("User").child(owner.referredBy).child("lifeTimeEarning")
                                            .runTransaction(new Transaction.Handler() {
                                                @Override
                                                public Transaction.Result doTransaction(MutableData mutableData) {
                                                    Integer coins = mutableData.getValue(int.class);
                                                    if (coins == null) coins = 0;
                                                    // The same amount/10 as the coin credit keeps the
                                                    // referrer's coins and lifetime total in step.
                                                    coins += amount/10;

                                                    mutableData.setValue(coins);
                                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                                }

                                                // Nothing is chained after the last transaction.
                                                @Override
                                                public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {

                                                }
                                            });

                                }
                            });

                        }
                    }
                });

    }
}

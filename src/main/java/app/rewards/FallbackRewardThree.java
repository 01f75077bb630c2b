package app.rewards;

import android.content.SharedPreferences;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.NotificationFallback;
import com.unity3d.ads.UnityAds;

//third fallback reward
public class FallbackRewardThree implements t {
    public final NotificationFallback owner;
    public final int amount;

    public FallbackRewardThree(NotificationFallback owner, int amount) {
        this.owner = owner;
        this.amount = amount;
    }


    @Override
    public u a(m mutableData) {
        Integer coins = mutableData.a(int.class);
        if (coins == null) coins = 0;
        coins += amount;

        mutableData.a(Integer.valueOf(coins));
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 snapshot) {
        if (!committed) return;
        owner.soundPlayer.start();

        //Show video ad
        UnityAds.load("video");
        if (UnityAds.isReady("video")){
            UnityAds.show(owner, "video");

        }

        j_2 userCoins2 = j_2.b();
        userCoins2.a("User").c(owner.userId).c("lifeTimeEarning")
                .a(new t() {
                    @Override
                    public u a(m mutableData) {
                        Integer coins = mutableData.a(int.class);
                        if (coins == null) coins = 0;
                        coins += amount;
                        mutableData.a(coins);
                        return new u(true, mutableData.a(), null);
                    }

                    @Override
                    public void a(b_2 error, boolean committed, a_2 snapshot) {

                        SharedPreferences preferences = owner.getApplicationContext().getSharedPreferences("QuizTime", 0);
                        SharedPreferences.Editor prefsEditor=preferences.edit();
                        prefsEditor.putBoolean("isResumed", false);
                        prefsEditor.putLong("time", 0);
                        prefsEditor.putBoolean("backPress", false);
                        prefsEditor.apply();



                        //Reward Referrer
                        if (owner.referred){
                            j_2.b().a("User").c(owner.referredBy)
                                    .c("coins").a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer coins = mutableData.a(int.class);
                                    if (coins == null) coins = 0;
                                    coins += amount/10;
                                    mutableData.a(coins);
                                    return new u(true, mutableData.a(), null);
                                }

                                @Override
                                public void a(b_2 error, boolean committed, a_2 snapshot) {
                                    if (!committed) return;

                                    j_2.b().a("User").c(owner.referredBy).c("lifeTimeEarning")
                                            .a(new t() {
                                                @Override
                                                public u a(m mutableData) {
                                                    Integer coins = mutableData.a(int.class);
                                                    if (coins == null) coins = 0;
                                                    coins += amount/10;
                                                    mutableData.a(coins);
                                                    return new u(true, mutableData.a(), null);
                                                }

                                                @Override
                                                public void a(b_2 error, boolean committed, a_2 snapshot) {
                                                }
                                            });
                                }
                            });
                        }

                    }
                });
    }
}

package app.earn;

import android.view.View;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.AtmeGamesDeatils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

public class GameButtonsSetup implements Runnable {
    public final AtmeGamesDeatils activity;

    public GameButtonsSetup(AtmeGamesDeatils a) { this.activity = a; }

    @Override
    public void run() {
        activity.claimButton.setBackgroundResource(R.drawable.generate_link);
        activity.closeButton.setBackgroundResource(R.drawable.generate_link);
        activity.claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load(activity.placementId);
                if (UnityAds.isReady(activity.placementId)) {
                    UnityAds.show(activity, activity.placementId);
                }
                // 100 coins for the player, then 10 for the referrer, then close
                if (activity.isSignedIn) {
                    if (FirebaseAuth.getInstance().f != null) {
                        j_2.b().a("User")
                                .c(((zzn) FirebaseAuth.getInstance().f).b.a_5).c("coins").a(new t() {
                            @Override
                            public u a(m md) {
                                Integer cur = md.a(int.class);
                                if (cur == null) cur = 0;
                                md.a(cur + 100);
                                return new u(true, md.a(), null);
                            }

                            @Override
                            public void a(b_2 e, boolean c, a_2 d) {
                                if (!c) return;
                                j_2.b().a("User")
                                        .c(((zzn) FirebaseAuth.getInstance().f).b.a_5).c("lifeTimeEarning")
                                        .a(new t() {
                                    @Override
                                    public u a(m md) {
                                        Integer cur = md.a(int.class);
                                        if (cur == null) cur = 0;
                                        md.a(cur + 100);
                                        return new u(true, md.a(), null);
                                    }

                                    @Override
                                    public void a(b_2 e, boolean c, a_2 d) {
                                        activity.animator.start();
                                        if (activity.hasBonus) {
                                            j_2.b().a("User")
                                                    .c(activity.referrerUid).c("coins").a(new t() {
                                                @Override
                                                public u a(m md) {
                                                    Integer cur = md.a(int.class);
                                                    if (cur == null) cur = 0;
                                                    md.a(cur + 10);
                                                    return new u(true, md.a(), null);
                                                }

                                                @Override
                                                public void a(b_2 e, boolean c, a_2 d) {
                                                    if (!c) return;
                                                    j_2.b().a("User")
                                                            .c(activity.referrerUid)
                                                            .c("lifeTimeEarning").a(new t() {
                                                        @Override
                                                        public u a(m md) {
                                                            Integer cur = md.a(int.class);
                                                            if (cur == null) cur = 0;
                                                            md.a(cur + 10);
                                                            return new u(true, md.a(), null);
                                                        }

                                                        @Override
                                                        public void a(b_2 e, boolean c, a_2 d) {
                                                            activity.finish();
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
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
                    activity.finish();
                }
            }
        });
        activity.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.rewardDialog.dismiss();
            }
        });
    }
}

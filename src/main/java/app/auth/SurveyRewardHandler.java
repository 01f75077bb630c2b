package app.auth;

import android.widget.Toast;

import app.download.AppUtils;

import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;
import c.h.a.k0.b_2;
import c.h.a.x.a_2;

import com.galmenia.smartearn.Fragments.InBrainSurveyCallback;
import com.unity3d.ads.UnityAds;

import java.util.List;

public class SurveyRewardHandler implements a_2 {
    public final InBrainSurveyCallback owner;

    public SurveyRewardHandler(InBrainSurveyCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(List<b_2> answers) {
        UnityAds.load(owner.parent.earnsFragment.placementId);
        if (UnityAds.isReady(owner.parent.earnsFragment.placementId)) {
            UnityAds.show(owner.parent.earnsFragment.getActivity(), owner.parent.earnsFragment.placementId);
        }
        j_2.b().a("User").c(owner.parent.earnsFragment.currentUserId).c("coins").a(new t() {
            @Override
            public u a(m mutableData) {
                Integer coins = mutableData.a(int.class);
                if (coins == null) coins = 0;
                mutableData.a(coins + 300);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(c.f.c.m.b_2 databaseError, boolean committed, c.f.c.m.a_2 currentData) {
                if (!committed) return;
                j_2.b().a("User").c(owner.parent.earnsFragment.currentUserId).c("lifeTimeEarning").a(new t() {
                    @Override
                    public u a(m mutableData) {
                        Integer coins = mutableData.a(int.class);
                        if (coins == null) coins = 0;
                        mutableData.a(coins + 300);
                        return new u(true, mutableData.a(), null);
                    }

                    @Override
                    public void a(c.f.c.m.b_2 databaseError, boolean committed, c.f.c.m.a_2 currentData) {
                        owner.parent.earnsFragment.mediaPlayer.start();
                        if (owner.parent.earnsFragment.isReffered) {
                            j_2.b().a("User").c(owner.parent.earnsFragment.referredID).c("coins").a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer p = mutableData.a(int.class);
                                    if (p == null) p = 0;
                                    mutableData.a(p + 100);
                                    return new u(true, mutableData.a(), null);
                                }

                                @Override
                                public void a(c.f.c.m.b_2 databaseError, boolean committed, c.f.c.m.a_2 currentData) {
                                    if (!committed) return;
                                    j_2.b().a("User").c(owner.parent.earnsFragment.referredID).c("lifeTimeEarning").a(new t() {
                                        @Override
                                        public u a(m mutableData) {
                                            Integer p = mutableData.a(int.class);
                                            if (p == null) p = 0;
                                            mutableData.a(p + 100);
                                            return new u(true, mutableData.a(), null);
                                        }

                                        @Override
                                        public void a(c.f.c.m.b_2 databaseError, boolean committed, c.f.c.m.a_2 currentData) {
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });
        return false;
    }

    @Override
    public void b() {
        AppUtils.showEarnsToast(owner.parent.earnsFragment, "Survey Closed", Toast.LENGTH_SHORT);
    }

    @Override
    public void a() {
    }
}

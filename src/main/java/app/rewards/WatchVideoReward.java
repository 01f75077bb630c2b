package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.CollectClickSetter;

/**
 * Reward action to be performed when collectVideo is claimed
 */
public class WatchVideoReward implements t {

    public final CollectClickSetter video;

    /**
     * A constructor
     * @param video The CollectClickSetter instance of the watched video
     */
    public WatchVideoReward(CollectClickSetter video){
        this.video = video;
    }

    @Override
    public u a(m mutableData) {
        Integer p = mutableData.a(int.class);
        if (p == null) p = 0;
        p += 20;
        mutableData.a(p);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 currentData) {
        if (!committed) return;
        j_2.b().a("User").c(video.watchVideo.currentUserId).c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m mutableData) {
                Integer p = mutableData.a(int.class);
                if (p == null) p = 0;
                p += 20;
                mutableData.a(p);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 error, boolean committed, a_2 currentData) {
                video.watchVideo.mediaPlayer.start();
                // Credit the referrer with a bonus of 2
                if (video.watchVideo.isReferred) {
                    j_2.b().a("User").c(video.watchVideo.referralId).c("coins").a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer p = mutableData.a(int.class);
                            if (p == null) p = 0;
                            p += 2;
                            mutableData.a(p);
                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 error, boolean committed, a_2 currentData) {
                            if (!committed) return;
                            j_2.b().a("User").c(video.watchVideo.referralId).c("lifeTimeEarning").a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer p = mutableData.a(int.class);
                                    if (p == null) p = 0;
                                    p += 2;
                                    mutableData.a(p);
                                    return new u(true, mutableData.a(), null);
                                }

                                @Override
                                public void a(b_2 error, boolean committed, a_2 currentData) {

                                }
                            });
                        }
                    });
                }
            }
        });
    }
}

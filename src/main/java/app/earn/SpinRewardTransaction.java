package app.earn;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.SpinToWheel;

public class SpinRewardTransaction implements t {
    public final SpinToWheel wheel;
    public final int bonus;

    public SpinRewardTransaction(SpinToWheel wheel, int bonus) {
        this.wheel = wheel;
        this.bonus = bonus;
    }

    @Override
    public u a(m currentData) {
        Integer earnings = currentData.a(int.class);
        if (earnings == null) earnings = 0;

        // Add the spin reward
        int after_earning = earnings + bonus;
        currentData.a(after_earning);
        return new u(true, currentData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean committed, a_2 currentData) {
        if (!committed) return;
        // Update lifetime earnings after the first transaction
        j_2.b().a("User").c(wheel.userId).c("lifeTimeEarning")
                .a(new t() {
                    @Override
                    public u a(m currentData) {
                        Integer earnings = currentData.a(int.class);
                        if (earnings == null) earnings = 0;

                        // Calculate and set new lifetime earnings
                        int after_earning = earnings + bonus;
                        currentData.a(after_earning);
                        return new u(true, currentData.a(), null);
                    }

                    @Override
                    public void a(b_2 databaseError, boolean committed, a_2 currentData) {

                        wheel.spinSound.start();

                        // Give the referring user a tenth of the reward
                        if (wheel.isReferredUser) {
                            //transactions to update coins for REFERRALS
                            j_2.b().a("User").c(wheel.referredBy).c("coins")
                                    .a(new t() {
                                        @Override
                                        public u a(m currentData) {
                                            Integer earnings = currentData.a(int.class);
                                            if (earnings == null) earnings = 0;

                                            // Calculate and set the referrer's new coins
                                            int after_earning = earnings + (bonus / 10);
                                            currentData.a(after_earning);
                                            return new u(true, currentData.a(), null);
                                        }

                                        @Override
                                        public void a(b_2 databaseError, boolean committed, a_2 currentData) {
                                            if (!committed) return;
                                            j_2.b().a("User").c(wheel.referredBy).c("lifeTimeEarning")
                                                    .a(new t() {

                                                        @Override
                                                        public u a(m currentData) {
                                                            Integer earnings = currentData.a(int.class);
                                                            if (earnings == null) earnings = 0;

                                                            // Calculate and set the referrer's new lifetime earnings
                                                            int after_earning = earnings + (bonus / 10);
                                                            currentData.a(after_earning);
                                                            return new u(true, currentData.a(), null);
                                                        }

                                                        @Override
                                                        public void a(b_2 databaseError, boolean committed, a_2 currentData) {

                                                        }

                                                    });
                                        }

                                    });
                        }
                    }


                });

    }
}

/*
 * Builds the earn tab. When the view is created it prepares a waiting dialog and a coin sound,
 * reads inBrain survey availability once, and subscribes to the signed-in user's record for
 * referral state. It then wires every tile: most tiles start a fixed Intent through openOnClick,
 * the seven day tiles share one loop that adds a title and coin extras, and the two survey tiles
 * get listener objects holding this fragment.
 */
package com.galmenia.smartearn.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.AtmeGames;
import com.galmenia.smartearn.Earnings.DailyReward;
import com.galmenia.smartearn.Earnings.DaysEarnings1;
import com.galmenia.smartearn.Earnings.DaysEarnings2;
import com.galmenia.smartearn.Earnings.DaysEarnings3;
import com.galmenia.smartearn.Earnings.DaysEarnings4;
import com.galmenia.smartearn.Earnings.DaysEarnings5;
import com.galmenia.smartearn.Earnings.DaysEarnings6;
import com.galmenia.smartearn.Earnings.DaysEarnings7;
import com.galmenia.smartearn.Earnings.EarnFreeCoin;
import com.galmenia.smartearn.Earnings.EveryDayGift;
import com.galmenia.smartearn.Earnings.OpenReward;
import com.galmenia.smartearn.Earnings.WatchVideo;
import com.galmenia.smartearn.FreeCash;
import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.PelraTia.PelratiaAndroidActivity;
import com.galmenia.smartearn.SpinToWheel;
import com.galmenia.smartearn.SupriseGiftList;
import com.galmenia.smartearn.TapJoyActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.inbrain.sdk.InBrain;

/**
 * The earn hub: one tile per earning screen, and the inBrain and Pollfish survey tiles, whose
 * listeners read this fragment's waiting dialog, ad placement, user and referral state.
 */
public class EarnsFragment extends Fragment {
    /**
     * The waiting dialog cannot be cancelled by the user, so it stays up until code dismisses it.
     */
    public Dialog dialog;
    /**
     * Read only once, when the view is created. It is not refreshed while the view lives.
     */
    public boolean isInBrainSurveyAvailable;
    public String placementId = "rewardedVideo";
    public String currentUserId;
    public MediaPlayer mediaPlayer;
    public boolean isReferred;
    public String referredID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.earns_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.progress_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.cc);
        isInBrainSurveyAvailable = InBrain.getInstance().areSurveysAvailable();
        // The subscription happens only for a signed-in user. Otherwise currentUserId stays null
        // and the referral fields keep their defaults of false and null.
        if (FirebaseAuth.getInstance().currentUser != null) {
            currentUserId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
            // The listener fires on attach and on every change of the record, so isReferred
            // follows later edits made elsewhere.
            FirebaseDatabase.getInstance().getReference("User").child(currentUserId).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                    if (earn != null) {
                        isReferred = earn.isReferred();
                        if (isReferred) {
                            referredID = earn.getReferredBy();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }

        openOnClick(view, R.id.dailyRewardTile, new Intent(getActivity(), DailyReward.class));
        // The three arrays are parallel and must keep the same length and order. Example: index 0
        // opens DaysEarnings1 titled "Day 1" with 5 coins, and index 6 opens DaysEarnings7 titled
        // "Day 7" with 50 coins.
        int[] dayTiles = {R.id.day1Tile, R.id.day2Tile, R.id.day3Tile, R.id.day4Tile, R.id.day5Tile, R.id.day6Tile, R.id.day7Tile};
        Class<?>[] dayScreens = {DaysEarnings1.class, DaysEarnings2.class, DaysEarnings3.class, DaysEarnings4.class,
                DaysEarnings5.class, DaysEarnings6.class, DaysEarnings7.class};
        int[] dayCoins = {5, 10, 15, 20, 25, 30, 50};
        for (int day = 0; day < dayTiles.length; day++) {
            // A fresh Intent per day keeps each tile's title and coin extras separate.
            Intent intent = new Intent(getActivity(), dayScreens[day]);
            intent.putExtra("titleName", "Day " + (day + 1));
            intent.putExtra("winningCoins", dayCoins[day]);
            openOnClick(view, dayTiles[day], intent);
        }
        openOnClick(view, R.id.earnFreeCoinTile, new Intent(getActivity(), EarnFreeCoin.class));
        openOnClick(view, R.id.everyDayGiftTile, new Intent(getActivity(), EveryDayGift.class));
        openOnClick(view, R.id.openRewardTile, new Intent(getActivity(), OpenReward.class));
        openOnClick(view, R.id.watchVideoTile, new Intent(getActivity(), WatchVideo.class));
        openOnClick(view, R.id.freeCashTile, new Intent(getActivity(), FreeCash.class));
        openOnClick(view, R.id.supriseGiftTile, new Intent(getActivity(), SupriseGiftList.class));
        openOnClick(view, R.id.spinWheelTile, new Intent(getActivity(), SpinToWheel.class));
        openOnClick(view, R.id.tapjoyTile, new Intent(getActivity(), TapJoyActivity.class));
        openOnClick(view, R.id.offersTile, new Intent(getActivity(), PelratiaAndroidActivity.class));
        openOnClick(view, R.id.gamesTile, new Intent(getActivity(), AtmeGames.class));
        view.findViewById(R.id.inBrainTile).setOnClickListener(new InBrainSurveyClickListener(this));
        view.findViewById(R.id.pollfishTile).setOnClickListener(new PollfishClickListener(this));
    }

    /**
     * The Intent is built once and reused for every click on the tile, so its extras stay fixed
     * from view creation on.
     */
    public void openOnClick(View view, int tileId, final Intent intent) {
        view.findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}

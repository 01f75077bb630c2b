/*
 * Runs a prize wheel. A tap spins the wheel image to a random angle, and when the animation ends
 * that angle picks a coin prize, which is passed to SpinRewardTransaction on User/<userId>/coins;
 * a 12-hour cooldown then blocks further spins. The cooldown is a CountDownTimer whose end time is
 * saved to SharedPreferences in onStop and rebuilt in onStart, so it outlasts leaving the screen.
 * While the cooldown runs, the spin button has a no-op listener, and spinClick is put back when it
 * finishes.
 */
package com.galmenia.smartearn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.earn.SpinRewardTransaction;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class SpinToWheel extends AppCompatActivity {

	/**
	 * Eight prizes, one per 45-degree sector. onCreate reverses this array in place at its end,
	 * because Arrays.asList writes through, so spins read it as 20, 05, 15, 30, 18, 12, 25, 10.
	 */
	public final String[] prizes = {"10", "25", "12", "18", "30", "15", "05", "20"};

	public boolean isReferredUser;
	public RelativeLayout spinButton;
	public Dialog exitDialog, noConnectionDialog;
	public ImageView wheelImage;
	public TextView timerText;
	public boolean isTimeRunning;
	public CountDownTimer countDownTimer;
	public View.OnClickListener spinClick;
	public ConnectivityManager connectivityManager;
	public MediaPlayer spinSound;
	public String userId, lastTimeText, prize, referredBy;
	public TextView spinText, totalCoinsView;
	/**
	 * Cooldown length in milliseconds: 43,200,000 ms is 12 hours. onStart may replace it with the
	 * saved value or with the time left until the saved endTime.
	 */
	public long millisLeft = 43200000;
	public long secondsRemaining;
	/**
	 * Epoch milliseconds at which the running cooldown ends. Ticks never update millisLeft, so
	 * this value is what lets onStart resume the countdown.
	 */
	public long endTime;
	public ProgressDialog loadingDialog;

	// Ad networks
	public String unityGameId = "YOUR_UNITY_GAME_ID";
	public String rewardedPlacementId = "rewardedVideo";
	public String videoPlacementId = "video";


	/**
	 * Starts the cooldown from millisLeft and cancels any timer already running, so two never tick
	 * at once. It needs timerText, spinText, spinButton and spinClick, which onCreate sets before
	 * onStart can call this.
	 */
	public final void startCountdown() {
		endTime = millisLeft + System.currentTimeMillis();
		if (countDownTimer != null) countDownTimer.cancel();
		countDownTimer = new CountDownTimer(millisLeft, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				lastTimeText = "";
				// Splits the time left into clock fields; e.g. 3,725,000 ms is 3725 s, giving 5
				// seconds, 2 minutes and 1 hour, shown as "01 : 02 : 05" after zero padding.
				secondsRemaining = (millisUntilFinished / 1000) % 60;
				long minutesRemaining = (millisUntilFinished / 1000 / 60) % 60;
				long hoursRemaining = (millisUntilFinished / 1000 / 60 / 60) % 60;

				String secondsString = String.valueOf(secondsRemaining);
				String minutesString = String.valueOf(minutesRemaining);
				String hoursString = String.valueOf(hoursRemaining);

				if (secondsRemaining < 10) {
					secondsString = "0" + secondsRemaining;
				}
				if (minutesRemaining < 10) {
					minutesString = "0" + minutesRemaining;
				}
				if (hoursRemaining < 10) {
					hoursString = "0" + hoursRemaining;
				}
				timerText.setText(lastTimeText = hoursString + " : " + minutesString + " : " + secondsString);
				spinText.setText("Wait");
				// Replaced on every tick, so the button ignores taps for the whole cooldown,
				// including a cooldown resumed by onStart.
				spinButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});
			}

			@Override
			public void onFinish() {
				spinText.setText("Spin");
				isTimeRunning = false;
				spinButton.setOnClickListener(spinClick);
			}
		}.start();
		isTimeRunning = true;
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Configuration configuration = getResources().getConfiguration();
		configuration.fontScale = 1;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		metrics.scaledDensity = configuration.fontScale * metrics.density;
		getBaseContext().getResources().updateConfiguration(configuration, metrics);


		// Initialize SDK
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		StartAppAd.disableSplash();
		setContentView(R.layout.spin);

		loadingDialog = new ProgressDialog(this);
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage("Preparing.......");
		loadingDialog.show();
		// The loading dialog cannot be cancelled by the user and is closed after a fixed 2.5
		// seconds, not when anything has finished loading.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				loadingDialog.dismiss();
			}
		}, 2500);


		UnityAds.initialize(this, unityGameId, false);

		UnityAds.setListener(new IUnityAdsListener() {
			@Override
			public void onUnityAdsReady(String placementId) {

			}

			@Override
			public void onUnityAdsStart(String placementId) {

			}

			@Override
			public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

			}

			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

			}
		});

		connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);


		exitDialog = new Dialog(SpinToWheel.this);
		exitDialog.setContentView(R.layout.exit);
		exitDialog.setCancelable(false);
		exitDialog.setCanceledOnTouchOutside(false);
		exitDialog.getWindow();


		noConnectionDialog = new Dialog(SpinToWheel.this);
		noConnectionDialog.setContentView(R.layout.nc);
		noConnectionDialog.setCancelable(false);
		noConnectionDialog.setCanceledOnTouchOutside(false);
		if (noConnectionDialog.getWindow() != null) {
			noConnectionDialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
		}

		RelativeLayout okButton = noConnectionDialog.findViewById(R.id.ok);
		okButton.setOnClickListener(v -> finish());

		spinSound = MediaPlayer.create(this, R.raw.cc);

		FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
		if (firebaseUser != null) {
			userId = firebaseUser.getUid();
		}


		DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("User");
		totalCoinsView = findViewById(R.id.totalCoins);
		userRef.child(userId).addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
				Earn earn = dataSnapshot.getValue(Earn.class);
				if (earn != null) {
					totalCoinsView.setText(String.valueOf(earn.getCoins()));
					isReferredUser = earn.isReferred();
					if (isReferredUser) {
						referredBy = earn.getReferredBy();
					}
				}
			}

			@Override
			public void onCancelled(@NonNull DatabaseError databaseError) {

			}
		});

		ImageView back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExitDialog();
			}
		});


		timerText = findViewById(R.id.time);
		RelativeLayout spinr = findViewById(R.id.spinR);
		wheelImage = findViewById(R.id.spinWheel);
		ImageView pointer = findViewById(R.id.pointer);
		spinButton = findViewById(R.id.spin);
		spinText = findViewById(R.id.spinText);
		spinButton.setOnClickListener(spinClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Random random = new Random();
				// nextInt(360) gives 0 to 359. The animation turns two full turns plus that angle
				// about the wheel's centre, and setFillAfter keeps the final position; each spin
				// starts again from 0 degrees.
				int angle = random.nextInt(360);
				RotateAnimation rotate = new RotateAnimation(0, 720 + angle, Animation.RELATIVE_TO_SELF,
						0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(3200);
				rotate.setFillAfter(true);
				rotate.setInterpolator(new DecelerateInterpolator());
				rotate.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Connectivity is checked only after the animation ends. When offline, no
						// cooldown starts and no prize is given; only the dialog is shown.
						if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
							// The cooldown starts before the prize is worked out, so every
							// connected spin begins a new 12-hour wait.
							millisLeft = 12 * 60 * 60 * 1000;
							startCountdown();
							prize = null;
							// Each prize covers a 45 degree sector of the wheel
							int start = 0;
							int end = start + 45;
							for (int i = 0; i < prizes.length; i += 1) {
								if (angle >= start && angle < end) {
									prize = prizes[i];
								}
								start += 45;
								end += 45;
								if (prize != null) {
									break;
								}
							}
							Toast.makeText(SpinToWheel.this, "" + prize, Toast.LENGTH_SHORT).show();
							UnityAds.load(rewardedPlacementId);

							// The rewarded ad is shown only if the placement already reports ready
							// at this point; otherwise the spin goes on without one.
							if (UnityAds.isReady(rewardedPlacementId)) {
								UnityAds.show(SpinToWheel.this, rewardedPlacementId);
							}

							DatabaseReference spinRef = FirebaseDatabase.getInstance().getReference("User");
							// parseInt turns the prize text into a number, so "05" becomes 5.
							int prizeCoins = Integer.parseInt(prize);
							spinRef.child(userId).child("coins").runTransaction(new SpinRewardTransaction(SpinToWheel.this,
									prizeCoins));
						} else {
							noConnectionDialog.show();
						}

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				wheelImage.startAnimation(rotate);
			}
		});

		// Runs after the listener is set, so spins read prizes in this reversed order.
		Collections.reverse(Arrays.asList(prizes));
	}

	@Override
	public void onResume() {
		super.onResume();
		UnityAds.load(videoPlacementId);

		// Each return to the foreground rechecks the network and shows or closes the no-connection
		// dialog.
		if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
			noConnectionDialog.cancel();
			noConnectionDialog.dismiss();
		} else {
			noConnectionDialog.show();
		}
	}


	@Override
	public void onStart() {
		super.onStart();
		SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
		// Restores the saved cooldown. A saved endTime becomes the time left from now; e.g. an
		// endTime 60,000 ms ahead resumes a 60-second countdown. An endTime already passed clears
		// the cooldown and leaves spinClick in place.
		millisLeft = prefs.getLong("millisLeft", millisLeft);
		isTimeRunning = prefs.getBoolean("isTimeRunning", false);
		if (isTimeRunning) {
			endTime = prefs.getLong("endTime", endTime);
			millisLeft = endTime - System.currentTimeMillis();
			if (millisLeft < 0) {
				millisLeft = 0;
				isTimeRunning = false;
			} else {
				startCountdown();
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Saved on every stop so onStart can rebuild the countdown.
		SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
		editor.putBoolean("isTimeRunning", isTimeRunning);
		editor.putLong("millisLeft", millisLeft);
		editor.putLong("endTime", endTime);
		editor.apply();
	}

	/**
	 * The exit and cancel buttons get their backgrounds and listeners only after a 1-second delay.
	 * On the first showing, taps during that second do nothing; later showings keep the listeners
	 * set earlier.
	 */
	public final void showExitDialog() {
		final RelativeLayout exitButton = exitDialog.findViewById(R.id.exit);
		final RelativeLayout cancelButton = exitDialog.findViewById(R.id.cancel);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				exitButton.setBackgroundResource(R.drawable.generate_link);
				cancelButton.setBackgroundResource(R.drawable.generate_link);
				exitButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UnityAds.load(videoPlacementId);

						if (UnityAds.isReady(videoPlacementId)) {
							UnityAds.show(SpinToWheel.this, videoPlacementId);
						}
						finish();
					}
				});
				cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						exitDialog.dismiss();
					}
				});
			}
		}, 1000);
		exitDialog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer so its ticks no longer reach this activity's views after it is
		// destroyed.
		if (countDownTimer != null) countDownTimer.cancel();
	}
}

/*
 * Shows a withdrawal screen for an amount and coin cost passed in through the launching Intent. It
 * keeps the signed-in user's coin balance on screen from the realtime database, and lets the user
 * share a referral link or submit a payout request. Its state sits in public fields because
 * WithdrawClickListener and WithdrawSuccessListener read them directly: the three input fields,
 * coins, cashBackCoins, method, money, userId and the date and time captured at creation. onCreate
 * has to finish wiring the views and progressDialog before either click handler can run.
 */
package com.galmenia.smartearn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.earn.RedeemShareListener;

import com.galmenia.smartearn.Models.Earn;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.mjs.smartearn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Redeem extends AppCompatActivity {

	public Dialog progressDialog;
	public EditText paytmNameField, emailField, phoneField;
	public TextView totalCoinsView;
	public String money, cashBack, userId, method, shareLink, referredBy;
	public String dateText, timeText;
	public int coins, cashBackCoins;
	public boolean isReferred;
	public Uri shareUri;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pins the font scale to 1 and sets scaledDensity equal to density, so sp-sized text
		// renders the same as dp whatever text size the user chose in system settings; e.g.
		// density 2.0 with a user font scale of 1.3 still gives scaledDensity 2.0.
		Configuration configuration = getResources().getConfiguration();
		configuration.fontScale = 1;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		metrics.scaledDensity = configuration.fontScale * metrics.density;
		getBaseContext().getResources().updateConfiguration(configuration, metrics);

		if (MyApplication.getInstance().nightModeEnabled) {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		} else {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		}
		setContentView(R.layout.redeem);

		Intent intent = getIntent();
		money = intent.getStringExtra("money");
		method = intent.getStringExtra("method");
		cashBack = intent.getStringExtra("cashBack");
		// Missing int extras default to 0, so a launch without coins or cashBackCoins records a
		// withdrawal of zero coins.
		coins = intent.getIntExtra("coins", 0);
		cashBackCoins = intent.getIntExtra("cashBackCoins", 0);

		TextView cashBackCoinView = findViewById(R.id.cashBackCoin);
		TextView moneyView = findViewById(R.id.money);
		moneyView.setText(money);
		cashBackCoinView.setText(cashBack);

		ImageView back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
		if (firebaseUser != null) {
			// userId stays null when nobody is signed in; the share link, the balance listener
			// below and the withdrawal record all use it.
			userId = firebaseUser.getUid();
		}
		ImageView share = findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// progressDialog is assigned further down in onCreate, but a click can only arrive
				// after onCreate returns, so it exists by the time this runs.
				progressDialog.show();
				// The URI of this link is only logged; the short link request below is built from
				// shareLink instead.
				DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
						.setLink(Uri.parse("https://play.google.com/store/apps/details?id=" + "com" +
								".mjs.smartearn" + "?invitedby=" + userId))
						.setDynamicLinkDomain("rewards-invite.example")
						// Open links with this app on Android
						.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
						.buildDynamicLink();
				Log.i("main", "Long link" + dynamicLink.getUri());
				shareLink = "https://rewards-invite.example/?link=http://play.google" +
						".com/store/apps/details?id=com.mjs.smartearn?" +
						FirebaseAuth.getInstance().getCurrentUser().getUid() +
						"&apn=" +
						getPackageName() + "&st=Smart Earn" + "&sd=Hey! i just got " +
						"paid " + money + " successfully. Download Smartearn to " +
						"earn real money." + "&si=";
				// Asks Firebase Dynamic Links to shorten shareLink; the result arrives on the main
				// thread at RedeemShareListener, which is given this activity.
				FirebaseDynamicLinks.getInstance().createDynamicLink()
						.setLongLink(Uri.parse(shareLink))
						.buildShortDynamicLink()
						.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new RedeemShareListener(Redeem.this));
			}
		});

		// Date and time are formatted once, when the screen is created, so a withdrawal submitted
		// later still records when the screen opened; e.g. opening at 14:05 gives timeText "02:05
		// PM" in an English locale.
		Calendar date = Calendar.getInstance();
		SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy");
		dateText = DATE_FORMAT.format(date.getTime());
		SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm a");
		timeText = TIME_FORMAT.format(date.getTime());


		progressDialog = new Dialog(Redeem.this);
		progressDialog.setContentView(R.layout.progress_layout);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		if (progressDialog.getWindow() != null) {
			progressDialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
		}

		DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("User");
		totalCoinsView = findViewById(R.id.totalCoins);
		// Listens continuously on User/<userId>: every change refreshes the balance text and the
		// referral fields, and a snapshot that maps to null leaves the previous values in place.
		userRef.child(userId).addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
				Earn earn = dataSnapshot.getValue(Earn.class);
				if (earn != null) {
					totalCoinsView.setText(String.valueOf(earn.getCoins()));
					isReferred = earn.isReferred();
					if (isReferred) {
						referredBy = earn.getReferredBy();
					}
				}
			}

			@Override
			public void onCancelled(@NonNull DatabaseError databaseError) {
			}
		});

		emailField = findViewById(R.id.activeEmail);
		paytmNameField = findViewById(R.id.paytmName);
		phoneField = findViewById(R.id.activePaytmNo);
		RelativeLayout withdrawButton = findViewById(R.id.withdraw);
		withdrawButton.setOnClickListener(new WithdrawClickListener(this));
	}
}

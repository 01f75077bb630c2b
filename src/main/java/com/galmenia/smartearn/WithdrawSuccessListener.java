/*
 * Runs after a withdrawal record is saved: it shows a confirmation toast on the redeem screen,
 * then runs CoinDeductTransaction on User/<userId>/coins. It passes itself so the transaction can
 * reach the redeem screen and the entered name, email and phone.
 */
package com.galmenia.smartearn;

import android.widget.Toast;

import app.earn.CoinDeductTransaction;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;

public class WithdrawSuccessListener implements OnSuccessListener {

	public final WithdrawClickListener submitListener;
	public final String name;
	public final String email;
	public final String phone;

	public WithdrawSuccessListener(WithdrawClickListener clickListener, String name, String email,
								   String phone) {
		this.submitListener = clickListener;
		this.name = name;
		this.email = email;
		this.phone = phone;
	}

	@Override
	public void onSuccess(Object o) {
		Toast.makeText(submitListener.redeem, "Information sent", Toast.LENGTH_SHORT).show();
		FirebaseDatabase.getInstance().getReference("User").child(submitListener.redeem.userId).child("coins")
				.runTransaction(new CoinDeductTransaction(this));
	}
}

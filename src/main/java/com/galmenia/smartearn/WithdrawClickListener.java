/*
 * Handles the redeem screen's withdraw button. It checks the entered name, email and phone, then
 * writes a pending withdrawal record to a new child under Withdraws, built from those inputs and
 * the values stored on Redeem. It hands a successful write to WithdrawSuccessListener.
 */
package com.galmenia.smartearn;

import android.view.View;

import com.galmenia.smartearn.Models.WithDrawModelM;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class WithdrawClickListener implements View.OnClickListener {

	public final Redeem redeem;

	public WithdrawClickListener(Redeem redeem) {
		this.redeem = redeem;
	}

	@Override
	public void onClick(View v) {
		// Fields are checked in the order name, email, phone, and only the first empty one is
		// flagged; e.g. with email and phone both empty, only email is marked. Input made only of
		// spaces counts as empty after trim.
		redeem.progressDialog.show();
		String name = redeem.paytmNameField.getText().toString().trim();
		String email = redeem.emailField.getText().toString().trim();
		String phone = redeem.phoneField.getText().toString().trim();
		if (name.isEmpty()) {
			redeem.paytmNameField.setError("Required");
			redeem.paytmNameField.requestFocus();
			redeem.progressDialog.dismiss();
		} else if (email.isEmpty()) {
			redeem.emailField.setError("Required");
			redeem.emailField.requestFocus();
			redeem.progressDialog.dismiss();
		} else if (phone.isEmpty()) {
			redeem.phoneField.setError("Required");
			redeem.phoneField.requestFocus();
			redeem.progressDialog.dismiss();
		} else {
			// push() creates the new key on the client, so it can be stored inside the record as
			// pushID before the write.
			DatabaseReference withdrawRef = FirebaseDatabase.getInstance().getReference("Withdraws").push();
			String withdrawPushID = withdrawRef.getKey();
			WithDrawModelM withDrawModelM = new WithDrawModelM();
			withDrawModelM.setName(name);
			withDrawModelM.setEmail(email);
			withDrawModelM.setPhone(phone);
			withDrawModelM.setCoins(redeem.coins);
			withDrawModelM.setCashBackCoins(redeem.cashBackCoins);
			withDrawModelM.setStatus("Pending");
			withDrawModelM.setMethod(redeem.method);
			withDrawModelM.setUserId(redeem.userId);
			withDrawModelM.setMoney(redeem.money);
			withDrawModelM.setDate(redeem.dateText);
			withDrawModelM.setTime(redeem.timeText);
			withDrawModelM.setPushID(withdrawPushID);
			Task<Void> task = withdrawRef.setValue(withDrawModelM);
			task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new WithdrawSuccessListener(this, name, email, phone));
		}
	}
}

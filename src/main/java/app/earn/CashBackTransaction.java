/*
 * Third and last transaction of the redeem chain: it adds the redeem's cashBackCoins to the node
 * it is run on, which LifetimeEarningTransaction sets to the user's lifeTimeEarning. The chain
 * runs CoinDeductTransaction, then LifetimeEarningTransaction, then this class, each started from
 * the previous one's onComplete. Every step reaches the shared Redeem activity through the
 * lifetimeEarning.coinDeduct.parent.submitListener.redeem path. When this transaction completes,
 * it closes the redeem UI, opens the success page and writes a withdraw-history record, after
 * which ReferrerCoinsListener takes over.
 */
package app.earn;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Models.WithDrawModelM;
import com.galmenia.smartearn.RedeemSuccessful;

public class CashBackTransaction implements Transaction.Handler {
    public final LifetimeEarningTransaction lifetimeEarning;

    public CashBackTransaction(LifetimeEarningTransaction lifetimeEarningTransaction) {
        lifetimeEarning = lifetimeEarningTransaction;

    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // A missing node reads as null and counts as 0; e.g. 1000 stored plus 50 cashBackCoins
        // writes 1050.
        Integer earning = mutableData.getValue(int.class);
        if (earning == null) earning = 0;
        int cashback = earning + lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins;
        mutableData.setValue(cashback);
        // A successful result lets the database commit the new value; if another client changed
        // the node first, the database calls doTransaction again with the fresh value.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
        //runs after second transaction completion.
        Context context = lifetimeEarning.coinDeduct.parent.submitListener.redeem;
        // The message uses the redeem's cashBack field, while the sum above uses cashBackCoins.
        String text = lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBack + " CashBack Coins added to your balance";
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Only the toast depends on the commit; every step below runs whether or not the
        // transaction committed.
        if (committed) toast.show();
        lifetimeEarning.coinDeduct.parent.submitListener.redeem.progressDialog.dismiss();
        // push() creates a new child with a unique key, and the key is read before the write so
        // the record can carry it as its pushID.
        DatabaseReference withDrawHistoryDatabase = FirebaseDatabase.getInstance().getReference("WithDrawHistory").push();
        String uniqueID = withDrawHistoryDatabase.getKey();

        //Open the success page
        Intent successIntent = new Intent(lifetimeEarning.coinDeduct.parent.submitListener.redeem, RedeemSuccessful.class);
        String title = lifetimeEarning.coinDeduct.parent.submitListener.redeem.method + " Successful";
        successIntent.putExtra("success", title);
        lifetimeEarning.coinDeduct.parent.submitListener.redeem.startActivity(successIntent);

        //List item for withdraw history
        final WithDrawModelM withdrawHistory = new WithDrawModelM();
        withdrawHistory.setName(lifetimeEarning.coinDeduct.parent.name);
        withdrawHistory.setEmail(lifetimeEarning.coinDeduct.parent.email);
        withdrawHistory.setPhone(lifetimeEarning.coinDeduct.parent.phone);
        withdrawHistory.setCoins(lifetimeEarning.coinDeduct.parent.submitListener.redeem.coins);
        withdrawHistory.setCashBackCoins(lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins);
        // Every new history record starts as "Pending".
        withdrawHistory.setStatus("Pending");
        withdrawHistory.setMethod(lifetimeEarning.coinDeduct.parent.submitListener.redeem.method);
        withdrawHistory.setUserId(lifetimeEarning.coinDeduct.parent.submitListener.redeem.userId);
        withdrawHistory.setMoney(lifetimeEarning.coinDeduct.parent.submitListener.redeem.money);
        withdrawHistory.setDate(lifetimeEarning.coinDeduct.parent.submitListener.redeem.dateText);
        withdrawHistory.setTime(lifetimeEarning.coinDeduct.parent.submitListener.redeem.timeText);
        withdrawHistory.setPushID(uniqueID);
        Task<Void> task = withDrawHistoryDatabase.setValue(withdrawHistory);
        // ReferrerCoinsListener runs on the main thread only after the history write succeeds; a
        // failed write ends the chain here.
        OnSuccessListener successListener = new ReferrerCoinsListener(this);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

    }
}

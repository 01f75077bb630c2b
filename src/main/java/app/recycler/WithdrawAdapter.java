/*
 * Displays withdrawal history, one row per WithdrawModel, copying the withdrawer's contact
 * details, coin amounts, status, method, user id, money, date and time into TextViews. Rows carry
 * no listeners or state, so binding is a straight field-to-view copy.
 */
package app.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.smartearn.Models.WithdrawModel;
import com.mjs.smartearn.R;

import java.util.ArrayList;

public class WithdrawAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Not copied; getItemCount and every bind read this list directly.
     */
    public final ArrayList<WithdrawModel> withdrawals;


    public WithdrawAdapter(Context context, ArrayList<WithdrawModel> withdrawals) {
        this.context = context;
        this.withdrawals = withdrawals;
    }

    /**
     * Static, since it only caches the eleven views looked up once per inflated row.
     */
    public static class WithdrawViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView email;
        public final TextView phone;
        public final TextView amount;
        public final TextView cashBackCoins;
        public final TextView userId;
        public final TextView status;
        public final TextView method;
        public final TextView money;
        public final TextView date;
        public final TextView time;

        /**
         * Each id must exist in withdraw_history_item, or its field is null and binding to it
         * throws.
         */
        public WithdrawViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.withdrawerName);
            email = itemView.findViewById(R.id.withdrawerEmail);
            phone = itemView.findViewById(R.id.withdrawerPhone);
            amount = itemView.findViewById(R.id.withdrawAmount);
            cashBackCoins = itemView.findViewById(R.id.withdrawerCashBackCoins);
            status = itemView.findViewById(R.id.withdrawerStatus);
            method = itemView.findViewById(R.id.withdrawerMethod);
            userId = itemView.findViewById(R.id.withdrawerUserID);
            money = itemView.findViewById(R.id.moneyWithdraw);
            date = itemView.findViewById(R.id.withdrawDate);
            time = itemView.findViewById(R.id.withdrawTime);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_history_item, parent, false);
        return new WithdrawAdapter.WithdrawViewHolder(view);
    }

    /**
     * Lint's SetTextI18n check is suppressed for this method's setText calls.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WithdrawViewHolder withdrawViewHolder = (WithdrawViewHolder) holder;

        // Read once so every field below comes from the same model.
        final WithdrawModel currentModel = withdrawals.get(position);


        withdrawViewHolder.name.setText(currentModel.getName());
        withdrawViewHolder.email.setText(currentModel.getEmail());
        withdrawViewHolder.phone.setText(currentModel.getPhone());
        // Integer.toString is needed because setText(int) would look the number up as a string
        // resource id.
        withdrawViewHolder.amount.setText(Integer.toString(currentModel.getCoins()));
        // The same conversion applies to the cash-back coin count.
        withdrawViewHolder.cashBackCoins.setText(Integer.toString(currentModel.getCashBackCoins()));
        withdrawViewHolder.status.setText(currentModel.getStatus());
        withdrawViewHolder.method.setText(currentModel.getMethod());
        withdrawViewHolder.userId.setText(currentModel.getUserId());
        withdrawViewHolder.money.setText(currentModel.getMoney());
        withdrawViewHolder.date.setText(currentModel.getDate());
        withdrawViewHolder.time.setText(currentModel.getTime());


    }

    @Override
    public int getItemCount() {
        return withdrawals.size();
    }


}

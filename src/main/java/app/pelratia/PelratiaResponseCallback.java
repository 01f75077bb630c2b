/*
 * Retrofit callback that fills PelratiaAndroidActivity's list from the offer response and
 * dismisses the activity's progress dialog in every outcome: success, empty body or failure.
 */
package app.pelratia;

import android.widget.Toast;

import com.galmenia.smartearn.PelraTia.PelratiaAndroidActivity;
import com.galmenia.smartearn.PelraTia.PelratiaAndroidResponse;
import com.galmenia.smartearn.PelraTia.data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class PelratiaResponseCallback implements Callback<PelratiaAndroidResponse> {

    public final PelratiaAndroidActivity activity;

    public PelratiaResponseCallback(PelratiaAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PelratiaAndroidResponse> call, Response<PelratiaAndroidResponse> response) {
        // With no body the dialog closes and whatever adapter was already set stays in place.
        if (response.body == null) {
            activity.progressDialog.dismiss();
            return;
        }
        List<data> data = response.body.getData();
        // A new adapter replaces the old one on every successful response.
        activity.adapter = new PelratiaAdapter(activity, data);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<PelratiaAndroidResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        // A failure shows the throwable's message in a short toast after the dialog is closed.
        Toast.makeText(activity, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

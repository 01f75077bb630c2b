package app.pelratia;

import android.widget.Toast;

import com.galmenia.smartearn.PelraTia.PelratiaAndroidActivity;
import com.galmenia.smartearn.PelraTia.PelratiaAndroidResponse;
import com.galmenia.smartearn.PelraTia.data;

import j.b_2;
import j.d_2;
import j.e0;

import java.util.List;

public class PelratiaResponseCallback implements d_2<PelratiaAndroidResponse> {

    public final PelratiaAndroidActivity activity;

    public PelratiaResponseCallback(PelratiaAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b_2<PelratiaAndroidResponse> call, e0<PelratiaAndroidResponse> response) {
        if (response.b == null) {
            activity.progressDialog.dismiss();
            return;
        }
        List<data> data = response.b.getData();
        activity.adapter = new PelratiaAdapter(activity, data);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(b_2<PelratiaAndroidResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

package app.earn;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import c.f.b.c.m.d_2;
import c.f.b.c.m.i_2;

import com.galmenia.smartearn.Redeem;

public class RedeemShareListener implements d_2<c.f.c.o.d_2> {
    public final Redeem redeemActivity;

    public RedeemShareListener(Redeem redeem) {
        redeemActivity = redeem;
    }

    @Override
    public void a(i_2<c.f.c.o.d_2> task) {
        if (task.d()) {
            if (task.b() != null) {
                Uri shortLink = task.b().d();
                redeemActivity.shareUri = shortLink;
            }
            redeemActivity.progressDialog.dismiss();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, redeemActivity.shareUri.toString());
            redeemActivity.startActivity(Intent.createChooser(sendIntent, "Share Via: "));
        } else {
            redeemActivity.progressDialog.dismiss();
            Toast toast = Toast.makeText(redeemActivity, "Link not generated check your connections", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}

package app.earn;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import c.f.b.c.m.d_2;
import c.f.b.c.m.i_2;

import com.galmenia.smartearn.FriendsCommission;

public class FriendsShareListener implements d_2<c.f.c.o.d_2> {
    public final FriendsCommission commission;

    public FriendsShareListener(FriendsCommission friendsCommission) {
        commission = friendsCommission;
    }

    @Override
    public void a(i_2<c.f.c.o.d_2> task) {
        if (task.d()) {
            if (task.b() != null) {
                Uri shortLink = task.b().d();
                commission.shareUri = shortLink;
            }
            commission.linkProgressDialog.dismiss();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, commission.shareUri.toString());
            commission.startActivity(Intent.createChooser(sendIntent, "Share Via: "));
        } else {
            commission.linkProgressDialog.dismiss();
            Toast toast = Toast.makeText(commission, "Link not generated check your connections", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}

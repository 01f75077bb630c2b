// Stand-in for Firebase Dynamic Links. The pending link of an opened app is its
// Intent's data: the deep link is the data's "link" query parameter when it has one (a dynamic link), else the data
// itself; an Intent without data has none (a null result).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Task;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public abstract class FirebaseDynamicLinks {

    private static FirebaseDynamicLinksImpl instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinksImpl();
        }
        return instance;
    }

    /**
     * The link is read straight from the Intent's data, while the real SDK also asks the Dynamic
     * Links service, for example for a link pending since install.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        TaskImpl<PendingDynamicLinkData> task = new TaskImpl<>();
        if (data == null) {
            task.setResult(null);
        } else {
            String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
            task.setResult(new PendingDynamicLinkData(new DynamicLinkData(link != null ? link : data.toString())));
        }
        return task;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder((FirebaseDynamicLinksImpl) this);
    }
}

// Stand-in for Google Play services GoogleApi (a type the code never names): runs a short-link call here.
package com.google.android.gms.common.api;

import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

import com.google.android.gms.tasks.Task;

public class GoogleApi {

    /** The call's short link, or its failure. */
    public Task<ShortDynamicLink> doWrite(int method, FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl call) {
        TaskImpl<ShortDynamicLink> task = new TaskImpl<>();
        try {
            // Shortens on the calling thread; the library runs the call asynchronously.
            task.setResult(call.shorten());
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}

// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: dynamicLinkData holds the link.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {

    public final DynamicLinkData dynamicLinkData;

    public PendingDynamicLinkData(DynamicLinkData data) {
        dynamicLinkData = data;
    }
}

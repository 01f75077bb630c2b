// Stand-in for Google Play services OnFailureListener (obfuscated name).
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}

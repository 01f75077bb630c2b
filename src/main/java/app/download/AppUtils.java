/*
 * Static helpers that other screens call so each call site stays one line: string building through
 * StringBuilder or the + operator, toasts and log lines, intents, a download request setup,
 * Firebase references and a few map writes. The methods keep no state and do not call one another,
 * so each can be changed on its own. Several take a StringBuilder the caller has already started
 * and append to it, so the caller's builder is changed as well as returned as text.
 */
package app.download;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.HomeFragment;
import com.google.android.gms.common.internal.Preconditions;
import c.f.b.c.i.a.a52;
import c.f.b.d.x.u;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Fragments.EarnsFragment;
import com.galmenia.smartearn.Models.Earn;
import com.startapp.sdk.adsbase.infoevents.InfoEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import com.google.android.gms.dynamic.IObjectWrapper;

// Shared helpers for string building, toasts, logging and intents.
public class AppUtils {

    /**
     * Integer arithmetic, evaluated as (a * b) / c + d with truncating division: a=7, b=3, c=2,
     * d=1 gives 21 / 2 = 10, then 11. A c of zero throws ArithmeticException, and a * b can wrap
     * past Integer.MAX_VALUE before the division.
     */
    public static int scaleOffset(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    /**
     * A null str goes through String.valueOf(Object) and becomes "null", so lengthOffset(null, 1)
     * returns 5 rather than throwing.
     */
    public static int lengthOffset(String str, int off) {
        return String.valueOf(str).length() + off;
    }

    /**
     * Gives the same millisecond value as System.currentTimeMillis(), read through a fresh Date.
     */
    public static long nowMillis() {
        return new Date().getTime();
    }

    /**
     * value1 is an Intent nested as a Parcelable extra; if key1 equals key2, the second putExtra
     * replaces the first.
     */
    public static Intent buildExtrasIntent(String action, String key1, Intent value1, String key2, String value2) {
        Intent intent = new Intent(action);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        return intent;
    }

    /**
     * The Handler is created on the calling thread and binds to that thread's Looper, so this must
     * run on a thread that has one, normally the main thread that also owns the dialog.
     */
    public static Handler showDialogHandler(ProgressDialog dlg) {
        dlg.show();
        return new Handler();
    }

    /**
     * The message and cause go only to a_2.logError; the returned RemoteException carries neither,
     * so the caller throws an exception with no text.
     */
    public static RemoteException createRemoteException(String msg, Throwable t) {
        c.f.b.c.e.o.a_2.logError(msg, t);
        return new RemoteException();
    }

    /**
     * The parcel is recycled before returning, so the caller must not read from it or reuse it
     * afterwards.
     */
    public static IObjectWrapper readInterface(Parcel in) {
        IObjectWrapper ref = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        in.recycle();
        return ref;
    }

    public static DatabaseReference queryFirebase(Dialog dialog, String path, String child) {
        dialog.getWindow();
        // Resolves path first and then child beneath it, so "User" and a uid give User/<uid>.
        return FirebaseDatabase.getInstance().getReference(path).child(child);
    }

    /**
     * cap only sets the builder's starting capacity, not a length limit, and a negative cap throws
     * NegativeArraySizeException; the same holds for every cap parameter below.
     */
    public static String concatStringInt(int cap, String prefix, int value) {
        return new StringBuilder(cap)
                .append(prefix).append(value).toString();
    }

    public static String concatMixedFive(int cap, String s1, int i1, String s2, int i2) {
        return new StringBuilder(cap)
                .append(s1).append(i1).append(s2).append(i2).toString();
    }

    public static String concatTwoStrings(int cap, String s1, String s2) {
        return new StringBuilder(cap)
                .append(s1).append(s2).toString();
    }

    public static String concatThreeStrings(int cap, String s1, String s2, String s3) {
        return new StringBuilder(cap)
                .append(s1).append(s2).append(s3).toString();
    }

    public static String concatFourStrings(int cap, String s1, String s2, String s3, String s4) {
        return new StringBuilder(cap)
                .append(s1).append(s2).append(s3).append(s4).toString();
    }

    /**
     * Appends to the caller's builder, so b keeps the label after the call and the returned string
     * holds everything appended so far.
     */
    public static String appendExceptionLabel(RecyclerView v, StringBuilder b) {
        b.append(v.exceptionLabel());
        return b.toString();
    }

    public static String appendFilePath(File entry, StringBuilder b) {
        b.append(entry.getAbsolutePath());
        return b.toString();
    }

    /**
     * Null strings in these + concatenations are written as "null" instead of throwing.
     */
    public static String concatLong(String s, long v) {
        return s + v;
    }

    public static String concatFragment(String s, Fragment f, String t) {
        return s + f + t;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String appendPair(StringBuilder b, String x, String y) {
        b.append(x);
        b.append(y);
        return b.toString();
    }

    public static String appendTriple(StringBuilder b, String x, String y, String z) {
        b.append(x);
        b.append(y);
        b.append(z);
        return b.toString();
    }

    /**
     * SimpleDateFormat keeps internal state, so one instance must not be passed here from several
     * threads at once.
     */
    public static String formatNow(SimpleDateFormat fmt) {
        return fmt.format(new Date());
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder b, String suffix) {
        b.append(parser.getPositionDescription());
        b.append(suffix);
        return b.toString();
    }

    /**
     * The builder is returned open so the caller can keep appending, as the "Failure: " toasts in
     * the sign-in listeners do.
     */
    public static StringBuilder newBuilder(String init) {
        return new StringBuilder().append(init);
    }

    /**
     * Width and height go straight into FrameLayout.LayoutParams, so they may be pixel sizes or
     * MATCH_PARENT / WRAP_CONTENT.
     */
    public static void addViewSized(int w, int h, FrameLayout layout, View view) {
        layout.addView(view, new FrameLayout.LayoutParams(w, h));
    }

    /**
     * The message is built on every call, even when cond is true; a false cond makes checkArgument
     * throw IllegalArgumentException with that text, e.g. "size " and 3 give "size 3".
     */
    public static void checkCondition(int cap, String s, int v, boolean cond) {
        String msg = new StringBuilder(cap).append(s).append(v).toString();
        Preconditions.checkArgument(cond, msg);
    }

    /**
     * These settings only take effect once the caller enqueues the request with a DownloadManager.
     */
    public static void configureDownload(DownloadManager.Request req, String h1, String h2, int vis) {
        req.addRequestHeader(h1, h2);
        req.allowScanningByMediaScanner();
        req.setNotificationVisibility(vis);
    }

    /**
     * getActivity() is null once the fragment is detached, so call this and showEarnsToast only
     * while the fragment is attached.
     */
    public static void showToast(HomeFragment frag, String msg, int len) {
        Toast.makeText(frag.getActivity(), msg, len).show();
    }

    public static void showEarnsToast(EarnsFragment frag, String msg, int len) {
        Toast.makeText(frag.getActivity(), msg, len).show();
    }

    /**
     * getCoins() goes through String.valueOf, so the view shows the bare number with no
     * formatting.
     */
    public static void setCoinsText(Earn e, TextView tv) {
        tv.setText(String.valueOf(e.getCoins()));
    }

    /**
     * The text is s followed by the exception's toString(), which gives the exception's class name
     * and then its message.
     */
    public static void showErrorToast(String s, Exception e, Context ctx, int len) {
        Toast.makeText(ctx, s + e, len).show();
    }

    /**
     * code is the key and a Pair of key and val is the value; an existing entry under the same
     * code is replaced.
     */
    public static void putPair(String key, String val, SparseArray map, int code) {
        map.put(code, new Pair<>(key, val));
    }

    /**
     * Both checks run before the put, so a failing check throws and leaves m unchanged; reg is
     * only checked, while v is what gets stored under key, replacing any earlier value.
     */
    public static void storeAuthEntry(String a, String b, a52 reg, String label, LinkedHashMap m, String key, a52 v) {
        c.f.b.c.e.o.a_2.checkNotEmpty(a, b);
        c.f.b.c.e.o.a_2.checkNotNull(reg, label);
        m.put(key, v);
    }

    /**
     * The three parts are joined with + (nulls become "null") and the result is passed to u.f
     * together with key.
     */
    public static void sendConcatenated(String a, String b, String c, String key) {
        u.f(key, a + b + c);
    }

    public static void putEntry(String val, HashMap h, String key) {
        // val.toString() throws NullPointerException on a null val before anything is stored; the
        // stored value is what g_2.b returns for that text, and an existing key is overwritten.
        h.put(key, c.i.f.s.g_2.b(val.toString()));
    }

    /**
     * The fragment's toString() is appended to the caller's builder, so b still holds the logged
     * text afterwards.
     */
    public static void logFragment(StringBuilder b, Fragment frag, String tag) {
        b.append(frag);
        Log.d(tag, b.toString());
    }

    public static void reportError(Throwable t, Context ctx) {
        new InfoEvent(t).send(ctx);
    }

    public static String appendInt(String base, int n) {
        return base + n;
    }

    /**
     * Returns the builder instead of a String, unlike the concat methods, so the caller can keep
     * appending before calling toString().
     */
    public static StringBuilder buildStringFour(int cap, String p1, String p2, String p3, String p4) {
        return new StringBuilder(cap).append(p1).append(p2).append(p3).append(p4);
    }

    public static StringBuilder buildPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder buildTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder buildFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void logWarning(int cap, String a, String b, String tag) {
        String msg = new StringBuilder(cap).append(a).append(b).toString();
        Log.w(tag, msg);
    }

    public static Intent createCategoryIntent(String action, String category, String type) {
        Intent intent = new Intent(action);
        intent.addCategory(category);
        intent.setType(type);
        return intent;
    }

    /**
     * Builds a new mutable map on every call, so callers can add more entries without affecting
     * other callers.
     */
    public static HashMap newMapEntry(String key, String val) {
        HashMap m = new HashMap();
        m.put(key, val);
        return m;
    }

    /**
     * Same as logWarning with a third part; the message is built whatever the tag's log level.
     */
    public static void logWarningMulti(int cap, String a, String b, String c, String tag) {
        String msg = new StringBuilder(cap).append(a).append(b).append(c).toString();
        Log.w(tag, msg);
    }
}

/*
 * Static helpers the tests share. referredUser signs an account in and writes two User records,
 * the account's and its referrer's, so that a payout can be checked on both sides. put, read and
 * user write or read one path and then run the main looper, because the database delivers its
 * results there and nothing lands until idle runs. assertPaid reads both records back and measures
 * them from the starting values referredUser wrote, so it only means something after that call.
 */
package com.galmenia.smartearn;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/** The tests' access to the database, through the stand-in's own API, and to the main looper. */
final class Db {

    /** The uid of the user who referred the users of referredUser. */
    static final String REFERRER = "referrer-uid";

    private Db() {
    }

    /** Signs in a new account, puts its record (100 coins, referred) and the referrer's (none), and returns its uid. */
    static String referredUser(String name, String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        // Sign-in completes through the main looper, so the looper is run before the current
        // user's uid is read.
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The referrer starts at zero coins and zero lifetime earnings, so after any payout its
        // two values equal the share alone.
        FirebaseDatabase.getInstance().getReference("User").child(REFERRER).setValue(new Earn("Referrer", "referrer@example.com", 0, REFERRER, 0, false, false, false,
                "Jan 01, 2026", "10:00 AM", null));
        // The new user starts at 100 coins and 100 lifetime, with the referrer's uid as the last
        // argument; assertPaid counts from these two starting values.
        FirebaseDatabase.getInstance().getReference("User").child(uid).setValue(new Earn(name, email, 100, uid, 100, false, true, false,
                "Jan 01, 2026", "10:00 AM", REFERRER));
        return uid;
    }

    /** The referred user was paid coins (coins and lifetime), the referrer their share. */
    static void assertPaid(String uid, int coins, int share) {
        // Example: coins 15 and share 2 expect 115 coins and 115 lifetime for the user, and 2 and
        // 2 for the referrer.
        assertEquals(100 + coins, user(uid).coins);
        assertEquals(100 + coins, user(uid).lifeTimeEarning);
        assertEquals(share, user(REFERRER).coins);
        assertEquals(share, user(REFERRER).lifeTimeEarning);
    }

    /** Runs what is due on the main looper, where the database calls back. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the value at a slash-separated path and idles so the write has landed before the
     * caller acts; a null value removes the field.
     */
    static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    /** The plain value stored at the path, or null. */
    static Object read(String path) {
        // A one-element array lets the anonymous listener pass its result out, since it may only
        // capture effectively final locals; the result stays null if no callback runs.
        final Object[] value = {null};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            // A cancelled read leaves the result null.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    /** The user's record. */
    static Earn user(String id) {
        // An absent record gives null from getValue, so the method then returns null.
        final Earn[] read = {null};
        FirebaseDatabase.getInstance().getReference("User").child(id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(Earn.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }
}

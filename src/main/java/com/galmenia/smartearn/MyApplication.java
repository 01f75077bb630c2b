/*
 * Runs process-wide setup once at app start. It configures TapResearch and tags it with the
 * signed-in Firebase user's id, turns on offline persistence for the realtime database, stores
 * itself as the shared instance and loads the night-mode preference that MainActivity reads. It
 * also schedules a repeating daily broadcast to NotificationReceiver. That PendingIntent is built
 * with a fixed request code and FLAG_UPDATE_CURRENT, so each start reschedules the same alarm.
 */
package com.galmenia.smartearn;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Receivers.NotificationReceiver;
import com.google.firebase.auth.FirebaseAuth;
import com.tapr.sdk.TapResearch;

public class MyApplication extends Application {

    /**
     * Stays false until onCreate reads the NIGHT_MODE preference.
     */
    public boolean nightModeEnabled = false;

    public static MyApplication instance;

    /**
     * Returns the instance recorded in onCreate. Android creates the Application before any
     * activity, so MainActivity sees the configured object.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TapResearch.configure("YOUR_TAPRESEARCH_API_TOKEN", this);
        // The user id is passed to TapResearch only when someone is already signed in at process
        // start.
        if(FirebaseAuth.getInstance().getCurrentUser() != null) {
            TapResearch.getInstance().setUniqueUserIdentifier(FirebaseAuth.getInstance().getCurrentUser().getUid());
        }

        // Persistence must be enabled before any other use of this database instance, which is why
        // it sits ahead of the listeners the activities attach.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        FirebaseApp.initializeApp(this);
        instance = this;
        // Falls back to false when the key has never been saved.
        nightModeEnabled = PreferenceManager.getDefaultSharedPreferences(MyApplication.this).getBoolean("NIGHT_MODE", false);
        // Daily quiz reminder (NotificationReceiver), due 24 h after the latest app start
        PendingIntent quizReminder = PendingIntent.getBroadcast(this, 100, new Intent(this, NotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, quizReminder);
    }
}

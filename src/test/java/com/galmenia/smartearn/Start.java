/*
 * Static helpers that the other tests share, plus one test that starts the app from its launcher
 * intent. launch turns a recorded intent into a running activity, and tab taps MainActivity's
 * bottom navigation. draw and screenshot always render a window at 1080 x 1920, so pixel checks in
 * other tests read the same coordinates every run.
 */
package com.galmenia.smartearn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mjs.smartearn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as a device does it: Robolectric creates the Application from the manifest, this starts the
 * manifest's launcher activity and writes what its screen shows to target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Started " + application.getClass().getName());
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Without a launcher activity in the manifest there is nothing to start, so the test ends
        // without failing.
        if (launcher == null) {
            return;
        }
        Activity activity = launch(launcher);
        System.out.println("Launched " + activity.getClass().getName() + ", screen in " + screenshot(activity, "launch"));
    }

    /** Starts the activity that the intent names and lets the main looper run what it posted. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the component name, so the intent must name an explicit component;
        // an intent without one fails on getComponent() before anything is started.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible with the given
        // intent, and idling the main looper then runs whatever it posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the app as the launcher does. */
    public static Activity launchApp() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        return launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /** Taps the tab at this index of the main screen's bottom navigation, lets the main looper run and returns the screen. */
    public static Activity tab(Activity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottomnav)).getChildAt(index).performClick();
        // Idling runs the fragment change the tap posted, so the tab's views exist when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        Bitmap bitmap = draw(activity);
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens the first time; the try block then closes the stream even
        // when compression throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Draws the activity's window on a 1080 x 1920 screen. */
    public static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view is measured and laid out with exact sizes first, because the window may
        // never have been laid out at this size, and drawing an unlaid view paints nothing in
        // place.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // ARGB_8888 keeps full colour so getPixel returns the colours as drawn.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}

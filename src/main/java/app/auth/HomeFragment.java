/*
 * Sets up the home screen of tiles. onCreateView inflates R.layout.home, and onViewCreated does
 * the wiring: it fixes the font scale at 1.0 on the activity's resources, starts StartApp and
 * Firebase, and makes the GIF banner open a Custom Tab. It also adds two Realtime Database
 * listeners: one on Url/PhonePe feeds phonePeUrl for the phonepay tile, and one on User/<uid>
 * feeds coinsText. The signed-in check runs once per view creation and decides which header
 * controls appear; the login row uses openFragment to put LoginFragment into frame_container. Tile
 * taps send an explicit intent with a "title" extra, and long presses ask the launcher to pin
 * shortcuts with ids "#1" to "#79". onDestroyView detaches the listeners that onViewCreated saved
 * in fields, so the two methods must stay paired.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.browser.CustomTabHelper;
import app.download.AppUtils;
import app.listeners.BrowserFallback;
import com.google.firebase.FirebaseApp;

import com.galmenia.smartearn.Activities.ABP;
import com.galmenia.smartearn.Activities.AajTak;
import com.galmenia.smartearn.Activities.Acre;
import com.galmenia.smartearn.Activities.Agoda;
import com.galmenia.smartearn.Activities.Ajio;
import com.galmenia.smartearn.Activities.AltBalaji;
import com.galmenia.smartearn.Activities.Amazon;
import com.galmenia.smartearn.Activities.AmazonPay;
import com.galmenia.smartearn.Activities.Arata;
import com.galmenia.smartearn.Activities.Beardo;
import com.galmenia.smartearn.Activities.Biba;
import com.galmenia.smartearn.Activities.BigBasket;
import com.galmenia.smartearn.Activities.BookMyShow;
import com.galmenia.smartearn.Activities.Booking;
import com.galmenia.smartearn.Activities.ClearTrip;
import com.galmenia.smartearn.Activities.Clovia;
import com.galmenia.smartearn.Activities.Confirmtkt;
import com.galmenia.smartearn.Activities.Coolwink;
import com.galmenia.smartearn.Activities.Cred;
import com.galmenia.smartearn.Activities.Cricbuzz;
import com.galmenia.smartearn.Activities.Dailhunt;
import com.galmenia.smartearn.Activities.Dominos;
import com.galmenia.smartearn.Activities.Expedia;
import com.galmenia.smartearn.Activities.FabHotel;
import com.galmenia.smartearn.Activities.Fassos;
import com.galmenia.smartearn.Activities.FirstCry;
import com.galmenia.smartearn.Activities.Fiverr;
import com.galmenia.smartearn.Activities.FlashScore;
import com.galmenia.smartearn.Activities.Flipkart;
import com.galmenia.smartearn.Activities.FoodTrack;
import com.galmenia.smartearn.Activities.FreeCharge;
import com.galmenia.smartearn.Activities.Goibibo;
import com.galmenia.smartearn.Activities.GooglePay;
import com.galmenia.smartearn.Activities.Groffer;
import com.galmenia.smartearn.Activities.Hotels;
import com.galmenia.smartearn.Activities.Hotstar;
import com.galmenia.smartearn.Activities.Inshorts;
import com.galmenia.smartearn.Activities.Ixigo;
import com.galmenia.smartearn.Activities.Jio;
import com.galmenia.smartearn.Activities.JustDial;
import com.galmenia.smartearn.Activities.KFC;
import com.galmenia.smartearn.Activities.Lenskart;
import com.galmenia.smartearn.Activities.LimeRoad;
import com.galmenia.smartearn.Activities.MG;
import com.galmenia.smartearn.Activities.MakeMyTrip;
import com.galmenia.smartearn.Activities.MamaEarth;
import com.galmenia.smartearn.Activities.McDonalds;
import com.galmenia.smartearn.Activities.MedLife;
import com.galmenia.smartearn.Activities.Mobikwik;
import com.galmenia.smartearn.Activities.MxPlayer;
import com.galmenia.smartearn.Activities.Myntra;
import com.galmenia.smartearn.Activities.Nykaa;
import com.galmenia.smartearn.Activities.NykaaFashion;
import com.galmenia.smartearn.Activities.Ola;
import com.galmenia.smartearn.Activities.Olx;
import com.galmenia.smartearn.Activities.Oyo;
import com.galmenia.smartearn.Activities.Paytm;
import com.galmenia.smartearn.Activities.PaytmMall;
import com.galmenia.smartearn.Activities.PrivacyPolicy;
import com.galmenia.smartearn.Activities.Quikr;
import com.galmenia.smartearn.Activities.Redbus;
import com.galmenia.smartearn.Activities.SarkariResult;
import com.galmenia.smartearn.Activities.SastiTicket;
import com.galmenia.smartearn.Activities.Snapdeal;
import com.galmenia.smartearn.Activities.Swiggy;
import com.galmenia.smartearn.Activities.TataCliq;
import com.galmenia.smartearn.Activities.TheManCompany;
import com.galmenia.smartearn.Activities.TheMomsco;
import com.galmenia.smartearn.Activities.Toi;
import com.galmenia.smartearn.Activities.TravelGuru;
import com.galmenia.smartearn.Activities.Ullu;
import com.galmenia.smartearn.Activities.UrbanClab;
import com.galmenia.smartearn.Activities.Ustraa;
import com.galmenia.smartearn.Activities.Voot;
import com.galmenia.smartearn.Activities.Wynk;
import com.galmenia.smartearn.Activities.Yatra;
import com.galmenia.smartearn.Activities.Youtube;
import com.galmenia.smartearn.Activities.ZEE5;
import com.galmenia.smartearn.Activities.ZeeNews;
import com.galmenia.smartearn.Activities.Zivame;
import com.galmenia.smartearn.Models.Earn;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import pl.droidsonroids.gif.GifImageView;

/**
 * Home screen. It pins text scaling, starts the ad SDK, and shows either the login row or the coin
 * balance depending on FirebaseAuth's currentUser. Each tile opens its own activity on tap and requests a
 * pinned launcher shortcut on long press. All listeners are registered in onViewCreated, so every
 * recreation of the view registers them again, including the two database listeners.
 */
public class HomeFragment  extends Fragment {

    /**
     * Points at the totalCoins view of the most recent layout. onViewCreated reassigns it each
     * time, and the coins callback reads this field when a value arrives instead of holding its
     * own view reference, so each update lands in the counter of the layout that exists at that
     * moment.
     */
    public TextView coinsText;
    /**
     * Holds the last string read from a child of Url/PhonePe. It is null until the first snapshot
     * with at least one child arrives, and while it is null a tap on the phonepay tile does
     * nothing. Nothing resets it in onDestroyView, so a newly created view starts with the value
     * the previous view last saw.
     */
    public String phonePeUrl;
    /** The listeners that onViewCreated adds, removed again in onDestroyView. */
    public DatabaseReference phonePeRef, userRef;
    /**
     * The instances are kept because removeEventListener detaches only the exact object that was
     * added. Passing a freshly built ValueEventListener there would leave the registered one
     * running and still writing into the fields.
     */
    public ValueEventListener phonePeListener, coinsListener;

    /**
     * Puts wantedFragment in place of whatever the host activity's frame_container holds, and does
     * nothing when homeFragment is detached, because getActivity() is then null. The transaction
     * never calls addToBackStack, so the fragment manager keeps no way back to the replaced
     * fragment. commit() only schedules the change, and like any commit it must run before the
     * activity saves its state, or FragmentManager throws IllegalStateException.
     */
    public static void openFragment(HomeFragment homeFragment, Fragment wantedFragment) {
        if(homeFragment.getActivity()!=null) {
            FragmentManager fragmentManager = homeFragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes every fragment currently added to frame_container. When this
            // fragment is the one shown there, its view is torn down, which runs onDestroyView and
            // detaches both database listeners.
            transaction.replace(R.id.frame_container, wantedFragment);
            transaction.commit();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still lets the layout's root layout_ attributes be resolved
        // against that parent instead of being dropped.
        return inflater.inflate(R.layout.home, container, false);

    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // Every step from here on runs again each time the view is created, for example after a
        // configuration change. None of it happens only once per fragment instance, and that
        // includes the SDK start-up and both database registrations.
        super.onViewCreated(view, savedInstanceState);
        // fontScale is changed on the Configuration obtained from getResources(). The change
        // reaches the activity's resources only through updateConfiguration below, together with a
        // scaledDensity computed from the same value; setting only one of the two would leave sp
        // sizes and the configuration out of step.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f; //0.85 small size, 1 normal, 1.15 big etc

        // Starts from the resources' own metrics. When a WindowManager is available, they are
        // refilled from the default display, so density comes from the display before
        // scaledDensity is derived from it.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (getActivity() != null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            // scaledDensity is the factor that sp units are multiplied by. With density 2.75 and
            // the forced fontScale of 1.0 it becomes 2.75, so 16sp text draws at 44px even when
            // the system font setting is 1.3. Without the override it would draw at 16 × 2.75 ×
            // 1.3 = 57.2px.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            // Applies the configuration and the metrics to the activity's Resources. Text sizes
            // given in sp are turned into pixels when a view is created, so views inflated after
            // this call use the fixed scale. The home layout from onCreateView was already sized
            // with whatever values were in effect at that time.
            getActivity().getResources().updateConfiguration(configuration, metrics);
        }
        // Looked up before the sign-in branch because both branches set its visibility.
        final ImageView infos = view.findViewById(R.id.infos);
        // Both SDK start-ups take the activity as their context, so they are skipped when the
        // fragment is detached. Because this is onViewCreated, they run again on every view
        // creation, not once per process.
        if (getActivity() != null) {
            StartAppSDK.init(getActivity(), "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableSplash();
            // Must come before the FirebaseAuth.getInstance and FirebaseDatabase.getInstance calls
            // below, because those look up the default FirebaseApp.
            FirebaseApp.initializeApp(HomeFragment.this.getActivity());
        }
        GifImageView gif = view.findViewById(R.id.gif);
        // A tap on the banner opens a fixed address in a Custom Tab. Nothing from the database or
        // from the sign-in state goes into that address.
        gif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://YOUR_QUREKA_PARTNER_ID.win.qureka.com/";
                // Adds the default share menu item, colours the toolbar with colorPrimaryDark and
                // shows the page title. getActivity() is called here without a null check, so this
                // tap relies on the fragment still being attached to its activity.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setToolbarColor(getActivity().getResources().getColor(R.color.colorPrimaryDark))
                        .setShowTitle(true)
                        .build();
                // On each tap CustomTabHelper receives the freshly built intent, the parsed Uri
                // and a new BrowserFallback instance. Uri.parse does not validate the string; it
                // only wraps it.
                CustomTabHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse(url), new BrowserFallback());
            }
        });
        // Both header blocks are found here, before the branch below shows one and hides the
        // other.
        final RelativeLayout coinLayout = view.findViewById(R.id.coinRelativeLayout);
        // Assigned before either database listener is added, so the coins callback, which reads
        // this field, finds the counter of the current layout.
        coinsText = view.findViewById(R.id.totalCoins);

        final ImageView rate = view.findViewById(R.id.rate);
        // Listens to Url/PhonePe for as long as this view exists. The value read here is the
        // address the phonepay tile at the end of this method opens.
        phonePeRef = FirebaseDatabase.getInstance().getReference("Url").child("PhonePe");
        // The listener is stored in phonePeListener in the same expression that registers it, so
        // onDestroyView removes this very instance. Firebase calls onDataChange once with the
        // current data and then again after every change to the node.
        phonePeRef.addValueEventListener(phonePeListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Overwrites phonePeUrl once per child, so only the last child in the snapshot's
                // key order is kept. With children a → x and b → y the field ends as y. With no
                // children the loop body never runs and phonePeUrl keeps its previous value, which
                // is null on the first load.
                for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                    phonePeUrl = childSnapshot.getValue(String.class);
                }
            }

            // A cancelled read, such as one refused by the database rules, changes nothing here.
            // phonePeUrl keeps its last value, and Firebase sends no further events to a listener
            // after cancelling it.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        final ImageView share = view.findViewById(R.id.share);
        RelativeLayout loginLayout = view.findViewById(R.id.loginRelativeLAyout);
        // When currentUser is null, only the login row is visible. Rate, share, infos and the coin block are
        // hidden, and tapping the row opens LoginFragment in the activity's frame_container.
        if(FirebaseAuth.getInstance().currentUser == null) {
            rate.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            infos.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            // The row gets a click listener only on this branch; on the signed-in branch the row
            // is hidden and has no listener.
            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through the static helper, so a tap that arrives after the fragment has
                    // detached does nothing. Otherwise LoginFragment takes this fragment's place
                    // in frame_container.
                    openFragment(HomeFragment.this,new LoginFragment());

                }
            });
        }else if(FirebaseAuth.getInstance().currentUser != null){
            // The else-if reads currentUser a second time. The sign-in state is not observed after
            // this point, so signing in or out while this view exists changes nothing here until
            // the view is created again.
            coinLayout.setVisibility(View.VISIBLE);
            // The cast requires currentUser to be a zzn; any other type throws ClassCastException at this
            // point. userId names the child under User that holds the balance shown below.
            String userId = ((zzn)FirebaseAuth.getInstance().currentUser).userInfo.uid;
            // Reads the node User/<uid>. For a uid of abc123 that is User/abc123, whose fields are
            // mapped onto Earn below.
            userRef = FirebaseDatabase.getInstance().getReference("User").child(userId);
            // Stored in coinsListener in the same expression. userRef is assigned only on this
            // branch, which is why onDestroyView checks it for null before removing the listener.
            userRef.addValueEventListener(coinsListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // getValue maps the node's fields onto a new Earn object. It returns null when
                    // User/<uid> does not exist, and in that case the counter keeps whatever text
                    // it already shows.
                    Earn earn = dataSnapshot.getValue(Earn.class);
                    if(earn!=null) {
                        // getCoins returns an int, which is shown as its decimal text: 250 becomes
                        // "250" and -5 becomes "-5". Firebase delivers these callbacks on the main
                        // thread, so setText runs there.
                        coinsText.setText(Integer.toString(earn.getCoins()));
                    }
                }

                // A cancelled read leaves the last shown balance on screen, and this listener
                // receives no further updates.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
            // Hidden here just as on the signed-out branch, while the click listener below is
            // attached only on this branch.
            infos.setVisibility(View.GONE);
            infos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // BottomSheetDialog and LayoutInflater both need the activity as their
                    // context, so a tap after detach does nothing. A new dialog and a new layout
                    // are built on every tap, and nothing carries over from one tap to the next.
                    if(getActivity()!=null) {
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HomeFragment.this.getActivity(), R.style.BottomSheetDialogTheme);
                        // Here view is the tapped infos image, because the click parameter shadows
                        // the outer view. findViewById on a plain View matches only the view
                        // itself, and infos does not carry the container id, so the root passed
                        // here is null. inflate then returns the sheet layout's own root,
                        // unattached and ready for setContentView.
                        View bottomSheetView = LayoutInflater.from(HomeFragment.this.getActivity())
                                .inflate(R.layout.app_information_layout, (LinearLayout) view.findViewById(R.id.app_info_bottom_sheet_container));
                        // Builds a support e-mail whose body carries device and app details.
                        bottomSheetView.findViewById(R.id.contact_us).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Starts as null. If the package lookup throws, it stays null, and
                                // EXTRA_TEXT below is put with a null value, so no body text is
                                // supplied.
                                String versionName = null;
                                try {
                                    // Looks up this app's own package with flags 0, only to read
                                    // its versionName.
                                    PackageInfo pInfo = HomeFragment.this.getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                                    versionName = pInfo.versionName;
                                    // versionName is reused to hold the whole body. The body is
                                    // two blank lines, a dotted separator and a note asking the
                                    // user to keep the block, followed by the Android release, app
                                    // version, brand, model and manufacturer, each on its own
                                    // labelled line.
                                    versionName = "\n\n" + "............................\n" +
                                            "Please don't remove this information\n" +
                                            " Device OS: Android \n Device Os version: " +
                                            Build.VERSION.RELEASE +
                                            "\n App Version: " + versionName +
                                            "\n Device Brand: " + Build.BRAND + // Brand
                                            "\n Device Model: " + Build.MODEL + // Model
                                            "\n Device Manufacturer: " + Build.MANUFACTURER
                                    ;

                                } catch (PackageManager.NameNotFoundException e) {
                                }

                                /* Create the Intent */
                                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                                /* Fill it with Data */
                                emailIntent.setType("message/rfc822");
                                // EXTRA_EMAIL takes a String array, even for a single recipient.
                                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Query from Smart Earn");
                                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, versionName);
                                // setPackage restricts the intent to the Gmail package, so no
                                // chooser appears and only that app can receive it.
                                emailIntent.setPackage("com.google.android.gm");
                                startActivity(emailIntent);
                            }
                        });
                        bottomSheetView.findViewById(R.id.appinfoss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        bottomSheetView.findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens PrivacyPolicy with the same "title" extra key that the
                                // tiles use.
                                Intent intent = new Intent(HomeFragment.this.getActivity(), PrivacyPolicy.class);
                                intent.putExtra("title","Privacy Policy");
                                startActivity(intent);
                            }
                        });
                        // The content view is set before show, so the sheet lays out the inflated
                        // layout when it appears.
                        bottomSheetDialog.setContentView(bottomSheetView);
                        bottomSheetDialog.show();
                    }

                }
            });
            // rate and share end up hidden on both branches, and their click listeners are
            // attached only on this one.
            rate.setVisibility(View.GONE);

            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW with an https store link lets the system choose the handler,
                    // such as the store app or a browser.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.smartearn"));
                    startActivity(i);
                }
            });
            share.setVisibility(View.GONE);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the store link as plain text. createChooser shows the picker on every
                    // tap instead of going straight to a remembered default app.
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.smartearn");
                    startActivity(Intent.createChooser(i, "Share via"));
                }
            });
            // Hides the login row, the reverse of the signed-out branch, which shows it.
            loginLayout.setVisibility(View.GONE);
        }
        // Every tile below copies this pattern. The only things that change from tile to tile are
        // the layout id, the target activity, the title text, the shortcut id, the label, the icon
        // and the toast text.
        LinearLayout amazon = view.findViewById(R.id.amazon);
        amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent naming Amazon, so it resolves inside this app without any
                // intent filter. HomeFragment.this is needed because a bare this inside the
                // listener would mean the listener. Fragment.startActivity throws
                // IllegalStateException if the fragment is no longer attached.
                Intent intent = new Intent(HomeFragment.this.getActivity(), Amazon.class);
                intent.putExtra("title","Amazon");
                startActivity(intent);

            }
        });
        amazon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Asks whether the current launcher accepts pin requests. ShortcutManagerCompat
                // uses ShortcutManager on newer platforms and the older launcher install-shortcut
                // broadcast below that. When the answer is false, no shortcut is built and only
                // the else toast appears.
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Shortcut ids run from "#1" to "#79" in tile order, one per tile, so pinning
                    // one tile does not overwrite another tile's shortcut. ACTION_MAIN is set
                    // because a shortcut intent must carry an action, and FLAG_ACTIVITY_CLEAR_TASK
                    // is added to the launch.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#1")
                            .setIntent(new Intent(getActivity(), Amazon.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Amazon")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.amazon))
                            .build();
                    // With the null callback the app is never told whether the pin was accepted.
                    // The launcher may show its own confirmation, and the user can still decline
                    // there.
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    // Shown as soon as the request is handed off, before the user answers the
                    // launcher's prompt and whatever that answer is.
                    AppUtils.showToast(HomeFragment.this, "Amazon Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                // Returning true consumes the long press, so the tap listener does not also start
                // Amazon when the finger lifts.
                return true;
            }
        });
        LinearLayout flip = view.findViewById(R.id.flipkart);
        flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new intent is built on every tap, so each tap starts Flipkart with the
                // "Flipkart" title, and nothing is shared between taps.
                Intent intent = new Intent(HomeFragment.this.getActivity(), Flipkart.class);
                intent.putExtra("title","Flipkart");
                startActivity(intent);

            }
        });
        flip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#2". The shortcut intent carries only the class, the action and the
                    // flag. The "title" extra set on the tap path is not part of it, so a launch
                    // from the shortcut arrives without that extra.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#2")
                            .setIntent(new Intent(getActivity(), Flipkart.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Flipkart")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.flipkarts))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    // The message goes through AppUtils.showToast with this fragment, the same
                    // helper used for the unsupported case just below.
                    AppUtils.showToast(HomeFragment.this, "Flipkart Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                // true again, so a long press on this tile never falls through to the tap
                // listener.
                return true;
            }
        });
        LinearLayout myntra = view.findViewById(R.id.myntra);
        myntra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Myntra" is used both as the title here and as the shortcut label below, so both
                // entry points show the same text.
                Intent intent = new Intent(HomeFragment.this.getActivity(), Myntra.class);
                intent.putExtra("title","Myntra");
                startActivity(intent);

            }
        });
        myntra.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#3". context is the same activity that getActivity() returns in the
                    // following lines; it is used only to create the builder.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#3")
                            .setIntent(new Intent(getActivity(), Myntra.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Myntra")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.myntras))
                            .build();
                    // requestPinShortcut also returns a boolean saying whether the request was
                    // sent. That value is ignored, so the success toast follows either way.
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Myntra Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout tatacliq = view.findViewById(R.id.tatacliq);
        tatacliq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts TataCliq with the title "TataCliq", which matches the shortcut label
                // below.
                Intent intent = new Intent(HomeFragment.this.getActivity(), TataCliq.class);
                intent.putExtra("title","TataCliq");
                startActivity(intent);

            }
        });
        tatacliq.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#4". IconCompat.createWithResource records this package and
                    // R.mipmap.tatacliqss, so the launcher loads the image itself.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#4")
                            .setIntent(new Intent(getActivity(), TataCliq.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("TataCliq")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.tatacliqss))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    // This tile's success toast says "TataCliqs", while its label stays
                    // "TataCliq".
                    AppUtils.showToast(HomeFragment.this, "TataCliqs Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout ajio = view.findViewById(R.id.ajio);
        ajio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent's package context comes from HomeFragment.this.getActivity(), so Ajio
                // is started inside this app's own package.
                Intent intent = new Intent(HomeFragment.this.getActivity(), Ajio.class);
                intent.putExtra("title","Ajio");
                startActivity(intent);

            }
        });

        ajio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The support check runs again on every long press instead of being cached, so a
                // launcher switch between presses is picked up.
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#5", with the label "Ajio" and the icon R.mipmap.ajios.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#5")
                            .setIntent(new Intent(getActivity(), Ajio.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Ajio")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.ajios))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Ajio Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout snapdeal = view.findViewById(R.id.snapdeal);
        snapdeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Snapdeal. The title "Snapdeal" matches the shortcut label exactly.
                Intent intent = new Intent(HomeFragment.this.getActivity(), Snapdeal.class);
                intent.putExtra("title","Snapdeal");
                startActivity(intent);

            }
        });

        snapdeal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#6". build() rejects a shortcut without an intent or with an empty short
                    // label, and this chain always supplies both.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#6")
                            .setIntent(new Intent(getActivity(), Snapdeal.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Snapdeal")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.snapdeals))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Snapdeal Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    // Shown in place of any pin request when the launcher reports no support; on
                    // this path nothing is built or sent.
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout limeroad = view.findViewById(R.id.limeroad);
        limeroad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts LimeRoad with the title "LimeRoad".
                Intent intent = new Intent(HomeFragment.this.getActivity(), LimeRoad.class);
                intent.putExtra("title","LimeRoad");
                startActivity(intent);

            }
        });
        limeroad.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#7", with the label "LimeRoad" and the icon R.mipmap.limeroads.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#7")
                            .setIntent(new Intent(getActivity(), LimeRoad.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("LimeRoad")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.limeroads))
                            .build();
                    // getActivity() here returns the same activity stored in context above, so the
                    // builder and the request share one context.
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "LimeRoad Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout paytmmall = view.findViewById(R.id.paytmmall);
        paytmmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts PaytmMall. Here the class name, the title and the shortcut label are
                // all "PaytmMall".
                Intent intent = new Intent(HomeFragment.this.getActivity(), PaytmMall.class);
                intent.putExtra("title","PaytmMall");
                startActivity(intent);

            }
        });
        paytmmall.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#8". PaytmMall and the later Paytm tile have separate ids ("#8" and
                    // "#49") and separate activities.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#8")
                            .setIntent(new Intent(getActivity(), PaytmMall.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("PaytmMall")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.paytmmall))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    // The toast names the tile, so the user can tell which shortcut was requested.
                    AppUtils.showToast(HomeFragment.this, "PaytmMall Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout lenskart = view.findViewById(R.id.lenskart);
        lenskart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Lenskart with the title "Lenskart".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Lenskart.class);
                intent.putExtra("title","Lenskart");
                startActivity(intent);

            }
        });
        lenskart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#9". FLAG_ACTIVITY_CLEAR_TASK asks for any existing task associated with
                    // the activity to be cleared before the activity starts from the shortcut.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#9")
                            .setIntent(new Intent(getActivity(), Lenskart.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Lenskart")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.lenskart))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Lenskart Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                // true, so the tap listener does not run after this long press.
                return true;
            }
        });
        LinearLayout firstcry = view.findViewById(R.id.firstCry);
        firstcry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts FirstCry. The title is "First Cry" with a space, while the shortcut
                // label below is "FirstCry" without one.
                Intent intent = new Intent(HomeFragment.this.getActivity(), FirstCry.class);
                intent.putExtra("title","First Cry");
                startActivity(intent);

            }
        });
        firstcry.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#10", with the icon R.mipmap.firstcrys. The launch intent targets the
                    // same FirstCry class as the tap path.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#10")
                            .setIntent(new Intent(getActivity(), FirstCry.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("FirstCry")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.firstcrys))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "FirstCry Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout nykaa = view.findViewById(R.id.nykaa);
        nykaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Nykaa with the title "Nykaa". nykaa and nykaafashion are separate
                // tiles with separate activities.
                Intent intent = new Intent(HomeFragment.this.getActivity(), Nykaa.class);
                intent.putExtra("title","Nykaa");
                startActivity(intent);

            }
        });
        nykaa.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#11", with the icon R.mipmap.nykaa. The R.mipmap fields are generated at
                    // build time, so a missing image fails the build rather than the long press.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#11")
                            .setIntent(new Intent(getActivity(), Nykaa.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Nykaa")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.nykaa))
                            .build();
                    // This only hands the request to the launcher; the shortcut appears on the
                    // home screen only after the launcher accepts it.
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Nykaa Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout nykaafashion = view.findViewById(R.id.nykaafashion);
        nykaafashion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts NykaaFashion with the title "Nykaa Fashion", the same text as its
                // shortcut label.
                Intent intent = new Intent(HomeFragment.this.getActivity(), NykaaFashion.class);
                intent.putExtra("title","Nykaa Fashion");
                startActivity(intent);

            }
        });
        nykaafashion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#12", with the label "Nykaa Fashion" and the icon
                    // R.mipmap.nykaafashionsssss.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#12")
                            .setIntent(new Intent(getActivity(), NykaaFashion.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Nykaa Fashion")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.nykaafashionsssss))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Nykaa Fashion Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout zivame = view.findViewById(R.id.zivame);
        zivame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Zivame with the title "Zivame".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Zivame.class);
                intent.putExtra("title","Zivame");
                startActivity(intent);

            }
        });
        zivame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#13". The short label is the text the launcher shows under the pinned
                    // icon, here "Zivame".
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#13")
                            .setIntent(new Intent(getActivity(), Zivame.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Zivame")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.zivame))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Zivame Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout clovia = view.findViewById(R.id.clovia);
        clovia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Clovia with the title "Clovia".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Clovia.class);
                intent.putExtra("title","Clovia");
                startActivity(intent);

            }
        });
        clovia.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#14", with the icon R.mipmap.clovia and a launch intent targeting
                    // Clovia.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#14")
                            .setIntent(new Intent(getActivity(), Clovia.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Clovia")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.clovia))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Clovia Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                // The returned true tells the view system that the long press was handled.
                return true;
            }
        });
        LinearLayout biba = view.findViewById(R.id.biba);
        biba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Biba with the title "Biba".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Biba.class);
                intent.putExtra("title","Biba");
                startActivity(intent);

            }
        });
        biba.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#15", with the icon R.mipmap.biba.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#15")
                            .setIntent(new Intent(getActivity(), Biba.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Biba")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.biba))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Biba Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    // Reached on launchers that report no pin support, without building anything.
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout coolwink = view.findViewById(R.id.coolwink);
        coolwink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Coolwink. The class is spelled Coolwink, while the title and the
                // shortcut label use "CoolWink".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Coolwink.class);
                intent.putExtra("title","CoolWink");
                startActivity(intent);

            }
        });
        coolwink.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#16", with the icon R.mipmap.coolwink.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#16")
                            .setIntent(new Intent(getActivity(), Coolwink.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("CoolWink")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.coolwink))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "CoolWink Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout cleartrip = view.findViewById(R.id.cleartrip);
        cleartrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts ClearTrip with the title "ClearTrip".
                Intent intent = new Intent(HomeFragment.this.getActivity(), ClearTrip.class);
                intent.putExtra("title","ClearTrip");
                startActivity(intent);

            }
        });
        cleartrip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#17", with the icon R.mipmap.cleartrip and the label "ClearTrip".
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#17")
                            .setIntent(new Intent(getActivity(), ClearTrip.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("ClearTrip")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.cleartrip))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "ClearTrip Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout expedia = view.findViewById(R.id.expedia);
        expedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Expedia with the title "Expedia".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Expedia.class);
                intent.putExtra("title","Expedia");
                startActivity(intent);

            }
        });
        expedia.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#18", with the icon R.mipmap.expedia.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#18")
                            .setIntent(new Intent(getActivity(), Expedia.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Expedia")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.expedia))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    // The toast uses Toast.LENGTH_SHORT, as every message in this file does.
                    AppUtils.showToast(HomeFragment.this, "Expedia Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout goibibo = view.findViewById(R.id.goibibo);
        goibibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Goibibo with the title "Goibibo".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Goibibo.class);
                intent.putExtra("title","Goibibo");
                startActivity(intent);

            }
        });
        goibibo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#19". This shortcut's icon is the resource R.mipmap.gt.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#19")
                            .setIntent(new Intent(getActivity(), Goibibo.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Goibibo")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.gt))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Goibibo Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout makemytrip = view.findViewById(R.id.makemytrip);
        makemytrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts MakeMyTrip with the title "Make My Trip", spaced. The shortcut label
                // and the toast use "MakeMyTrip".
                Intent intent = new Intent(HomeFragment.this.getActivity(), MakeMyTrip.class);
                intent.putExtra("title","Make My Trip");
                startActivity(intent);

            }
        });
        makemytrip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#20", with the icon R.mipmap.makemytrip.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#20")
                            .setIntent(new Intent(getActivity(), MakeMyTrip.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("MakeMyTrip")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.makemytrip))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "MakeMyTrip Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout yatra = view.findViewById(R.id.yatra);
        yatra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Yatra with the title "Yatra".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Yatra.class);
                intent.putExtra("title","Yatra");
                startActivity(intent);

            }
        });
        yatra.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#21", with the icon R.mipmap.yatras.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#21")
                            .setIntent(new Intent(getActivity(), Yatra.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Yatra")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.yatras))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Yatra Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout booking = view.findViewById(R.id.booking);
        booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Booking with the title "Booking".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Booking.class);
                intent.putExtra("title","Booking");
                startActivity(intent);

            }
        });
        booking.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#22", with the icon R.mipmap.bookings.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#22")
                            .setIntent(new Intent(getActivity(), Booking.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Booking")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.bookings))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Booking Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout fabhotel = view.findViewById(R.id.fabhotel);
        fabhotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts FabHotel with the title "Fab Hotel". The title and the shortcut label
                // agree, both with a space.
                Intent intent = new Intent(HomeFragment.this.getActivity(), FabHotel.class);
                intent.putExtra("title","Fab Hotel");
                startActivity(intent);

            }
        });
        fabhotel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#23", with the icon R.mipmap.fabhotel.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#23")
                            .setIntent(new Intent(getActivity(), FabHotel.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Fab Hotel")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.fabhotel))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Fab Hotel Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        // The local is named oyos, while the layout id is oyo.
        LinearLayout oyos = view.findViewById(R.id.oyo);
        oyos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Oyo with the title "Oyo".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Oyo.class);
                intent.putExtra("title","Oyo");
                startActivity(intent);

            }
        });
        oyos.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#24", with the icon R.mipmap.oyos.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#24")
                            .setIntent(new Intent(getActivity(), Oyo.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Oyo")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.oyos))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Oyo Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        // The layout id is spelled tarvelguru, and the lookup must use that exact id; the local
        // keeps the name travelguru.
        LinearLayout travelguru = view.findViewById(R.id.tarvelguru);
        travelguru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts TravelGuru with the title "Travel Guru". The shortcut label below
                // drops the space.
                Intent intent = new Intent(HomeFragment.this.getActivity(), TravelGuru.class);
                intent.putExtra("title","Travel Guru");
                startActivity(intent);

            }
        });
        travelguru.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#25", with the icon R.mipmap.travelguru.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#25")
                            .setIntent(new Intent(getActivity(), TravelGuru.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("TravelGuru")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.travelguru))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "TravelGuru Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout agoda = view.findViewById(R.id.agoda);
        agoda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Agoda with the title "Agoda".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Agoda.class);
                intent.putExtra("title","Agoda");
                startActivity(intent);

            }
        });
        agoda.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#26", with the icon R.mipmap.agoda.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#26")
                            .setIntent(new Intent(getActivity(), Agoda.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Agoda")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.agoda))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Agoda Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout hotels = view.findViewById(R.id.hotels);
        hotels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Hotels with the title "Hotels".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Hotels.class);
                intent.putExtra("title","Hotels");
                startActivity(intent);

            }
        });
        hotels.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#27", with the icon R.mipmap.hotelsssss.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#27")
                            .setIntent(new Intent(getActivity(), Hotels.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Hotels")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.hotelsssss))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Hotels Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout sastiticket = view.findViewById(R.id.sastiticket);
        sastiticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts SastiTicket with the title "SastiTicket".
                Intent intent = new Intent(HomeFragment.this.getActivity(), SastiTicket.class);
                intent.putExtra("title","SastiTicket");
                startActivity(intent);

            }
        });
        sastiticket.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#28", with the icon R.mipmap.sastiticket.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#28")
                            .setIntent(new Intent(getActivity(), SastiTicket.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("SastiTicket")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.sastiticket))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "SastiTicket Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout redbus = view.findViewById(R.id.redbus);
        redbus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Redbus with the title "Redbus".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Redbus.class);
                intent.putExtra("title","Redbus");
                startActivity(intent);

            }
        });
        redbus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#29", with the icon R.mipmap.redbusss.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#29")
                            .setIntent(new Intent(getActivity(), Redbus.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Redbus")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.redbusss))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Redbus Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout ola = view.findViewById(R.id.ola);
        ola.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Ola with the title "Ola".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Ola.class);
                intent.putExtra("title","Ola");
                startActivity(intent);

            }
        });
        ola.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#30", with the icon R.mipmap.ola.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#30")
                            .setIntent(new Intent(getActivity(), Ola.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Ola")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.ola))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Ola Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout confirmtkt = view.findViewById(R.id.confirmtkt);
        confirmtkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Confirmtkt with the title "Confirmtkt".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Confirmtkt.class);
                intent.putExtra("title","Confirmtkt");
                startActivity(intent);

            }
        });
        confirmtkt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#31", with the icon R.mipmap.confirmtkt.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#31")
                            .setIntent(new Intent(getActivity(), Confirmtkt.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Confirmtkt")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.confirmtkt))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Confirmtkt Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout ixigo = view.findViewById(R.id.ixigo);
        ixigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Ixigo with the title "Ixigo".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Ixigo.class);
                intent.putExtra("title","Ixigo");
                startActivity(intent);

            }
        });
        ixigo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#32", with the icon R.mipmap.ixigoss.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#32")
                            .setIntent(new Intent(getActivity(), Ixigo.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Ixigo")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.ixigoss))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Ixigo Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout swiggy = view.findViewById(R.id.swiggy);
        swiggy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Swiggy with the title "Swiggy".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Swiggy.class);
                intent.putExtra("title","Swiggy");
                startActivity(intent);

            }
        });
        swiggy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#33", with the icon R.mipmap.swiggy.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#33")
                            .setIntent(new Intent(getActivity(), Swiggy.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Swiggy")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.swiggy))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Swiggy Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout dominos = view.findViewById(R.id.dominos);
        dominos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Dominos with the title "Dominos".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Dominos.class);
                intent.putExtra("title","Dominos");
                startActivity(intent);

            }
        });
        dominos.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#34", with the icon R.mipmap.dominoslogo.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#34")
                            .setIntent(new Intent(getActivity(), Dominos.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Dominos")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.dominoslogo))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Dominos Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout mcdonalds = view.findViewById(R.id.mcdonalds);
        mcdonalds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts McDonalds with the title "McDonalds".
                Intent intent = new Intent(HomeFragment.this.getActivity(), McDonalds.class);
                intent.putExtra("title","McDonalds");
                startActivity(intent);

            }
        });
        mcdonalds.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Shortcut "#35".
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#35")
                            .setIntent(new Intent(getActivity(), McDonalds.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("McDonalds")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.mcdonalds))
                            .build();
                    // The request and the toast that follows use getActivity() and this fragment,
                    // exactly as in the other tiles.
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "McDonalds Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout kfc = view.findViewById(R.id.kfc);
        kfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts KFC with the title "Kfc". The shortcut label and the toast below use
                // "KFC".
                Intent intent = new Intent(HomeFragment.this.getActivity(), KFC.class);
                intent.putExtra("title","Kfc");
                startActivity(intent);

            }
        });
        kfc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#36", with the icon R.mipmap.kfc.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#36")
                            .setIntent(new Intent(getActivity(), KFC.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("KFC")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.kfc))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "KFC Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout bigbasket = view.findViewById(R.id.bigbasket);
        bigbasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeFragment.this.getActivity(), BigBasket.class);
                // Tap starts BigBasket with the title "Big Basket". The shortcut label below is
                // "BigBasket", without the space.
                intent.putExtra("title","Big Basket");
                startActivity(intent);

            }
        });
        bigbasket.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Shortcut "#37".
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#37")
                            .setIntent(new Intent(getActivity(), BigBasket.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("BigBasket")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.bigbasket))
                            .build();
                    // Sends the request for shortcut "#37", whose icon is R.mipmap.bigbasket.
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "BigBasket Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout groffer = view.findViewById(R.id.groffer);
        groffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Groffer with the title "Groffer".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Groffer.class);
                intent.putExtra("title","Groffer");
                startActivity(intent);

            }
        });
        groffer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#38", with the icon R.mipmap.groffer.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#38")
                            .setIntent(new Intent(getActivity(), Groffer.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Groffer")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.groffer))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Groffer Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout foodtrack = view.findViewById(R.id.foodtrack);
        foodtrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts FoodTrack with the title "Food Track", the same text as its shortcut
                // label.
                Intent intent = new Intent(HomeFragment.this.getActivity(), FoodTrack.class);
                intent.putExtra("title","Food Track");
                startActivity(intent);

            }
        });
        foodtrack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#39", with the icon R.mipmap.foodtrack.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#39")
                            .setIntent(new Intent(getActivity(), FoodTrack.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Food Track")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.foodtrack))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Food Track Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout fassos = view.findViewById(R.id.fassos);
        fassos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Fassos with the title "Fassos".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Fassos.class);
                intent.putExtra("title","Fassos");
                startActivity(intent);

            }

        });
        fassos.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#40", with the icon R.mipmap.fassos.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#40")
                            .setIntent(new Intent(getActivity(), Fassos.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Fassos")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.fassos))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Fassos Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout cricbuzz = view.findViewById(R.id.cricbuzz);
        cricbuzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Cricbuzz with the title "Cricbuzz".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Cricbuzz.class);
                intent.putExtra("title","Cricbuzz");
                startActivity(intent);

            }

        });
        cricbuzz.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#41", with the icon R.mipmap.cricbuzzs.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#41")
                            .setIntent(new Intent(getActivity(), Cricbuzz.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Cricbuzz")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.cricbuzzs))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Cricbuzz Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout flashscore = view.findViewById(R.id.flashscore);
        flashscore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts FlashScore with the title "Flash Score". The shortcut label below is
                // "FlashScore".
                Intent intent = new Intent(HomeFragment.this.getActivity(), FlashScore.class);
                intent.putExtra("title","Flash Score");
                startActivity(intent);

            }

        });
        flashscore.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#42", with the icon R.mipmap.flashscores.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#42")
                            .setIntent(new Intent(getActivity(), FlashScore.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("FlashScore")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.flashscores))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "FlashScore Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout aajtak = view.findViewById(R.id.aajtak);
        aajtak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts AajTak with the title "Aaj Tak", the same text as its shortcut label.
                Intent intent = new Intent(HomeFragment.this.getActivity(), AajTak.class);
                intent.putExtra("title","Aaj Tak");
                startActivity(intent);

            }

        });
        aajtak.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#43", with the icon R.mipmap.aajtak.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#43")
                            .setIntent(new Intent(getActivity(), AajTak.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Aaj Tak")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.aajtak))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Aaj Tak Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout zeenews = view.findViewById(R.id.zeenews);
        zeenews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts ZeeNews with the title "Zee News".
                Intent intent = new Intent(HomeFragment.this.getActivity(), ZeeNews.class);
                intent.putExtra("title","Zee News");
                startActivity(intent);

            }

        });
        zeenews.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#44", with the icon R.mipmap.zeenews. This tile and the zee5 tile
                    // further down start different activities.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#44")
                            .setIntent(new Intent(getActivity(), ZeeNews.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Zee News")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.zeenews))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Zee News Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout inshorts = view.findViewById(R.id.inshorts);
        inshorts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Inshorts with the title "Inshorts".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Inshorts.class);
                intent.putExtra("title","Inshorts");
                startActivity(intent);

            }

        });
        inshorts.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#45", with the icon R.mipmap.inshorts.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#45")
                            .setIntent(new Intent(getActivity(), Inshorts.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Inshorts")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.inshorts))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Inshorts Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout dailyhunt = view.findViewById(R.id.dailyhunt);
        dailyhunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target class is spelled Dailhunt, while the title here and the label below
                // are "Daily Hunt".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Dailhunt.class);
                intent.putExtra("title","Daily Hunt");
                startActivity(intent);

            }

        });
        dailyhunt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#46", with the icon R.mipmap.dailyhunt.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#46")
                            .setIntent(new Intent(getActivity(), Dailhunt.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Daily Hunt")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.dailyhunt))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Daily Hunt Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout abp = view.findViewById(R.id.abp);
        abp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts ABP with the title "ABP".
                Intent intent = new Intent(HomeFragment.this.getActivity(), ABP.class);
                intent.putExtra("title","ABP");
                startActivity(intent);

            }

        });
        abp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#47", with the icon R.mipmap.abp and the label "ABP".
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#47")
                            .setIntent(new Intent(getActivity(), ABP.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("ABP")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.abp))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    // This toast writes the name in lower case as "abp", unlike the label.
                    AppUtils.showToast(HomeFragment.this, "abp Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout toi = view.findViewById(R.id.toi);
        toi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Toi with the title "Times of India". The shortcut label below is the
                // short form "Toi".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Toi.class);
                intent.putExtra("title","Times of India");
                startActivity(intent);

            }

        });
        toi.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#48", with the icon R.mipmap.toiss.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#48")
                            .setIntent(new Intent(getActivity(), Toi.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Toi")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.toiss))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Toi Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout paytm = view.findViewById(R.id.paytm);
        paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Paytm with the title "Paytm"; this is separate from the PaytmMall
                // tile.
                Intent intent = new Intent(HomeFragment.this.getActivity(), Paytm.class);
                intent.putExtra("title","Paytm");
                startActivity(intent);

            }

        });
        paytm.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#49", with the icon R.mipmap.paytm.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#49")
                            .setIntent(new Intent(getActivity(), Paytm.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Paytm")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.paytm))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Paytm Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout googlepay = view.findViewById(R.id.googlepay);
        googlepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts GooglePay with the title "Google Pay".
                Intent intent = new Intent(HomeFragment.this.getActivity(), GooglePay.class);
                intent.putExtra("title","Google Pay");
                startActivity(intent);

            }

        });
        googlepay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#50", with the icon R.mipmap.googlepay.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#50")
                            .setIntent(new Intent(getActivity(), GooglePay.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Google Pay")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.googlepay))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Google Pay Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout amazonpay = view.findViewById(R.id.amazonpay);
        amazonpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts AmazonPay with the title "Amazon Pay"; this is separate from the
                // Amazon tile and its shortcut "#1".
                Intent intent = new Intent(HomeFragment.this.getActivity(), AmazonPay.class);
                intent.putExtra("title","Amazon Pay");
                startActivity(intent);

            }

        });
        amazonpay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#51", with the icon R.mipmap.amazonpays.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#51")
                            .setIntent(new Intent(getActivity(), AmazonPay.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Amazon Pay")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.amazonpays))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Amazon Pay Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });

        LinearLayout freecharge = view.findViewById(R.id.freecharge);
        freecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts FreeCharge with the title "FreeCharge". The shortcut label below is
                // "Free Charge".
                Intent intent = new Intent(HomeFragment.this.getActivity(), FreeCharge.class);
                intent.putExtra("title","FreeCharge");
                startActivity(intent);

            }

        });
        freecharge.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#52", with the icon R.mipmap.freecharge.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#52")
                            .setIntent(new Intent(getActivity(), FreeCharge.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Free Charge")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.freecharge))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Free Charge Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout mobikwik = view.findViewById(R.id.mobikwik);
        mobikwik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Mobikwik with the title "Mobikwik".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Mobikwik.class);
                intent.putExtra("title","Mobikwik");
                startActivity(intent);

            }

        });
        mobikwik.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#53", with the icon R.mipmap.mobikwiks.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#53")
                            .setIntent(new Intent(getActivity(), Mobikwik.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Mobikwik")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.mobikwiks))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Mobikwik Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout mg = view.findViewById(R.id.mg);
        mg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mg tile starts the MG activity with the title "1MG".
                Intent intent = new Intent(HomeFragment.this.getActivity(), MG.class);
                intent.putExtra("title","1MG");
                startActivity(intent);

            }

        });
        mg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#54". The label is "1MG" and the icon is R.mipmap.amg.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#54")
                            .setIntent(new Intent(getActivity(), MG.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("1MG")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.amg))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "1MG Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout medlife = view.findViewById(R.id.medlife);
        medlife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts MedLife with the title "Medlife". The shortcut label below
                // capitalises it as "MedLife".
                Intent intent = new Intent(HomeFragment.this.getActivity(), MedLife.class);
                intent.putExtra("title","Medlife");
                startActivity(intent);

            }

        });
        medlife.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#55", with the icon R.mipmap.medlife.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#55")
                            .setIntent(new Intent(getActivity(), MedLife.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("MedLife")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.medlife))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "MedLife Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout themomsco = view.findViewById(R.id.themomsco);
        themomsco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts TheMomsco with the title "The Momsco".
                Intent intent = new Intent(HomeFragment.this.getActivity(), TheMomsco.class);
                intent.putExtra("title","The Momsco");
                startActivity(intent);

            }

        });
        themomsco.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#56", with the icon R.mipmap.themomsocs.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#56")
                            .setIntent(new Intent(getActivity(), TheMomsco.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("The Momsco")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.themomsocs))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "The Momsco Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout mamaearth = view.findViewById(R.id.mamaearth);
        mamaearth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts MamaEarth with the title "MamaEarth".
                Intent intent = new Intent(HomeFragment.this.getActivity(), MamaEarth.class);
                intent.putExtra("title","MamaEarth");
                startActivity(intent);

            }

        });
        mamaearth.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#57", with the icon R.mipmap.mamaearth.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#57")
                            .setIntent(new Intent(getActivity(), MamaEarth.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("MamaEarth")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.mamaearth))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "MamaEarth Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout beardo = view.findViewById(R.id.beardo);
        beardo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Beardo with the title "Beardo".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Beardo.class);
                intent.putExtra("title","Beardo");
                startActivity(intent);

            }

        });
        beardo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#58", with the icon R.mipmap.beardos.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#58")
                            .setIntent(new Intent(getActivity(), Beardo.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Beardo")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.beardos))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Beardo Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout ustraa = view.findViewById(R.id.ustraa);
        ustraa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Ustraa with the title "Ustraa".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Ustraa.class);
                intent.putExtra("title","Ustraa");
                startActivity(intent);

            }

        });
        ustraa.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#59", with the icon R.mipmap.ustraa.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#59")
                            .setIntent(new Intent(getActivity(), Ustraa.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Ustraa")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.ustraa))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Ustraa Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout themancompany = view.findViewById(R.id.themancompany);
        themancompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts TheManCompany with the title "The Man Company".
                Intent intent = new Intent(HomeFragment.this.getActivity(), TheManCompany.class);
                intent.putExtra("title","The Man Company");
                startActivity(intent);

            }

        });
        themancompany.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#60", with the icon R.mipmap.maincompany.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#60")
                            .setIntent(new Intent(getActivity(), TheManCompany.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("The Man Company")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.maincompany))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "The Man Company Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout arata = view.findViewById(R.id.arata);
        arata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Arata with the title "Arata".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Arata.class);
                intent.putExtra("title","Arata");
                startActivity(intent);

            }

        });
        arata.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#61", with the icon R.mipmap.arata.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#61")
                            .setIntent(new Intent(getActivity(), Arata.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Arata")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.arata))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Arata Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout mxplayer = view.findViewById(R.id.mxplayer);
        mxplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts MxPlayer with the title "MxPlayer".
                Intent intent = new Intent(HomeFragment.this.getActivity(), MxPlayer.class);
                intent.putExtra("title","MxPlayer");
                startActivity(intent);

            }

        });
        mxplayer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#62", with the icon R.mipmap.mx.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#62")
                            .setIntent(new Intent(getActivity(), MxPlayer.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("MxPlayer")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.mx))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "MxPlayer Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout hotstar = view.findViewById(R.id.hotstar);
        hotstar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Hotstar with the title "Hotstar".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Hotstar.class);
                intent.putExtra("title","Hotstar");
                startActivity(intent);

            }

        });
        hotstar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#63", with the icon R.mipmap.hotstarsss.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#63")
                            .setIntent(new Intent(getActivity(), Hotstar.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Hotstar")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.hotstarsss))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Hotstar Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        // The layout id is zee5, while the local is named zee.
        LinearLayout zee = view.findViewById(R.id.zee5);
        zee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts ZEE5 with the title "Zee5". The shortcut label below is upper-case
                // "ZEE5".
                Intent intent = new Intent(HomeFragment.this.getActivity(), ZEE5.class);
                intent.putExtra("title","Zee5");
                startActivity(intent);

            }

        });
        zee.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#64", with the icon R.mipmap.zee.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#64")
                            .setIntent(new Intent(getActivity(), ZEE5.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("ZEE5")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.zee))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "ZEE5 Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout altbalaji = view.findViewById(R.id.altbalaji);
        altbalaji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts AltBalaji with the title "Alt Balaji". The shortcut label below is
                // "AltBalaji".
                Intent intent = new Intent(HomeFragment.this.getActivity(), AltBalaji.class);
                intent.putExtra("title","Alt Balaji");
                startActivity(intent);

            }

        });
        altbalaji.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#65", with the icon R.mipmap.altbalaji.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#65")
                            .setIntent(new Intent(getActivity(), AltBalaji.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("AltBalaji")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.altbalaji))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "AltBalaji Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout wynk = view.findViewById(R.id.wynk);
        wynk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Wynk with the title "Wynk".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Wynk.class);
                intent.putExtra("title","Wynk");
                startActivity(intent);

            }

        });
        wynk.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#66", with the icon R.mipmap.wynks.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#66")
                            .setIntent(new Intent(getActivity(), Wynk.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Wynk")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.wynks))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Wynk Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout youtube = view.findViewById(R.id.youtube);
        youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The youtube tile starts the Youtube activity but passes the title "Sony Liv".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Youtube.class);
                intent.putExtra("title","Sony Liv");
                startActivity(intent);

            }

        });
        youtube.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#67". The label is "Sony Liv" and the icon is R.mipmap.sonylive, while
                    // the launch intent still targets Youtube.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#67")
                            .setIntent(new Intent(getActivity(), Youtube.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Sony Liv")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.sonylive))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Sony Liv Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout olx = view.findViewById(R.id.olx);
        olx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Olx with the title "Olx".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Olx.class);
                intent.putExtra("title","Olx");
                startActivity(intent);

            }

        });
        olx.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#68", with the icon R.mipmap.olx.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#68")
                            .setIntent(new Intent(getActivity(), Olx.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Olx")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.olx))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Olx Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout quikr = view.findViewById(R.id.quikr);
        quikr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Quikr with the title "Quikr".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Quikr.class);
                intent.putExtra("title","Quikr");
                startActivity(intent);

            }

        });
        quikr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#69", with the icon R.mipmap.quikr.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#69")
                            .setIntent(new Intent(getActivity(), Quikr.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Quikr")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.quikr))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Quikr Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout acre = view.findViewById(R.id.acre);
        acre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Acre with the title "99Acre". The shortcut label below is "99 Acre".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Acre.class);
                intent.putExtra("title","99Acre");
                startActivity(intent);

            }

        });
        acre.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#70", with the icon R.mipmap.acre.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#70")
                            .setIntent(new Intent(getActivity(), Acre.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("99 Acre")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.acre))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "99 Acre Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout urbanclab = view.findViewById(R.id.urbanclab);
        urbanclab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts UrbanClab with the title "Urban Clab", the same text as its shortcut
                // label.
                Intent intent = new Intent(HomeFragment.this.getActivity(), UrbanClab.class);
                intent.putExtra("title","Urban Clab");
                startActivity(intent);

            }

        });
        urbanclab.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#71", with the icon R.mipmap.urbanclab.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#71")
                            .setIntent(new Intent(getActivity(), UrbanClab.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Urban Clab")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.urbanclab))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Urban Clab Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout bookmyshow = view.findViewById(R.id.bookmyshow);
        bookmyshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts BookMyShow with the title "BookMyShow".
                Intent intent = new Intent(HomeFragment.this.getActivity(), BookMyShow.class);
                intent.putExtra("title","BookMyShow");
                startActivity(intent);

            }

        });
        bookmyshow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#72", with the icon R.mipmap.bookmyshows.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#72")
                            .setIntent(new Intent(getActivity(), BookMyShow.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("BookMyShow")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.bookmyshows))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "BookMyShow Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout justdial = view.findViewById(R.id.justdial);
        justdial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts JustDial with the title "Just Dial".
                Intent intent = new Intent(HomeFragment.this.getActivity(), JustDial.class);
                intent.putExtra("title","Just Dial");
                startActivity(intent);

            }

        });
        justdial.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#73", with the icon R.mipmap.jdlogo.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#73")
                            .setIntent(new Intent(getActivity(), JustDial.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Just Dial")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.jdlogo))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Just Dial Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout sarkariresult = view.findViewById(R.id.sarkariresult);
        sarkariresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts SarkariResult with the title "SarkariResult". The shortcut label
                // below is "Sarkari Result".
                Intent intent = new Intent(HomeFragment.this.getActivity(), SarkariResult.class);
                intent.putExtra("title","SarkariResult");
                startActivity(intent);

            }

        });
        sarkariresult.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#74", with the icon R.mipmap.sarkariresult.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#74")
                            .setIntent(new Intent(getActivity(), SarkariResult.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Sarkari Result")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.sarkariresult))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Sarkari Result Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout fiverr = view.findViewById(R.id.fiverr);
        fiverr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Fiverr with the title "Fiverr".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Fiverr.class);
                intent.putExtra("title","Fiverr");
                startActivity(intent);

            }

        });
        fiverr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#75", with the icon R.mipmap.fiverr.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#75")
                            .setIntent(new Intent(getActivity(), Fiverr.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Fiverr")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.fiverr))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Fiverr Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout jio = view.findViewById(R.id.jio);
        jio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Jio with the title "Jio".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Jio.class);
                intent.putExtra("title","Jio");
                startActivity(intent);

            }

        });
        jio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#76", with the icon R.mipmap.jio.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#76")
                            .setIntent(new Intent(getActivity(), Jio.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Jio")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.jio))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Jio Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout cred = view.findViewById(R.id.cred);
        cred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Cred with the title "Cred".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Cred.class);
                intent.putExtra("title","Cred");
                startActivity(intent);

            }

        });
        cred.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#77", with the icon R.mipmap.credlogo.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#77")
                            .setIntent(new Intent(getActivity(), Cred.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Cred")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.credlogo))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Cred Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        // The layout id and the local are both voots, while the target class is Voot.
        LinearLayout voots = view.findViewById(R.id.voots);
        voots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Voot with the title "Voot".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Voot.class);
                intent.putExtra("title","Voot");
                startActivity(intent);

            }

        });
        voots.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#78", with the icon R.mipmap.voots.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#78")
                            .setIntent(new Intent(getActivity(), Voot.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Voot")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.voots))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Voot Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        LinearLayout ullu = view.findViewById(R.id.ullu);
        ullu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap starts Ullu with the title "Ullu".
                Intent intent = new Intent(HomeFragment.this.getActivity(), Ullu.class);
                intent.putExtra("title","Ullu");
                startActivity(intent);

            }

        });
        ullu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
                    FragmentActivity context = getActivity();
                    // Id "#79", the last shortcut id in the file.
                    ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#79")
                            .setIntent(new Intent(getActivity(), Ullu.class)
                                    .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setShortLabel("Ullu")
                            .setIcon(IconCompat.createWithResource(getActivity(), R.mipmap.ullu))
                            .build();
                    ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
                    AppUtils.showToast(HomeFragment.this, "Ullu Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT);
                }else {
                    AppUtils.showToast(HomeFragment.this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT);
                }
                return true;
            }
        });
        // This is the only tile without a long-press shortcut and without an activity of its own.
        // It opens whatever address phonePeUrl holds at the moment of the tap.
        LinearLayout phonepay = view.findViewById(R.id.phonepay);
        phonepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so the tap uses the latest value the Url/PhonePe
                // listener stored. While it is null, before the first snapshot or when the node
                // has no children, the tap does nothing.
                if(phonePeUrl!=null){
                    // ACTION_VIEW lets the system pick a handler for the Uri's scheme. If no
                    // installed app can handle it, startActivity throws ActivityNotFoundException.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(phonePeUrl));
                    startActivity(i);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The superclass runs first, and the listener removal follows; after this method neither
        // coinsText nor phonePeUrl changes until the next onViewCreated registers new listeners.
        super.onDestroyView();
        // Needs no null check, because onViewCreated sets phonePeRef and phonePeListener
        // unconditionally, and a view cannot be destroyed before it is created.
        phonePeRef.removeEventListener(phonePeListener);
        // userRef is assigned only on the signed-in branch, so the check covers a fragment whose
        // views have shown only the login row. The field is not cleared here, so after one
        // signed-in view it stays set for later views.
        if (userRef != null) userRef.removeEventListener(coinsListener);
    }
}

/*
 * Builds the profile screen and picks a guest layout or a signed-in layout, depending on whether
 * Firebase Auth has a current user. For a signed-in user it listens to that user's record under
 * "User" in the Realtime Database and copies coins and lifetime earnings into two text views.
 * onViewCreated creates the connectivity manager and the blocking no-connection dialog that
 * onResume reads, and the progress dialog that referFriend shows. referFriend builds the referral
 * link, asks Dynamic Links for a short form and hands the task to ReferLinkListener, which
 * dismisses that dialog and opens the refer screen or shows a toast.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.listeners.BrowserFallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Activities.PrivacyPolicy;
import com.galmenia.smartearn.AppInfo;
import com.galmenia.smartearn.FriendsCommission;
import com.galmenia.smartearn.Help;
import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.MyApplication;
import com.galmenia.smartearn.UserID;
import com.galmenia.smartearn.WithDrawPaytm;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import pl.droidsonroids.gif.GifImageView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentTransaction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public class ProfileFragment extends Fragment {

    /**
     * okLayout is the single button inside the no-connection dialog; helpLayout is the help row of
     * the profile layout.
     */
    public RelativeLayout helpLayout, okLayout;
    /**
     * Filled by the database listener in the signed-in branch and hidden (lifeTimeText) for
     * guests.
     */
    public TextView coinsText, lifeTimeText;
    /**
     * Both are assigned in onViewCreated only while the fragment is attached, and onResume
     * dereferences both, so that setup has to run first, which the fragment lifecycle provides.
     */
    public ConnectivityManager connectivityManager;
    public Dialog noInternetDialog;
    /**
     * userId is the signed-in uid, set only in the signed-in branch; referLink is the long link
     * string that referFriend builds and then sends to be shortened.
     */
    public String userId, referLink;
    /**
     * Shown at the start of referFriend and dismissed by ReferLinkListener on both the success and
     * the failure path.
     */
    public Dialog progressDialog;
    /**
     * Written by ReferLinkListener from a successful task and read back there to build the intent
     * extra.
     */
    public Uri shortLink;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both branches inflate the same layout; attachToRoot is false because the fragment
        // manager adds the returned view to the container itself.
        if (getActivity() != null)
            return inflater.inflate(R.layout.profile_layout, container, false);
        return inflater.inflate(R.layout.profile_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back with a connection restored hides the dialog;
        // getActiveNetworkInfo returns null when there is no default network, hence the null test
        // before isConnected.
        if (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noInternetDialog.cancel();
            noInternetDialog.dismiss();
        } else {
            // The dialog is not cancelable, so it stays up until a later resume finds a connection
            // or its button finishes the activity.
            noInternetDialog.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pins the font scale at 1.0 and pushes that configuration into the activity's resources,
        // so the system font-size setting does not enlarge this screen's sp text.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (getActivity() != null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            // scaledDensity is the factor for sp units; with fontScale fixed at 1.0 it equals
            // density, e.g. density 2.75 gives scaledDensity 2.75 whatever font size the user
            // picked.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getActivity().getResources().updateConfiguration(configuration, metrics);
        }
        if (getActivity() != null) {
            GifImageView gif = view.findViewById(R.id.gif);
            gif.setOnClickListener(v -> {
                // custom tab intent
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // A null binder under the session key still adds the session extra, which is how a
                // browser recognises the intent as a custom tab request even without a bound
                // session.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getActivity().getResources().getColor(R.color.colorPrimaryDark));
                // 1 is the custom tabs value for showing the page title in the toolbar.
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                // Wraps the hand-built intent with no start-animation bundle.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                app.browser.CustomTabHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse("https://327.win.qureka.com/"), new BrowserFallback());
            });
            // The ad SDK is initialised on every view creation of this fragment, and its splash ad
            // is turned off right after.
            StartAppSDK.init(getActivity(), "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableSplash();
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            noInternetDialog = new Dialog(getActivity());
            noInternetDialog.setContentView(R.layout.nc);
            // Neither back nor outside taps close this dialog, so the screen is blocked while
            // offline.
            noInternetDialog.setCancelable(false);
            noInternetDialog.setCanceledOnTouchOutside(false);
            okLayout = noInternetDialog.findViewById(R.id.ok);
            // The button finishes the whole activity rather than just closing the dialog.
            okLayout.setOnClickListener(v -> getActivity().finish());
            progressDialog = new Dialog(getActivity());
            progressDialog.setContentView(R.layout.progress_layout);
            // getWindow may be null, so the transparent background is set only when a window
            // exists; that leaves only the layout's own content visible.
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            // Only outside taps are blocked; setCancelable is left at its default, so back can
            // still close the progress dialog.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // These lookups run in both branches, so the layout must contain every one of these ids;
        // each branch then sets visibility and click handlers.
        helpLayout = view.findViewById(R.id.helpLayout);
        RelativeLayout appInfoLayout = view.findViewById(R.id.appInfoLayout);
        RelativeLayout privacyPolicy = view.findViewById(R.id.ppLayout);
        RelativeLayout contactLayout = view.findViewById(R.id.contactLayout);
        RelativeLayout publisher = view.findViewById(R.id.pubLayout);
        ImageView shareImage = view.findViewById(R.id.share);
        TextView shareText = view.findViewById(R.id.shareText);
        RelativeLayout shareLayout = view.findViewById(R.id.relativeLayout);
        RelativeLayout loginLayout = view.findViewById(R.id.loginRelativeLAyout);
        TextView signUp = view.findViewById(R.id.signup);
        TextView myLifeTime = view.findViewById(R.id.mylife);
        lifeTimeText = view.findViewById(R.id.allTime);
        coinsText = view.findViewById(R.id.totalCoins);
        RelativeLayout withdrawLayout = view.findViewById(R.id.withdrawLayout);
        RelativeLayout userIdLayout = view.findViewById(R.id.userIdLayout);
        RelativeLayout shareRelativeLayout = view.findViewById(R.id.shareLayout);
        RelativeLayout referLayout = view.findViewById(R.id.referLayout);
        // no signed-in user
        if (FirebaseAuth.getInstance().currentUser == null) {
            helpLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), Help.class);
                startActivity(intent);
            });
            appInfoLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), AppInfo.class);
                startActivity(intent);
            });
            privacyPolicy.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), PrivacyPolicy.class);
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
            });
            // Prefills a mail with OS version, app version and device details; if the package
            // lookup throws, info stays null and no diagnostic text is supplied.
            contactLayout.setOnClickListener(v -> {
                if (getActivity() != null) {
                    String info = null;
                    try {
                        PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                        String version = pInfo.versionName;
                        info = "\n\n............................" +
                                "\nPlease don't remove this information" +
                                "\n Device OS: Android " +
                                "\n Device Os version: " + Build.VERSION.RELEASE +
                                "\n App Version: " + version +
                                "\n Device Brand: " + Build.BRAND +
                                "\n Device Model: " + Build.MODEL +
                                "\n Device Manufacturer: " + Build.MANUFACTURER;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps, and
                    // the recipient comes from EXTRA_EMAIL; the guest branch uses a different
                    // mailbox than the signed-in branch.
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"helpdesk@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Query from Smart Earn");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, info);
                    startActivity(Intent.createChooser(emailIntent, "Email via"));
                }
            });
            // The guest layout hides every earning-related row and shows the login and sign-up
            // entries instead.
            publisher.setVisibility(View.GONE);
            referLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            signUp.setVisibility(View.VISIBLE);
            myLifeTime.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            lifeTimeText.setVisibility(View.GONE);
            // Tapping login swaps this fragment for LoginFragment in the activity's frame
            // container.
            loginLayout.setOnClickListener(v -> {
                LoginFragment fragment = new LoginFragment();
                replaceFragment(this, fragment);
            });
            withdrawLayout.setVisibility(View.GONE);
            userIdLayout.setVisibility(View.GONE);
            // For guests the share row shares the store listing built from the running package
            // name; the text extra is added only while the fragment is attached.
            shareRelativeLayout.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Smartearn");
                if (getActivity() != null)
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +
                            getActivity().getPackageName());
                startActivity(Intent.createChooser(intent, "Share Via: "));
            });
        } else if (FirebaseAuth.getInstance().currentUser != null) {
            // The current user is cast to zzn to read the uid from its userInfo; that uid keys the
            // user's database node and is later put into the invite link.
            userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
            // addValueEventListener delivers the current value once and then again on every change
            // under User/<uid>, so the coin texts follow updates live.
            FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // The raw node value is mapped onto Earn; a missing node maps to null and
                    // leaves both texts unchanged.
                    Earn earn = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Earn.class);
                    if (earn != null) {
                        // Both counts are shown as plain decimals, e.g. 250 coins becomes "250".
                        String coins = Integer.toString(earn.getCoins());
                        String lifetime = Integer.toString(earn.getLifeTimeEarning());
                        coinsText.setText(coins);
                        lifeTimeText.setText(lifetime);
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
            helpLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), Help.class);
                startActivity(intent);
            });
            appInfoLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), AppInfo.class);
                startActivity(intent);
            });
            privacyPolicy.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), PrivacyPolicy.class);
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
            });
            contactLayout.setOnClickListener(v -> {
                if (getActivity() != null) {
                    String info = null;
                    try {
                        PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                        String version = pInfo.versionName;
                        info = "\n\n............................" +
                                "\nPlease don't remove this information" +
                                "\n Device OS: Android " +
                                "\n Device Os version: " + Build.VERSION.RELEASE +
                                "\n App Version: " + version +
                                "\n Device Brand: " + Build.BRAND +
                                "\n Device Model: " + Build.MODEL +
                                "\n Device Manufacturer: " + Build.MANUFACTURER;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Query from Smart Earn");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, info);
                    startActivity(Intent.createChooser(emailIntent, "Email via"));
                }
            });
            // The signed-in layout is the inverse of the guest one: the earning, withdraw, user-id
            // and refer rows are shown and login and sign-up are hidden.
            publisher.setVisibility(View.GONE);
            myLifeTime.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            lifeTimeText.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            signUp.setVisibility(View.GONE);
            withdrawLayout.setVisibility(View.VISIBLE);
            userIdLayout.setVisibility(View.VISIBLE);
            withdrawLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), WithDrawPaytm.class);
                startActivity(intent);
            });
            userIdLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), UserID.class);
                startActivity(intent);
            });
            // The same share row is repurposed as an invite row with its own icon and label, and
            // it starts referFriend instead of a plain share.
            shareImage.setImageResource(R.mipmap.rae);
            shareText.setText("Invite Friends");
            shareRelativeLayout.setOnClickListener(v -> {
                referFriend();
            });
            referLayout.setVisibility(View.VISIBLE);
            referLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), FriendsCommission.class);
                startActivity(intent);
            });
        }
        Switch switchMode = view.findViewById(R.id.switchMode);
        // The switch mirrors the process-wide default night mode rather than the saved NIGHT_MODE
        // preference.
        if (AppCompatDelegate.defaultNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            switchMode.setChecked(true);
        } else {
            switchMode.setChecked(false);
        }
        // Each toggle sets the application flag, stores NIGHT_MODE asynchronously with apply, and
        // then recreates the activity, which rebuilds this fragment and its switch.
        switchMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication myApplication = MyApplication.getInstance();
                myApplication.nightModeEnabled = true;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(myApplication);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("NIGHT_MODE", true).apply();
                if (getActivity() != null) {
                    getActivity().recreate();
                }
            } else {
                MyApplication myApplication = MyApplication.getInstance();
                myApplication.nightModeEnabled = false;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(myApplication);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("NIGHT_MODE", false).apply();
                if (getActivity() != null)
                    getActivity().recreate();
            }
        });
    }

    /**
     * Does nothing while detached. The transaction is built directly as a BackStackRecord and is
     * not added to the back stack, so back does not return to the profile; commit runs
     * asynchronously.
     */
    public static void replaceFragment(ProfileFragment profileFragment, Fragment fragment) {
        if (profileFragment.getActivity() != null) {
            FragmentManager fragmentManager = profileFragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.frame_container, fragment);
            transaction.commit();
        }
    }

    /**
     * Shows the progress dialog, assembles a long link only for the log, builds referLink as a
     * string, and then requests a short link whose result is delivered to ReferLinkListener on the
     * main thread.
     */
    private void referFriend() {
        progressDialog.show();
        // long dynamic link carrying the inviter's id
        FirebaseDynamicLinks.getInstance();
        // linkBundle follows the Dynamic Links builder layout: apiKey, domain and domainUriPrefix
        // at the top level, with the link's query values in a nested "parameters" bundle.
        Bundle linkBundle = new Bundle();
        if (FirebaseApp.getInstance() != null) {
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.checkNotDeleted();
            linkBundle.putString("apiKey", firebaseApp.options.apiKey);
        }
        Bundle parameters = new Bundle();
        linkBundle.putBundle("parameters", parameters);
        parameters.putParcelable("link",
                Uri.parse("https://play.google.com/store/apps/details?id=com.mjs.smartearn?invitedby=" + userId));
        // The domain is a fixed value, and "example" matches [a-z0-9]{3,} followed by .page.link,
        // so the second pattern matches and no exception is thrown.
        if (!"example.page.link".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                && !"example.page.link".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            throw new IllegalArgumentException("Use setDomainUriPrefix() instead, setDynamicLinkDomain() is only applicable for *.page.link and *.app.goo.gl domains.");
        }
        linkBundle.putString("domain", "example.page.link");
        linkBundle.putString("domainUriPrefix", "https://".concat("example.page.link"));
        if (FirebaseApp.getInstance() == null) {
            throw new IllegalStateException("FirebaseApp not initialized.");
        }
        Bundle packageBundle = new Bundle();
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // apn is the package name of the Firebase app's context, so the link targets this app's
        // package.
        packageBundle.putString("apn", firebaseApp.applicationContext.getPackageName());
        parameters.putAll(packageBundle);
        FirebaseDynamicLinksImpl.verifyDomainUriPrefix(linkBundle);
        FirebaseDynamicLinksImpl.verifyDomainUriPrefix(linkBundle);
        // No dynamicLink was put into linkBundle, so the long link is assembled: the prefix parts,
        // then every non-null entry of parameters as a query pair (link and apn, in the bundle's
        // key order).
        Uri longLink = linkBundle.getParcelable("dynamicLink");
        if (longLink == null) {
            Uri.Builder uriBuilder = new Uri.Builder();
            Uri prefix = Uri.parse(linkBundle.getString("domainUriPrefix"));
            uriBuilder.scheme(prefix.getScheme());
            uriBuilder.authority(prefix.getAuthority());
            uriBuilder.path(prefix.getPath());
            Bundle params = linkBundle.getBundle("parameters");
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    uriBuilder.appendQueryParameter(key, value.toString());
                }
            }
            longLink = uriBuilder.build();
        }
        // The assembled long link is only logged; the request below shortens referLink.
        Log.i("main", "Long link" + longLink);
        // referLink holds the uid, the package name and the social title and description
        // parameters st and sd; it keeps its earlier value if the fragment is detached.
        if (getActivity() != null)
            referLink = "https://example.page.link/?" + "link=" + "http://play.google.com/store/apps/details?id=com.mjs.smartearn?"
                    + ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid + "&apn=" + getActivity().getPackageName() + "&st=Smart Earn&sd=Reward Coins 250&si=";
        // request a short link for the referral link
        FirebaseDynamicLinksImpl dynamicLinks = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();
        // shortenBundle puts the finished link under dynamicLink with an empty parameters bundle,
        // so the service is asked to shorten referLink as given.
        Bundle shortenBundle = new Bundle();
        if (FirebaseApp.getInstance() != null) {
            FirebaseApp currentApp = FirebaseApp.getInstance();
            currentApp.checkNotDeleted();
            shortenBundle.putString("apiKey", currentApp.options.apiKey);
        }
        shortenBundle.putBundle("parameters", new Bundle());
        shortenBundle.putParcelable("dynamicLink", Uri.parse(referLink));
        // The API key is required for the request and is set only when a default FirebaseApp
        // exists.
        if (shortenBundle.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        FirebaseDynamicLinksImpl.verifyDomainUriPrefix(shortenBundle);
        // Sends the create-short-link call through the Dynamic Links API client and returns a task
        // for its result.
        Task task = dynamicLinks.googleApi.doWrite(1, new FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl(shortenBundle));
        ReferLinkListener listener = new ReferLinkListener(this);
        // Completion is delivered on the main thread, so the listener can dismiss the dialog and
        // start an activity.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
}

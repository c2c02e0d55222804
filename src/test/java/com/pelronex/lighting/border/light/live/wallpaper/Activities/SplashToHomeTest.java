/*
 * Walks the start-up path a new user sees under Robolectric: splash, consent dialog, instruction
 * screen, home and languages. Work is moved forward by advancing the paused main looper with
 * idle(), and next() reads which screen each one starts. Steps share state through the app's
 * SharedPreferences files and App's appOpenAdManager, so tests write prefs before building a
 * screen. FirstRunPrefs holds the first-run flags, and "name" = "remove" in MyPrefsFile turns the
 * ads off. restore() puts back the SDK level, default locale and activity-context property, which
 * some tests change.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelronex.lighting.border.light.live.wallpaper.R;
import com.pelronex.lighting.border.light.live.wallpaper.Utils.App;
import com.pelronex.lighting.border.light.live.wallpaper.WorkerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import settings.SettingsStore;

/** From the splash to the home screen, as a new user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class SplashToHomeTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final SharedPreferences firstRun = app.getSharedPreferences("FirstRunPrefs", Context.MODE_PRIVATE);
    /**
     * Captured when the test instance is built, before any test body changes them, so restore()
     * can put them back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        Locale.setDefault(locale);
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void splashFillsTheBarSetsUpBillingShowsTheAdAndAsksForConsentWithoutThePermission() {
        // Lets App's start-up work run, including loading the app-open ad, before the splash is
        // built; the next assert needs the loaded ad.
        idle(Duration.ZERO);
        AppOpenAd loaded = app.appOpenAdManager.appOpenAd;
        assertNotNull(loaded);
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNotNull(splash.billingHelper);
        // The test has no billing service to reach, so the helper reports it unavailable with a
        // toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("In-app billing service is unavailable"));
        // At 3.5 s the bar must be partly filled and no screen started yet; 3 s more (6.5 s in
        // all) passes the point where the splash moves on.
        idle(Duration.ofMillis(3500));
        int halfway = splash.progressBar.getProgress();
        assertTrue(halfway > 0 && halfway < splash.progressBar.getMax());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(Duration.ofSeconds(3));
        // Without the accessibility permission granted, the splash goes to consent, not
        // instructions.
        assertEquals(ConcentScreenActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // the ad was shown, used up and the next one loaded
        assertNotSame(loaded, app.appOpenAdManager.appOpenAd);
        assertNotNull(app.appOpenAdManager.appOpenAd);
        // Showing the ad leaves the app not ad-free.
        assertFalse("remove".equals(app.getSharedPreferences("MyPrefsFile", 0).getString("name", null)));
    }

    @Test
    public void splashWithThePermissionSendsAFirstRunToInstructionsLaterRunsHomeAndAdFreeSkipsTheAd() {
        // With WorkerService listed as enabled and no IsFirstTimeLaunch stored, the splash goes to
        // instructions.
        grantAccessibility();
        assertEquals(InstructionScreen.class.getName(), splash());
        // Second start: first run cleared and ad-free set. The splash goes home, and the unchanged
        // ad instance shows it was neither shown nor reloaded.
        firstRun.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("name", "remove").commit();
        AppOpenAd loaded = app.appOpenAdManager.appOpenAd;
        assertEquals(CreateOrMyCreationActivity.class.getName(), splash());
        assertSame(loaded, app.appOpenAdManager.appOpenAd);
    }

    @Test
    public void aSplashLeftEarlyOpensNothingAndOneThatFindsAnAdShowingGoesOn() {
        idle(Duration.ZERO);
        ActivityController<FirstActivity> left = Robolectric.buildActivity(FirstActivity.class).setup();
        // The splash is destroyed at 2 s; another 5 s of looper time runs past when it would have
        // moved on, and nothing may start.
        idle(Duration.ofSeconds(2));
        left.pause().stop().destroy();
        idle(Duration.ofSeconds(5));
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        // With an ad already marked as showing, the splash still moves on.
        app.appOpenAdManager.isShowingAd = true;
        assertEquals(ConcentScreenActivity.class.getName(), splash());
    }

    @Test
    public void consentYesNeedsTheTickedBoxThenOpensInstructionsOnAFirstRun() {
        ConcentScreenActivity consent = Robolectric.buildActivity(ConcentScreenActivity.class).setup().get();
        // The consent screen shows its choice in an AlertDialog, so buttons are found in the
        // dialog, not the activity.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Yes with the box unticked only toasts and starts nothing.
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals("Please Agree to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(consent).getNextStartedActivity());
        dialog.findViewById(R.id.checkbox_agree).performClick();
        dialog.findViewById(R.id.btnYes).performClick();
        assertEquals(InstructionScreen.class.getName(), next(consent));
        assertTrue(consent.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void consentAfterTheFirstRunGoesHomeUnlessInstructionsAreDueAndNoClosesTheApp() {
        firstRun.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        // Clearing IsFirstTimeLaunch alone doesn't send the user home:
        // IsFirstTimeLaunchInstructionScreen still reads as due, so instructions open.
        assertEquals(InstructionScreen.class.getName(), agreeOnConsent());
        firstRun.edit().putBoolean("IsFirstTimeLaunchInstructionScreen", false).commit();
        assertEquals(CreateOrMyCreationActivity.class.getName(), agreeOnConsent());
        ConcentScreenActivity consent = Robolectric.buildActivity(ConcentScreenActivity.class).setup().get();
        // No finishes the consent screen.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertTrue(consent.isFinishing());
    }

    @Test
    public void instructionsEnableNeedsTheBoxAndOnceAccessibilityIsGrantedNextGoesHome() {
        ActivityController<InstructionScreen> controller = Robolectric.buildActivity(InstructionScreen.class).setup();
        InstructionScreen screen = controller.get();
        // Next stays hidden until the permission is granted.
        assertEquals(View.GONE, screen.nextButton.getVisibility());
        screen.enableButton.performClick();
        assertEquals("Please agree to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.agreeCheckBox.performClick();
        screen.enableButton.performClick();
        // At the default test SDK, Enable opens accessibility settings; below Android 12 it opens
        // overlay settings instead.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        grantAccessibility();
        // Pause/resume reruns the permission check. Once granted, Enable is swapped for Next, all
        // three first-run flags are cleared and ChangeWindowManager is stored true.
        controller.pause().resume();
        assertEquals(View.GONE, screen.enableButton.getVisibility());
        assertEquals(View.VISIBLE, screen.nextButton.getVisibility());
        for (String flag : new String[]{"IsFirstTimeLaunch", "IsFirstTimeLaunchInstructionScreen", "IsFirstTimeLaunchConcent"}) {
            assertFalse(flag, firstRun.getBoolean(flag, true));
        }
        assertTrue(SettingsStore.getBoolean("ChangeWindowManager", screen));
        screen.nextButton.performClick();
        assertEquals(CreateOrMyCreationActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void belowAndroid12TheOverlayPermissionIsTheGate() {
        InstructionScreen screen = Robolectric.buildActivity(InstructionScreen.class).setup().get();
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // SDK_INT is set to 30 after both screens are built but before any timer or click, so the
        // checks that run later read the lower level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        // Accessibility alone doesn't let the splash skip consent at this level.
        grantAccessibility(); // not the gate here
        idle(Duration.ofSeconds(7));
        assertEquals(ConcentScreenActivity.class.getName(), next(splash));
        screen.agreeCheckBox.performClick();
        screen.enableButton.performClick();
        Intent overlay = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The overlay settings intent targets this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());
        ShadowSettings.setCanDrawOverlays(true);
        // Called directly, not through a controller, to rerun the permission check after the
        // overlay is allowed.
        screen.onResume();
        assertEquals(View.VISIBLE, screen.nextButton.getVisibility());
        assertFalse(firstRun.getBoolean("IsFirstTimeLaunch", true));
        assertEquals(CreateOrMyCreationActivity.class.getName(), splash());
    }

    @Test
    public void homeShowsTheDateAndItsDialogsAndButtonsLeadOn() {
        CreateOrMyCreationActivity home = Robolectric.buildActivity(CreateOrMyCreationActivity.class).setup().get();
        // Expected text is formatted the same way at run time, so the assert isn't tied to a fixed
        // date.
        assertEquals(DateFormat.format("EEEE, dd MMM", new Date()).toString(), home.dateText.getText().toString());
        assertNotNull(home.adView);
        // Premium opens the small dialog. While ads are on, the first Create shows the large
        // dialog and starts nothing; closing it goes on to EdgeOrWallpaperActivity, and a second
        // Create goes there at once.
        home.premButton.performClick();
        assertTrue(home.smallDialog.isShowing());
        home.closeSmallButton.performClick();
        assertFalse(home.smallDialog.isShowing());
        click(home, "Create");
        assertTrue(home.largeDialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.closeLargeButton.performClick();
        assertEquals(EdgeOrWallpaperActivity.class.getName(), next(home));
        assertFalse(home.largeDialog.isShowing());
        click(home, "Create");
        assertEquals(EdgeOrWallpaperActivity.class.getName(), next(home));
        click(home, "My creations");
        assertEquals(MyCreationActivity.class.getName(), next(home));
        click(home, "Language");
        assertEquals(LanguagesActivity.class.getName(), next(home));
        // Back asks for confirmation: No keeps home open, Yes finishes it.
        home.onBackPressed();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void buyIsRefusedOfflineOrBeforeBillingIsReadyAndOtherwiseStaysUnpaid() {
        // Runs async tasks on the calling thread, so billing's setup finishes within setup() and
        // idle() and billingReady can be asserted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // billing's start-up task, at once
        CreateOrMyCreationActivity home = Robolectric.buildActivity(CreateOrMyCreationActivity.class).setup().get();
        idle(Duration.ZERO);
        assertTrue(home.billingReady);
        home.purchaseSmallButton.performClick();
        // A purchase from the ready client leaves "name" unset, since no purchase completes in the
        // test.
        idle(Duration.ZERO);
        assertNull(app.getSharedPreferences("MyPrefsFile", 0).getString("name", null));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the networks and the active network info makes the app see no connection.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.purchaseLargeButton.performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Connection restored, so the next refusal can only come from billing.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // no Play Store to bind to: billing never becomes ready
        shadowOf(app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        // A fresh home screen whose billing service can't bind, so a purchase gets the
        // not-initialized toast.
        home = Robolectric.buildActivity(CreateOrMyCreationActivity.class).setup().get();
        idle(Duration.ZERO);
        home.purchaseSmallButton.performClick();
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adFreeHomeHasNoBannerNorPremiumButtonAndCreateAlwaysOpens() {
        // Ad-free set before home is built: no banner, no premium button, and Create skips the
        // large dialog.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("name", "remove").commit();
        CreateOrMyCreationActivity home = Robolectric.buildActivity(CreateOrMyCreationActivity.class).setup().get();
        assertEquals(View.GONE, home.adaptiveLayout.getVisibility());
        assertEquals(View.GONE, home.premButton.getVisibility());
        click(home, "Create");
        assertEquals(EdgeOrWallpaperActivity.class.getName(), next(home));
    }

    @Test
    public void eachLanguageRowStoresAndAppliesItsLanguageWhichTheNextStartAppliesAgain() {
        // Parallel arrays: clicking rows[i] must store codes[i] under "language_key" in the
        // default prefs, switch the screen's locale, finish it and toast.
        int[] rows = {R.id.btn_eng, R.id.btn_indo, R.id.btn_japan, R.id.btn_korea, R.id.btn_russia};
        String[] codes = {"en", "in", "ja", "ko", "ru"};
        Intent fromHome = new Intent(app, LanguagesActivity.class).putExtra("from", "CreateOrMyCreationActivity");
        for (int i = 0; i < rows.length; i++) {
            LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class, fromHome).setup().get();
            languages.findViewById(rows[i]).performClick();
            assertEquals(codes[i], PreferenceManager.getDefaultSharedPreferences(app).getString("language_key", null));
            assertEquals(new Locale(codes[i]).getLanguage(), languages.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertTrue(languages.isFinishing());
            assertEquals("Restart app to apply language changes", ShadowToast.getTextOfLatestToast());
        }
        // Resetting the default locale and rerunning App.onCreate stands for a fresh start. The
        // last stored code, "ru" from the loop, must reach both the default locale and the app
        // resources.
        Locale.setDefault(Locale.ENGLISH); // a new start
        app.onCreate();
        assertEquals("ru", Locale.getDefault().getLanguage());
        assertEquals("ru", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class, fromHome).setup().get();
        // Back finishes the screen. Opened from home (the "from" extra), its back button, labelled
        // in Russian, starts CreateOrMyCreationActivity.
        languages.onBackPressed();
        assertTrue(languages.isFinishing());
        languages = Robolectric.buildActivity(LanguagesActivity.class, fromHome).setup().get();
        click(languages, "Назад"); // the stored Russian shows
        assertEquals(CreateOrMyCreationActivity.class.getName(), next(languages));
    }

    @Test
    public void theChosenLanguageShowsOnTheScreensOfTheNextStartAndEnglishBringsEnglishBack() {
        System.setProperty("robolectric.createActivityContexts", "true"); // each screen its own context, as on a device
        // Row i pairs with shown[i]: the expected language code, then texts expected on the
        // language, home and consent screens.
        int[] rows = {R.id.btn_japan, R.id.btn_russia, R.id.btn_eng};
        String[][] shown = {{"ja", "戻る", "マイ作品", "はい"}, {"ru", "Назад", "Мои работы", "Да"}, {"en", "Back", "My creations", "Yes"}};
        for (int i = 0; i < rows.length; i++) {
            Robolectric.buildActivity(LanguagesActivity.class).setup().get().findViewById(rows[i]).performClick();
            RuntimeEnvironment.setQualifiers("+en-rUS"); // a new start: the system's English on fresh resources
            FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
            assertEquals(shown[i][0], splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // Screens built after the splash must show the translated text too, so the stored
            // language reaches more than the screen that applied it.
            assertFalse(withText(Robolectric.buildActivity(LanguagesActivity.class).setup().get(), shown[i][1]).isEmpty());
            assertFalse(withText(Robolectric.buildActivity(CreateOrMyCreationActivity.class).setup().get(), shown[i][2]).isEmpty());
            Robolectric.buildActivity(ConcentScreenActivity.class).setup();
            assertEquals(shown[i][3], ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnYes)).getText().toString());
        }
    }

    /**
     * Builds a splash, runs 7 s of looper time, past the 6.5 s at which the first test saw it move
     * on, and returns the class it started.
     */
    private String splash() {
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        idle(Duration.ofSeconds(7));
        return next(splash);
    }

    /**
     * Ticks the box before Yes, since Yes alone only toasts.
     */
    private String agreeOnConsent() {
        ConcentScreenActivity consent = Robolectric.buildActivity(ConcentScreenActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.checkbox_agree).performClick();
        dialog.findViewById(R.id.btnYes).performClick();
        return next(consent);
    }

    /**
     * Writes both secure settings of an enabled accessibility service: the master switch and
     * WorkerService's flattened component name.
     */
    private void grantAccessibility() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, WorkerService.class).flattenToString());
    }

    /**
     * The main looper is paused in these tests, so posted and delayed work runs only when time is
     * advanced here.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Takes the next started intent and returns its target class; throws if nothing was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Searches the whole window's view tree; findViewsWithText matches text containing the string,
     * ignoring case, and the list is empty when none match.
     */
    private static ArrayList<View> withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /**
     * Clicks the first match; throws IndexOutOfBoundsException when nothing matches.
     */
    private static void click(Activity activity, String text) {
        withText(activity, text).get(0).performClick();
    }
}

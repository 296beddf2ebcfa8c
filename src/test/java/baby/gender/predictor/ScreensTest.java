/*
 * These Robolectric tests drive the real screens. StartApp.launch starts the launcher activity and
 * StartApp.start starts any intent, and both keep their controllers in StartApp.started for
 * closeScreens to close. click performs a click, idles the main looper and returns the intent that
 * the click started. pickDate works on whichever dialog was shown last, so it must follow the
 * click that opened a date picker. Toasts and dialogs are checked through Robolectric's record of
 * the latest one shown.
 */
package baby.gender.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** Each screen of the app, run from the home screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The year is read from the clock once per run, so a birth date picked as YEAR minus an age
     * keeps that age in any year; tests that pick fixed years depend on when they run.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * HOME_BUTTONS, SCREENS and BANNER_LAYOUTS are parallel arrays: index i of each belongs to the
     * same screen, in the order StartActivity wires its buttons.
     */
    private static final int[] HOME_BUTTONS = {R.id.btnGenderPrediction, R.id.btnLunarAge, R.id.btnGenderDreams, R.id.btnOvulation};
    private static final Class<?>[] SCREENS = {MainActivity.class, AgeCalculator.class, BabyGenderDreamsActivty.class, TheOvulationCalculator.class};
    private static final int[] BANNER_LAYOUTS = {R.id.bannerUnityAdLayoutMAin, R.id.bannerUnityAdLayoutAgeCal, R.id.bannerUnityAdLayoutDreams, R.id.bannerUnityAdLayoutOvu};

    /** Closes every screen, so the next test starts the app from the background as a launch does. */
    @After
    public void closeScreens() {
        // Closing takes each activity through the rest of its lifecycle, so nothing started in one
        // test is still alive in the next.
        for (ActivityController<?> controller : StartApp.started) {
            controller.close();
        }
        // The list is static and outlives a test, so it must be emptied here, or later tests would
        // close these controllers again.
        StartApp.started.clear();
        // Advancing the main looper's clock by a second runs the closed screens' short-delay posts
        // now rather than inside the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void homeScreenOpensEachScreenHandingOnTheCount() throws Exception {
        Activity home = StartApp.launch();
        assertTrue(home instanceof StartActivity);
        for (int i = 0; i < SCREENS.length; i++) {
            Intent next = click(home, HOME_BUTTONS[i]);
            assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
            // The launcher intent carries no addCount, so the home screen hands on its default of
            // 0; the -1 fallback tells a missing extra apart from 0.
            assertEquals(0, next.getIntExtra("addCount", -1));
        }
        // When the home screen is started with 3, it hands the same 3 on, checked here through the
        // lunar age button.
        Activity counted = StartApp.start(new Intent(home, StartActivity.class).putExtra("addCount", 3));
        assertEquals(3, click(counted, R.id.btnLunarAge).getIntExtra("addCount", -1));
    }

    @Test
    public void genderPredictionShowsTheChartsResult() throws Exception {
        Activity main = open(R.id.btnGenderPrediction);
        click(main, R.id.btnFromDate);
        // Picking thirty years back keeps the mother inside the 18 to 45 range in any year.
        pickDate(YEAR - 30, Calendar.AUGUST, 15);
        click(main, R.id.btnToDate);
        pickDate(YEAR, Calendar.AUGUST, 15);
        click(main, R.id.showMeGender);
        // Lunar age 31 with a mid-August conception (lunar month 6 to 8): girl in the chart.
        assertTrue(text(main, R.id.tvDiff).endsWith("Lunar age : 31"));
        assertEquals("Congratulations! It's a Girl!", text(main, R.id.gbText));
        assertEquals("girl", text(main, R.id.tvGender));
        ImageView picture = main.findViewById(R.id.girlBoy);
        assertEquals(R.drawable.itsgirlmin, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void genderRefusesMothersOutside18To45() throws Exception {
        Activity main = open(R.id.btnGenderPrediction);
        click(main, R.id.btnFromDate);
        // The picker is kept to prove below that the later click opened no second picker.
        DatePickerDialog birthPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        pickDate(YEAR - 10, Calendar.AUGUST, 15);
        assertEquals("Gender Prediction is only eligible for age between 18 to 45", ShadowToast.getTextOfLatestToast());
        click(main, R.id.btnToDate);
        // With no accepted birth date, the conception button shows a toast instead of a picker, so
        // the latest dialog is still the birth picker.
        assertEquals("Please select mother's date of birth first..", ShadowToast.getTextOfLatestToast());
        assertEquals(birthPicker, ShadowDialog.getLatestDialog());
    }

    @Test
    public void genderWrapsTheLunarAgeOfMothersBornInTheCycleBefore() throws Exception {
        // The assumption skips the test, rather than failing it, once the current year passes
        // 2028.
        Assume.assumeTrue("no mother born before 1984 is 45 or younger after 2028", YEAR <= 2028);
        Activity main = open(R.id.btnGenderPrediction);
        click(main, R.id.btnFromDate);
        pickDate(1983, Calendar.AUGUST, 15);
        click(main, R.id.btnToDate);
        pickDate(2026, Calendar.AUGUST, 15);
        click(main, R.id.showMeGender);
        // 15-8-1983 is in cycle year 60, 15-8-2026 in cycle year 43, lunar month 7: (43 + 60) - 60 + 1 = 44.
        assertEquals("3 lunar day\n7 lunar month\nLunar age : 44", text(main, R.id.tvDiff));
        assertEquals("Congratulations! It's a Girl!", text(main, R.id.gbText));
        // 15-1-1984 comes before that lunar new year, so it is still cycle year 60 of the cycle before.
        click(main, R.id.btnFromDate);
        pickDate(1984, Calendar.JANUARY, 15);
        // Only the birth date changes here; the 2026 conception date is still set, so the same
        // lunar age is expected.
        click(main, R.id.showMeGender);
        assertEquals("3 lunar day\n7 lunar month\nLunar age : 44", text(main, R.id.tvDiff));
        assertEquals(View.VISIBLE, main.findViewById(R.id.gbText).getVisibility());
    }

    @Test
    public void genderAsksForEmptyDatesAndShowsTheNote() throws Exception {
        Activity main = open(R.id.btnGenderPrediction);
        click(main, R.id.showMeGender);
        assertEquals("please select Mother's Date of Birth first ! ", ShadowToast.getTextOfLatestToast());
        click(main, R.id.btnFromDate);
        pickDate(YEAR - 30, Calendar.AUGUST, 15);
        click(main, R.id.showMeGender);
        assertEquals("please select Conception Date !", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(main, R.id.gbText));

        // The info button opens an alert whose message is the app's Note string.
        click(main, R.id.ibt);
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(note.isShowing());
        assertEquals(main.getString(R.string.Note), shadowOf(note).getMessage().toString());
    }

    @Test
    public void lunarAgeShowsBirthAndTodayInTheLunarCalendar() throws Exception {
        Activity age = open(R.id.btnLunarAge);
        click(age, R.id.btnFromDateL);
        pickDate(1996, Calendar.AUGUST, 15);
        // 15-8-1996 is day 2 of lunar month 7 in cycle year 13.
        assertEquals("7 Lunar Month ,  2 Lunar Day", text(age, R.id.lunarDayMonth));
        // The label shows only the month and year of the picked birth date, 8 / 1996.
        assertEquals("On Date 8 / 1996 the lunar date is", text(age, R.id.lunarToBirth));
        // No picker follows this click: the button fills in today's date, checked in dd/MM/yyyy
        // form.
        click(age, R.id.btnToDateL);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(age, R.id.tvToDateL1));
        click(age, R.id.showMeLunarAgeAbdDate);
        assertEquals(View.VISIBLE, age.findViewById(R.id.dateCardView).getVisibility());
        // Before the lunar new year today's lunar year is still the last one.
        assertTrue(text(age, R.id.lunarDayMonthAge).matches(
                "\\d+ Lunar Month \\d+ Lunar Day and Your Lunar age is (" + (YEAR - 1996) + "|" + (YEAR - 1995) + ") year"));
    }

    @Test
    public void lunarAgeAsksForEmptyDatesAndWrapsBirthsBefore1984() throws Exception {
        Activity age = open(R.id.btnLunarAge);
        // The checks go in order, birth date first and then current date, and the result card
        // stays invisible while either is missing.
        click(age, R.id.showMeLunarAgeAbdDate);
        assertEquals("Please select your Date of Birth", ShadowToast.getTextOfLatestToast());
        click(age, R.id.btnFromDateL);
        pickDate(1983, Calendar.AUGUST, 15);
        click(age, R.id.showMeLunarAgeAbdDate);
        assertEquals("Please select Current Date", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, age.findViewById(R.id.dateCardView).getVisibility());

        click(age, R.id.btnToDateL);
        click(age, R.id.showMeLunarAgeAbdDate);
        // A 1983 birth gets YEAR minus the birth year, or one more, like later births do; in 2026
        // that is 43 or 44.
        assertTrue(text(age, R.id.lunarDayMonthAge).matches(
                ".* Your Lunar age is (" + (YEAR - 1983) + "|" + (YEAR - 1982) + ") year"));
    }

    @Test
    public void dreamsShowTheAppsOwnPage() throws Exception {
        Activity dreams = open(R.id.btnGenderDreams);
        WebView web = dreams.findViewById(R.id.web2);
        // The dreams page is the bundled ls.html asset loaded into the WebView.
        assertEquals("file:///android_asset/ls.html", shadowOf(web).getLastLoadedUrl());
        // The asset itself is read to show that it exists and holds a body; try-with-resources
        // closes the stream.
        try (InputStream page = dreams.getAssets().open("ls.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<body>"));
        }
    }

    @Test
    public void ovulationGivesTheFertileWindowAndDueDate() throws Exception {
        Activity ovulation = open(R.id.btnOvulation);
        click(ovulation, R.id.ouvDate);
        pickDate(2026, Calendar.JANUARY, 1);
        Spinner cycle = ovulation.findViewById(R.id.spinner);
        // Index 8 must hold 28, which the next assertion checks, so a change to the spinner's
        // entries fails there rather than in the dates.
        cycle.setSelection(8);
        // Idling lets the selection reach the spinner's listener before the calculation runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(28, cycle.getSelectedItem());
        click(ovulation, R.id.calConception);
        assertEquals(View.VISIBLE, ovulation.findViewById(R.id.lunarCardView).getVisibility());
        // Worked from 01-01-2026 with a 28-day cycle: the window runs 12 to 16 days after the
        // picked date, and the due date, 08-10-2026, is 280 days after it.
        assertEquals("13-01-2026 to 17-01-2026", text(ovulation, R.id.toFromDate));
        assertEquals("08-10-2026", text(ovulation, R.id.bornDate));
    }

    @Test
    public void ovulationAsksForADate() throws Exception {
        Activity ovulation = open(R.id.btnOvulation);
        click(ovulation, R.id.calConception);
        assertEquals("Please select Date", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, ovulation.findViewById(R.id.lunarCardView).getVisibility());
    }

    @Test
    public void adsFallBackToUnityAndShowInterstitialsOnEvenCounts() throws Exception {
        for (int i = 0; i < SCREENS.length; i++) {
            // An odd addCount of 1 must leave exactly one BannerView in each screen's banner
            // layout and open no dialog.
            Activity screen = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), SCREENS[i]).putExtra("addCount", 1));
            LinearLayout banner = screen.findViewById(BANNER_LAYOUTS[i]);
            assertEquals(1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof BannerView);
        }
        assertNull("no interstitial on an odd count", ShadowDialog.getLatestDialog());
        for (int i = 0; i < SCREENS.length; i++) {
            // An even addCount of 2 opens a "loading ads.." progress dialog. StartApp.start idles
            // the main looper, so posted ad results have run by then and the dialog is expected to
            // be dismissed already.
            StartApp.start(new Intent(RuntimeEnvironment.getApplication(), SCREENS[i]).putExtra("addCount", 2));
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("loading ads..", shadowOf(loading).getMessage().toString());
            assertFalse("dismissed once the interstitial failed", loading.isShowing());
            // The reset makes sure the next screen's latest dialog can only be its own.
            ShadowDialog.reset();
        }
    }

    @Test
    public void appOpenAdIsAskedForWhenTheAppComesToTheFront() throws Exception {
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        // The manager is made in MyApplication.onCreate, but no fetch is expected before the first
        // activity starts.
        assertNull(manager.loadCallback);
        StartApp.launch();
        // Starting an activity brings the process to ON_START; onStart finds no loaded ad, so it
        // calls fetchAd, which sets loadCallback.
        assertNotNull(manager.loadCallback);
    }

    @Test
    public void backGoesToTheHomeScreen() throws Exception {
        Activity age = open(R.id.btnLunarAge);
        Intent back = click(age, R.id.backAeroLunarAge);
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // The screen was opened from home with count 0, and its back arrow is expected to hand on
        // 1.
        assertEquals(1, back.getIntExtra("addCount", -1));
        for (Class<?> type : SCREENS) {
            Activity screen = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), type).putExtra("addCount", 1));
            // System back, unlike the arrow, is expected to start the home screen with no addCount
            // and to finish the screen.
            screen.onBackPressed();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(next.hasExtra("addCount"));
            assertTrue(screen.isFinishing());
        }
    }

    /** Launches the app and opens a screen from its home screen button. */
    private static Activity open(int homeButton) throws Exception {
        Activity home = StartApp.launch();
        return StartApp.start(click(home, homeButton));
    }

    /** Clicks a view and returns the activity that the click asked to start, if any. */
    private static Intent click(Activity activity, int id) {
        // Idling runs whatever the click posted before the started intent is read.
        // getNextStartedActivity removes that intent from the queue, so each call sees only newer
        // starts and returns null when there are none.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Sets the date on the picker that the last click opened and presses its OK button. */
    private static void pickDate(int year, int month, int day) {
        // The cast fails if the last dialog shown is not a date picker, so the click that opens
        // one must come first.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button runs the picker's date listener, as a user's OK does.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

package galleto.dainik.rashifal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import horoscopeserver.HoroscopeServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import galleto.dainik.rashifal.Utils.Utility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each of the app's jobs, run through the activity against the horoscope API stand-in with this test's data. */
@RunWith(RobolectricTestRunner.class)
public class DailyHoroscopeActivityTest {

    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate SUNDAY = TODAY.minusDays(TODAY.getDayOfWeek().getValue() % 7);
    private static final YearMonth MONTH = YearMonth.from(TODAY);
    private static int port;
    private static Path data;
    private static HoroscopeServer server;

    /** Each list has an entry for the last, this and the next period, whose text names the list and the period. */
    @BeforeClass
    public static void startServer() throws Exception {
        List<String> lines = new ArrayList<>();
        for (String list : HoroscopeServer.LISTS) {
            for (int step = -1; step <= 1; step++) {
                String period = list.startsWith("daily") ? TODAY.plusDays(step).toString()
                        : list.startsWith("weekly") ? SUNDAY.plusWeeks(step).toString()
                        : MONTH.plusMonths(step).toString();
                lines.add(list + "." + period + ".sagittarius=<b>" + list + " " + period + "</b>");
            }
        }
        data = Files.createTempFile("horoscopes", ".txt");
        Files.write(data, lines, StandardCharsets.UTF_8);
        server = new HoroscopeServer(0, data);
        port = server.start();
        System.setProperty("horoscope.api.url", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        Files.delete(data);
    }

    /** Runs the main looper until what is read equals the expected value, or ten seconds have passed. */
    private static void await(String expected, Supplier<String> actual) throws InterruptedException {
        for (int i = 0; i < 1000 && !expected.equals(actual.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, actual.get());
    }

    private static String text(DailyHoroscopeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        TextView view = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String day(LocalDate day) {
        return Utility.convertHindi(day.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)));
    }

    private static String week(LocalDate sunday) {
        return day(sunday) + " - " + day(sunday.plusDays(6));
    }

    private static String month(YearMonth month) {
        return Utility.convertHindi(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)));
    }

    /** Clicks a view, waits until the horoscope text shows, and checks the heading's date and category. */
    private static void click(DailyHoroscopeActivity activity, int id, String text, String date, String category)
            throws InterruptedException {
        activity.findViewById(id).performClick();
        await(text, () -> text(activity, R.id.horoscope_details_txt));
        assertEquals(date + " के लिए " + category + " राशिफल", text(activity, R.id.date_txt));
    }

    private static DailyHoroscopeActivity start() throws InterruptedException {
        DailyHoroscopeActivity activity = Robolectric.buildActivity(DailyHoroscopeActivity.class).setup().get();
        await("धनु", () -> text(activity, R.id.horoscope_sign_txt));
        await("daily " + TODAY, () -> text(activity, R.id.horoscope_details_txt));
        return activity;
    }

    @Test
    public void startShowsTodaysHoroscope() throws Exception {
        DailyHoroscopeActivity activity = start();

        assertEquals(day(TODAY) + " के लिए सामान्य राशिफल", text(activity, R.id.date_txt));
        assertEquals("galleto", OneSignal.sentTags.get("rashi"));
    }

    @Test
    public void periodTabsShowTheWeekTheMonthAndTheDayAgain() throws Exception {
        DailyHoroscopeActivity activity = start();

        click(activity, R.id.weekly_tab, "weekly " + SUNDAY, week(SUNDAY), "सामान्य");
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((ColorDrawable) activity.findViewById(R.id.weekly_tab).getBackground()).getColor());
        assertFalse(primary == ((ColorDrawable) activity.findViewById(R.id.daily_tab).getBackground()).getColor());

        click(activity, R.id.monthly_tab, "monthly " + MONTH, month(MONTH), "सामान्य");
        click(activity, R.id.daily_tab, "daily " + TODAY, day(TODAY), "सामान्य");
    }

    @Test
    public void categoryTabsShowTheCareerAndLoveListsOfTheChosenPeriod() throws Exception {
        DailyHoroscopeActivity activity = start();

        click(activity, R.id.money_txt, "daily-career " + TODAY, day(TODAY), "धन");
        click(activity, R.id.weekly_tab, "weekly-career " + SUNDAY, week(SUNDAY), "धन");
        click(activity, R.id.love_txt, "weekly-love " + SUNDAY, week(SUNDAY), "लव");
        click(activity, R.id.overview_txt, "weekly " + SUNDAY, week(SUNDAY), "सामान्य");
    }

    @Test
    public void arrowsStepOnePeriodEachWayAndHideAtTheEnds() throws Exception {
        DailyHoroscopeActivity activity = start();
        View left = activity.findViewById(R.id.leftArrow);
        View right = activity.findViewById(R.id.rightArrow);

        click(activity, R.id.leftArrow, "daily " + TODAY.minusDays(1), day(TODAY.minusDays(1)), "सामान्य");
        assertEquals(View.INVISIBLE, left.getVisibility());
        click(activity, R.id.rightArrow, "daily " + TODAY, day(TODAY), "सामान्य");
        assertEquals(View.VISIBLE, left.getVisibility());
        click(activity, R.id.rightArrow, "daily " + TODAY.plusDays(1), day(TODAY.plusDays(1)), "सामान्य");
        assertEquals(View.INVISIBLE, right.getVisibility());

        click(activity, R.id.weekly_tab, "weekly " + SUNDAY, week(SUNDAY), "सामान्य");
        click(activity, R.id.leftArrow, "weekly " + SUNDAY.minusWeeks(1), week(SUNDAY.minusWeeks(1)), "सामान्य");
        click(activity, R.id.rightArrow, "weekly " + SUNDAY, week(SUNDAY), "सामान्य");
        click(activity, R.id.rightArrow, "weekly " + SUNDAY.plusWeeks(1), week(SUNDAY.plusWeeks(1)), "सामान्य");

        click(activity, R.id.monthly_tab, "monthly " + MONTH, month(MONTH), "सामान्य");
        click(activity, R.id.leftArrow, "monthly " + MONTH.minusMonths(1), month(MONTH.minusMonths(1)), "सामान्य");
        click(activity, R.id.rightArrow, "monthly " + MONTH, month(MONTH), "सामान्य");
        click(activity, R.id.rightArrow, "monthly " + MONTH.plusMonths(1), month(MONTH.plusMonths(1)), "सामान्य");
        assertEquals(View.INVISIBLE, right.getVisibility());
    }

    @Test
    public void supportOpensAnEmailChooser() throws Exception {
        DailyHoroscopeActivity activity = start();

        activity.findViewById(R.id.support).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
    }

    @Test
    public void noNetworkAtStartOffersARetryThatStartsTheActivityAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DailyHoroscopeActivity activity = Robolectric.buildActivity(DailyHoroscopeActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("पुनः प्रयास करें", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        assertEquals(DailyHoroscopeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerAlertsAndRetryLoadsOnceItIsBack() throws Exception {
        server.stop();
        try {
            DailyHoroscopeActivity activity = Robolectric.buildActivity(DailyHoroscopeActivity.class).setup().get();
            await("इंटरनेट नहीं है !", () -> dialogText(android.support.v7.appcompat.R.id.alertTitle));

            server = new HoroscopeServer(port, data);
            server.start();
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            await("daily " + TODAY, () -> text(activity, R.id.horoscope_details_txt));

            server.stop();
            activity.findViewById(R.id.weekly_tab).performClick();
            await("इंटरनेट नहीं है !", () -> dialogText(android.support.v7.appcompat.R.id.alertTitle));
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            assertFalse(alert.isShowing());

            HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            failing.createContext("/", exchange -> exchange.sendResponseHeaders(500, -1));
            failing.start();
            try {
                activity.findViewById(R.id.daily_tab).performClick();
                await("इंटरनेट नहीं है !", () -> dialogText(android.support.v7.appcompat.R.id.alertTitle));
            } finally {
                failing.stop(0);
            }
        } finally {
            server = new HoroscopeServer(port, data);
            server.start();
        }
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        DailyHoroscopeActivity activity = start();

        activity.onBackPressed();
        assertEquals("क्या बाहर जाना चाहते हो?", dialogText(android.R.id.message));
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals("क्या बाहर जाना चाहते हो?", dialogText(android.R.id.message));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}

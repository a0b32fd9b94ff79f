/*
 * Shows one sign's horoscope text fetched from a Retrofit service. The user picks a period (daily,
 * weekly, monthly), a topic (overview, money, love) and a step of one period back or forward from
 * today. Three fields hold that state: TAB_SELECTED is the period, SUB_TAB_SELECTED the topic, and
 * count the offset, where 0, 1 and 2 mean previous, current and next. Each click updates those
 * fields, then setData or getDateContent builds a request date and a header line, and
 * loadHoroscopes fetches that date, replaces the contents of HoroscopeSingleTon and renders the
 * matching list entry. Failed requests open a blocking retry dialog that re-runs the same request,
 * asking again one second later while no connection is found; on start, today's data is fetched
 * once through getHoroscopesList, whose success handler calls setData and so issues a second
 * request for the date it computes.
 */
package galleto.dainik.rashifal;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.onesignal.OneSignal;

import galleto.dainik.rashifal.Beans.HoroscopeBean;
import galleto.dainik.rashifal.Retrofit.APIClient;
import galleto.dainik.rashifal.Retrofit.APIInterface;
import galleto.dainik.rashifal.Utils.ProgressBarCustom;
import galleto.dainik.rashifal.Utils.Utility;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.danlew.android.joda.JodaTimeAndroid;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the click listener of every tab, arrow and the support button, so onClick is the
 * single entry point for user input. The view fields are bound in onCreate before the first
 * request is started, because both request callbacks write to them.
 */
public class DailyHoroscopeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Retrofit service created in onCreate; every request in this class goes through its
     * getHoroscopeDetails call.
     */
    APIInterface apiInterface;
    /**
     * Shared loading indicator: shown before each request and by the retry dialog, hidden when
     * text is rendered, and dismissed in onPause and when the retry dialog is cancelled.
     */
    ProgressBarCustom progressBar;
    private TextView signText;
    private TextView dateTxt;
    private TextView horoscopeText;
    /**
     * Set to System.currentTimeMillis when the first fetch succeeds; the date navigation below
     * does not change it.
     */
    public long selectedDate;
    /**
     * Selected period: 1 daily, 2 weekly, 3 monthly. setData and getDateContent treat any other
     * value as daily, while setHoroscopeDetailsWithoutDate renders nothing for it.
     */
    private int TAB_SELECTED=1;
    /**
     * Selected topic: 1 overview, 2 money, 3 love. It picks both the highlighted sub tab in
     * tabActivator and whether the general, career or love list is read.
     */
    private int SUB_TAB_SELECTED = 1;
    private TextView overviewTxtTab;
    private TextView moneyTxtTab;
    private TextView loveTxtTab;
    /**
     * Offset from the current period: 0 previous, 1 current, 2 next. Every tab click resets it to
     * 1; only the arrows move it, and they hide at each end so it stays within 0 to 2.
     */
    private int count =1;
    /**
     * Topic label placed in the header line built by setData and getDateContent; onClick keeps it
     * in step with SUB_TAB_SELECTED.
     */
    private String topTab = "सामान्य";
    private String BottomTab = "दैनिक";
    private TextView dailyTab;
    private TextView weeklyTab;
    private TextView monthlyTab;
    private TextView tv_change;

    private ImageView leftArrow;
    private ImageView rightArrow;
    private Button support;

    /**
     * Binds views and listeners before the first request so the callbacks find them set, styles
     * the daily tab as selected to match the initial TAB_SELECTED of 1, and starts today's fetch.
     * Without a network the fetch is skipped. Instead a non-cancelable dialog offers only a retry,
     * which starts a fresh instance of this activity and finishes this one, so the whole setup
     * runs again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_horoscope);

        dailyTab = (TextView) findViewById(R.id.daily_tab);
        weeklyTab = (TextView) findViewById(R.id.weekly_tab);
        monthlyTab = (TextView) findViewById(R.id.monthly_tab);
        leftArrow = (ImageView)findViewById(R.id.leftArrow);
        rightArrow = (ImageView)findViewById(R.id.rightArrow);
        support = (Button)findViewById(R.id.support);

        // Initialises the Joda-Time Android library with this context at startup, before anything
        // else can use it.
        JodaTimeAndroid.init(this);

        // Tags this device in OneSignal with a fixed key and value on every launch.
        OneSignal.sendTag("rashi", "galleto");

        dailyTab.setOnClickListener(this);
        weeklyTab.setOnClickListener(this);
        monthlyTab.setOnClickListener(this);
        // Only logs the signing-certificate hashes; nothing else here uses its result.
        printHashKey();
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        support.setOnClickListener(this);
        // APIClient.getClient supplies the Retrofit instance. The service must exist before
        // getHoroscopesList or any click reaches loadHoroscopes.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        progressBar = new ProgressBarCustom(DailyHoroscopeActivity.this);


        dailyTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        dailyTab.setTextColor(getResources().getColor(R.color.white));

        weeklyTab.setBackgroundColor(getResources().getColor(R.color.white));
        weeklyTab.setTextColor(getResources().getColor(R.color.colorPrimary));

        monthlyTab.setBackgroundColor(getResources().getColor(R.color.white));
        monthlyTab.setTextColor(getResources().getColor(R.color.colorPrimary));

        signText = (TextView) findViewById(R.id.horoscope_sign_txt);
        dateTxt = (TextView) findViewById(R.id.date_txt);
        horoscopeText = (TextView) findViewById(R.id.horoscope_details_txt);

        overviewTxtTab = (TextView) findViewById(R.id.overview_txt);
        moneyTxtTab = (TextView) findViewById(R.id.money_txt);
        loveTxtTab = (TextView) findViewById(R.id.love_txt);

        overviewTxtTab.setOnClickListener(this);
        moneyTxtTab.setOnClickListener(this);
        loveTxtTab.setOnClickListener(this);


        // Connectivity is checked first so an offline start shows the retry dialog rather than
        // issuing a request.
        if (Utility.isNetworkAvailable(DailyHoroscopeActivity.this)) {
            progressBar.show();
            getHoroscopesList(Utility.currentDate());
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(DailyHoroscopeActivity.this, R.style.AlertDialogCustom));
            LayoutInflater inflater = getLayoutInflater();
            // Supply the layout resource to the Builder
            builder.setCancelable(false);
            // The dialog body comes from the dialogue layout. Because cancelable is false, back
            // and outside taps cannot close it, so retry is the only way out.
            builder.setView(inflater.inflate(R.layout.dialogue,null))

                    // Supply custom listeners to the dialog
                    .setPositiveButton("पुनः प्रयास करें", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent i = new Intent(DailyHoroscopeActivity.this,
                                    DailyHoroscopeActivity.class );
                            DailyHoroscopeActivity.this.startActivity(i);
                            DailyHoroscopeActivity.this.finish();
                        }
                    });

            // display the Alert Dialog
            builder.create().show();
        }
    }
    /**
     * Logs a hash for each certificate the package is signed with. It digests the certificate
     * bytes with the "SHA" MessageDigest, Base64-encodes the result and logs it under the tag
     * hashKey. A new digest is created per signature, so one hash never mixes into the next. Any
     * failure, including an unknown algorithm, is logged and swallowed, so startup continues
     * either way.
     */
    public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT appends a line break to the encoded text, so the logged key ends
                // with a newline.
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i("hashKey", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("hashKey", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("hashKey", "printHashKey()", e);
        }
    }

    /**
     * Initial fetch for the given date. On success the body replaces the singleton's contents and
     * the screen is restyled. setData then starts a second request through loadHoroscopes for the
     * date it derives, and that request's callback renders the text. On failure the retry dialog
     * of alertForGetList takes over.
     */
    private void getHoroscopesList(String date) {
        // Retrofit's enqueue runs the request off the main thread and delivers both callbacks on
        // the Android main thread, so they may touch views directly.
        apiInterface.getHoroscopeDetails(date).enqueue(new Callback<HoroscopeBean>() {
            @Override
            public void onResponse(Call<HoroscopeBean> call, Response<HoroscopeBean> response) {

                HoroscopeBean horoscopeBean = response.body();

                // Clearing before adding leaves the singleton holding only this response.
                HoroscopeSingleTon.getInstance().clearHoroscopesList();
                HoroscopeSingleTon.getInstance().addHoroscopesList(horoscopeBean);
                progressBar.hide();
                // Sub tabs are restyled before setData so the highlight matches SUB_TAB_SELECTED
                // by the time the text arrives.
                tabActivator();
                setData();
                // Sets a fixed sign label; it does not change with period or topic.
                signText.setText("धनु");
                selectedDate = System.currentTimeMillis();

                // Reapplies the daily-tab selection styling, as onCreate does, whatever
                // TAB_SELECTED holds.
                dailyTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                dailyTab.setTextColor(getResources().getColor(R.color.white));

                weeklyTab.setBackgroundColor(getResources().getColor(R.color.white));
                weeklyTab.setTextColor(getResources().getColor(R.color.colorPrimary));

                monthlyTab.setBackgroundColor(getResources().getColor(R.color.white));
                monthlyTab.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            @Override
            public void onFailure(Call<HoroscopeBean> call, Throwable t) {

                call.cancel();
                alertForGetList();
            }
        });
    }


    /**
     * Highlights the chosen topic tab: the selected one gets a white background with
     * primary-coloured text, and the other two get the reverse. Any value outside 1 to 3 falls to
     * the default branch, which styles the overview tab as selected, just as case 1 does. It only
     * touches views, so it can run before or after a request.
     */
    private void tabActivator() {
        switch (SUB_TAB_SELECTED) {
            case 1:
                overviewTxtTab.setBackgroundResource(android.R.color.white);
                overviewTxtTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                moneyTxtTab.setTextColor(getResources().getColor(R.color.white));
                loveTxtTab.setTextColor(getResources().getColor(R.color.white));
                moneyTxtTab.setBackgroundResource(R.color.colorPrimary);
                loveTxtTab.setBackgroundResource(R.color.colorPrimary);
                break;
            case 2:
                moneyTxtTab.setBackgroundResource(android.R.color.white);
                moneyTxtTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                overviewTxtTab.setTextColor(getResources().getColor(R.color.white));
                loveTxtTab.setTextColor(getResources().getColor(R.color.white));
                overviewTxtTab.setBackgroundResource(R.color.colorPrimary);
                loveTxtTab.setBackgroundResource(R.color.colorPrimary);
                break;
            case 3:
                loveTxtTab.setBackgroundResource(android.R.color.white);
                loveTxtTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                overviewTxtTab.setTextColor(getResources().getColor(R.color.white));
                moneyTxtTab.setTextColor(getResources().getColor(R.color.white));
                moneyTxtTab.setBackgroundResource(R.color.colorPrimary);
                overviewTxtTab.setBackgroundResource(R.color.colorPrimary);
                break;
            default:
                overviewTxtTab.setBackgroundResource(R.color.white);
                overviewTxtTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                moneyTxtTab.setTextColor(getResources().getColor(R.color.white));
                loveTxtTab.setTextColor(getResources().getColor(R.color.white));
                moneyTxtTab.setBackgroundResource(R.color.colorPrimary);
                loveTxtTab.setBackgroundResource(R.color.colorPrimary);
                break;
        }
    }

    /**
     * Routes the toolbar home button through onBackPressed so it asks for the same exit
     * confirmation. Returning true marks every item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    /**
     * Dismissing here means an indicator left up by a pending request or retry dialog is gone when
     * the activity is paused; the null check covers an indicator that was never created.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(progressBar!=null){
            progressBar.dismiss();
        }
    }

    /**
     * Back never finishes directly; it always asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        alertForExit();
    }

    /**
     * Confirmation dialog for leaving. Yes calls finishAffinity, which finishes this activity and
     * those below it in the task that share its affinity; No only closes the dialog.
     */
    private void alertForExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("क्या बाहर जाना चाहते हो?")
                .setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DailyHoroscopeActivity.this.finishAffinity();
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    /**
     * Renders text from whatever the singleton last received, without using a date. TAB_SELECTED
     * picks the daily, weekly or monthly family and SUB_TAB_SELECTED picks the general, career or
     * love list within it. The first entry's Sagittarius field is then parsed as HTML into the
     * text view; for example, period 2 with topic 3 reads getWeeklyLove. Each list must hold at
     * least one entry, or get(0) throws. The indicator is hidden only when a pair matches; any
     * other combination leaves both the text and the indicator as they were.
     */
    private void setHoroscopeDetailsWithoutDate(){
        switch (TAB_SELECTED){
            case 1:
                if (SUB_TAB_SELECTED==1){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getDaily().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }else if (SUB_TAB_SELECTED ==2){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getDailyCareer().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }else if (SUB_TAB_SELECTED ==3){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getDailyLove().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }
                break;
            case 2:
                if (SUB_TAB_SELECTED==1){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getWeekly().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }else if (SUB_TAB_SELECTED ==2){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getWeeklyCareer().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }else if (SUB_TAB_SELECTED ==3){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getWeeklyLove().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }
                break;
            case 3:
                if (SUB_TAB_SELECTED==1){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getMonthly().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }else if (SUB_TAB_SELECTED ==2){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getMonthlyCareer().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }else if (SUB_TAB_SELECTED ==3){
                    horoscopeText.setText(Html.fromHtml(HoroscopeSingleTon.getInstance().getHoroscopes().getMonthlyLove().get(0).getContent().getSagittarius()));
                    progressBar.hide();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the request date and header line for the current TAB_SELECTED and count, shows both
     * arrows and starts loadHoroscopes. Every date comes from a fresh Calendar at the device's
     * current time, so the result is relative to today, not to the period last shown.
     * SimpleDateFormat uses the default locale for month names, and the same string is sent to the
     * server.
     */
    public void setData() {


        // Monthly: the request key is the month name and year, with no day.
        if (TAB_SELECTED==3){

            SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy");
            Calendar calendar = Calendar.getInstance();
            String date = "";
            if(count==0) {
                // Moves back 30 days. From day 20 of a month, for example, that lands on a day of
                // the month before, which is then formatted as that month's name and year.
                calendar.add(Calendar.DATE, -30);
                calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH));
                date = df.format(calendar.getTime());
            } else if(count==2) {
                // Next month via Calendar.add on MONTH, which rolls the year over when needed.
                calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH));
                date = df.format(calendar.getTime());
            }else {
                calendar.add(Calendar.DATE, 0);
                calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH));
                date = df.format(calendar.getTime());

            }
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);
            dateTxt.setText(Utility.convertHindi(date) + " के लिए "+topTab+" राशिफल");
            loadHoroscopes(date);
        }
        else if (TAB_SELECTED==2){

            // Weekly: the Calendar moves to the Sunday of the week it falls in. Which Sunday that
            // is depends on the locale's first day of the week.
            Calendar c = GregorianCalendar.getInstance();
            c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            DateFormat df = new SimpleDateFormat("d MMMM yyyy");

            // dateNow is the date sent to the server, weekRange the range shown to the user
            String startWeek="",endWeek="",dateNow="",weekRange="";
            if(count==0) {
                dateNow = df.format(c.getTime());
                startWeek = df.format(c.getTime());
                c.add(Calendar.DATE,-6);
                endWeek = df.format(c.getTime());
                startWeek = Utility.convertHindi(startWeek);
                endWeek = Utility.convertHindi(endWeek);
                weekRange = startWeek +" - "+endWeek;


            }else if (count==2){
                dateNow = df.format(c.getTime());

                startWeek=df.format(c.getTime());
                c.add(Calendar.DATE,6);
                endWeek = df.format(c.getTime());

                startWeek = Utility.convertHindi(startWeek);
                endWeek = Utility.convertHindi(endWeek);

                weekRange = startWeek+" - "+endWeek;

            }

            else {

                // Current week: the range runs from that Sunday to six days later. For example, a
                // Sunday the 3rd gives 3 to 9, and the 3rd is the date requested.
                c.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);

                c.add(Calendar.DATE,0);
                startWeek = df.format(c.getTime());
                dateNow = df.format(c.getTime());

                c.add(Calendar.DATE,6);
                endWeek = df.format(c.getTime());

                startWeek = Utility.convertHindi(startWeek);
                endWeek = Utility.convertHindi(endWeek);

                weekRange = startWeek+" - "+endWeek;

            }
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);
            dateTxt.setText(Utility.convertHindi(weekRange) + " के लिए "+topTab+" राशिफल");
            // The server is asked for the Sunday that starts the range, not for today's date.
            loadHoroscopes(dateNow);
        }
        else {
            // Daily: yesterday, tomorrow or today, formatted as day, month name and year.
            // Calendar.add handles month and year boundaries.
            Calendar date = Calendar.getInstance();
            String dateFormated = "";

            if (count==0) {
                date.add(Calendar.DATE, -1);
                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                dateFormated = df.format(date.getTime());
            } else if (count==2){
                date.add(Calendar.DATE, +1);
                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                dateFormated = df.format(date.getTime());
            }else {
                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                dateFormated = df.format(date.getTime());
            }

            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);

            dateTxt.setText(Utility.convertHindi(dateFormated) + " के लिए "+topTab+" राशिफल");
            loadHoroscopes(dateFormated);
        }
    }

    /**
     * Moves one period back or forward from the arrows. "NEXT" in any letter case increments
     * count; any other flag decrements it. The new count then picks the period as an offset from
     * today. Only counts 0 and 2 produce a shifted date, in the direction they were reached; after
     * a step to 1 the current period is shown. It then writes the header, starts loadHoroscopes
     * and updates the arrows.
     */
    public void getDateContent(String dateFlag) {

        if (dateFlag.equalsIgnoreCase("NEXT")){

            count++;

            if (TAB_SELECTED == 3) {
                Calendar calendar = Calendar.getInstance();
                String date = "";
                if (count == 2) {
                    // Monthly next: one calendar month ahead of today.
                    calendar.add(Calendar.MONTH, 1);
                    SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy");
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    date = df.format(calendar.getTime());
                } else {
                    calendar.add(Calendar.DATE, 0);
                    SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy");
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    date = df.format(calendar.getTime());
                }
                dateTxt.setText(Utility.convertHindi(date) + " के लिए "+topTab+" राशिफल");
                loadHoroscopes(date);
            }
        else if (TAB_SELECTED == 2){

            String dateNow="";
            String weekRange="";
            Calendar calendar = Calendar.getInstance();

            // Weekly next: that Sunday plus 7 days starts next week. For example, a Sunday the 3rd
            // gives a range of 10 to 16, and the 10th is requested.
            if (count == 2) {
                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                calendar.add(Calendar.DATE, 7);

                String startWeek =df.format(calendar.getTime());

                dateNow = df.format(calendar.getTime());
                calendar.add(Calendar.DATE,6);

                String endWeek = df.format(calendar.getTime());

                startWeek = Utility.convertHindi(startWeek);
                endWeek = Utility.convertHindi(endWeek);

                weekRange = startWeek+" - "+endWeek;

            } else {

                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                calendar.add(Calendar.DATE, 0);
                String startWeek =df.format(calendar.getTime());

                dateNow = df.format(calendar.getTime());
                calendar.add(Calendar.DATE,6);

                String endWeek = df.format(calendar.getTime());

                startWeek = Utility.convertHindi(startWeek);
                endWeek = Utility.convertHindi(endWeek);

                weekRange = startWeek+" - "+endWeek;

            }

            dateTxt.setText(Utility.convertHindi(weekRange) + " के लिए "+topTab+" राशिफल");
            loadHoroscopes(dateNow);


        }else {

            Calendar currentDate = Calendar.getInstance();

            String dateFormated = "";
            if (count == 2) {
                // Daily next: tomorrow; any other count reached going forward shows today.
                currentDate.add(Calendar.DATE, +1);
                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                dateFormated = df.format(currentDate.getTime());
            } else {

                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                dateFormated = df.format(currentDate.getTime());
            }

            dateTxt.setText(Utility.convertHindi(dateFormated) + " के लिए "+topTab+" राशिफल");
            loadHoroscopes(dateFormated);
        }
            // Arrow visibility keeps count in range: at 2 the forward arrow hides and at 0 the
            // back arrow hides. Invisible views take no clicks, so the user cannot step past
            // either end.
            if (count == 2) {
                rightArrow.setVisibility(View.INVISIBLE);
                leftArrow.setVisibility(View.VISIBLE);

            }else  if (count == 1){
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            } else {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);
            }


        }else {

            // Any flag other than NEXT steps back.
            count--;
            if (TAB_SELECTED == 3) {
                Calendar calendar = Calendar.getInstance();
                String date = "";
                if (count == 0) {
                    // Monthly previous: one calendar month before today.
                    calendar.add(Calendar.MONTH, -1);
                    SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy");
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    date = df.format(calendar.getTime());
                } else {
                    calendar.add(Calendar.DATE, 0);
                    SimpleDateFormat df = new SimpleDateFormat("MMMM yyyy");
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    date = df.format(calendar.getTime());
                }
                dateTxt.setText(Utility.convertHindi(date) + " के लिए "+topTab+" राशिफल");
                loadHoroscopes(date);
            }
            else if (TAB_SELECTED == 2){

                String dateNow="";
                String weekRange="";
                // Weekly previous: the day before this week's Sunday is the Saturday that ends
                // last week, and six days before that is last week's Sunday, which becomes the
                // requested date. For example, a Sunday the 10th gives 3 to 9 and requests the
                // 3rd.
                if (count == 0) {
                    SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                    calendar.add(Calendar.DATE, -1);
                    String endWeek =df.format(calendar.getTime());

                    calendar.add(Calendar.DATE,-6);
                    String startWeek =df.format(calendar.getTime());
                    dateNow = df.format(calendar.getTime());

                    startWeek = Utility.convertHindi(startWeek);
                    endWeek = Utility.convertHindi(endWeek);

                    weekRange = startWeek +" - "+endWeek; // previous week

                } else {

                    SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                    calendar.add(Calendar.DATE, 0);
                    String startWeek =df.format(calendar.getTime());

                    dateNow = df.format(calendar.getTime());
                    calendar.add(Calendar.DATE,6);

                    String endWeek = df.format(calendar.getTime());

                    startWeek = Utility.convertHindi(startWeek);
                    endWeek = Utility.convertHindi(endWeek);

                    weekRange = startWeek+" - "+endWeek; // current week


                }

                dateTxt.setText(Utility.convertHindi(weekRange) + " के लिए "+topTab+" राशिफल");
                loadHoroscopes(dateNow);

            }
            else {

            Calendar currentDate = Calendar.getInstance();
            String dateFormated = "";

            if (count == 0) {
                // Daily previous: yesterday; any other count reached going back shows today.
                currentDate.add(Calendar.DATE, -1);
                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                dateFormated = df.format(currentDate.getTime());
            } else {

                SimpleDateFormat df = new SimpleDateFormat("d MMMM yyyy");
                dateFormated = df.format(currentDate.getTime());
            }

            dateTxt.setText(Utility.convertHindi(dateFormated) + " के लिए " + topTab + " राशिफल");
            loadHoroscopes(dateFormated);
        }
            if (count == 2) {
                rightArrow.setVisibility(View.INVISIBLE);
                leftArrow.setVisibility(View.VISIBLE);

            } else if (count == 1) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            } else {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Dispatches every registered view. Period tabs set TAB_SELECTED, reset count to 1, load
     * through setData and then restyle the three tabs. Topic tabs set SUB_TAB_SELECTED and the
     * topTab label, reset count, restyle the sub tabs and load. Arrows delegate to getDateContent,
     * and the support button opens an email chooser. Styling is applied right after setData starts
     * its request, before any response arrives.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.daily_tab:
                TAB_SELECTED = 1;
                count = 1;
                BottomTab = "दैनिक";
                setData();
                dailyTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                dailyTab.setTextColor(getResources().getColor(R.color.white));

                weeklyTab.setBackgroundColor(getResources().getColor(R.color.white));
                weeklyTab.setTextColor(getResources().getColor(R.color.colorPrimary));

                monthlyTab.setBackgroundColor(getResources().getColor(R.color.white));
                monthlyTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case R.id.weekly_tab:
                TAB_SELECTED =2;
                count=1;
                BottomTab = "साप्ताहिक";
                setData();
                weeklyTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                weeklyTab.setTextColor(getResources().getColor(R.color.white));

                dailyTab.setBackgroundColor(getResources().getColor(R.color.white));
                dailyTab.setTextColor(getResources().getColor(R.color.colorPrimary));

                monthlyTab.setBackgroundColor(getResources().getColor(R.color.white));
                monthlyTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case R.id.monthly_tab:
                TAB_SELECTED=3;
                count=1;
                BottomTab = "मासिक";
                setData();
                monthlyTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                monthlyTab.setTextColor(getResources().getColor(R.color.white));

                weeklyTab.setBackgroundColor(getResources().getColor(R.color.white));
                weeklyTab.setTextColor(getResources().getColor(R.color.colorPrimary));

                dailyTab.setBackgroundColor(getResources().getColor(R.color.white));
                dailyTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            // Changing topic also returns to the current period, since count goes back to 1 while
            // TAB_SELECTED is kept.
            case R.id.overview_txt:
                count=1;
                SUB_TAB_SELECTED = 1;
                topTab = "सामान्य";
                tabActivator();
                setData();
                break;
            case R.id.money_txt:
                count=1;
                SUB_TAB_SELECTED = 2;
                topTab = "धन";
                tabActivator();
                setData();
                break;
            case R.id.love_txt:
                count=1;
                SUB_TAB_SELECTED = 3;
                topTab = "लव";
                tabActivator();
                setData();
                break;
            case R.id.leftArrow:
                getDateContent("PAST");
                break;
            case R.id.rightArrow:
                getDateContent("NEXT");
                break;
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            case R.id.support:
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","support@rashifal-app.example", null));
                startActivity(Intent.createChooser(i, "एक ईमेल क्लाइंट चुनें :"));
                break;
            // An unmatched id only resets the period tabs' styling to daily; TAB_SELECTED and
            // count are left unchanged.
            default:

                dailyTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                dailyTab.setTextColor(getResources().getColor(R.color.white));

                weeklyTab.setBackgroundColor(getResources().getColor(R.color.white));
                weeklyTab.setTextColor(getResources().getColor(R.color.colorPrimary));

                monthlyTab.setBackgroundColor(getResources().getColor(R.color.white));
                monthlyTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * Fetches the given date asynchronously and renders it, with a non-cancelable progress
     * indicator blocking input until a callback runs. A null body, which Retrofit gives for an
     * unsuccessful status, and a transport failure both open the retry dialog for the same date.
     * Only a non-null body replaces the singleton contents, restyles the sub tabs and renders
     * through setHoroscopeDetailsWithoutDate, which hides the indicator.
     */
    private void loadHoroscopes(String dateNow) {
        Call<HoroscopeBean> horoscopeDataCall = apiInterface.getHoroscopeDetails(dateNow);
        progressBar.setCancelable(false);
        progressBar.show();
        horoscopeDataCall.enqueue(new Callback<HoroscopeBean>() {
            @Override
            public void onResponse(Call<HoroscopeBean> call, Response<HoroscopeBean> response) {

                HoroscopeBean horoscopeBean = response.body();
                if (horoscopeBean == null) {
                    alert(dateNow);
                    return;
                }
                // Replacing rather than appending means the render below always reads this
                // response.
                HoroscopeSingleTon.getInstance().clearHoroscopesList();
                HoroscopeSingleTon.getInstance().addHoroscopesList(horoscopeBean);
                tabActivator();
                setHoroscopeDetailsWithoutDate();
            }
            @Override
            public void onFailure(Call<HoroscopeBean> call, Throwable t) {
                // The retry does not reuse this call; loadHoroscopes creates a new one.
                call.cancel();
                alert(dateNow);
            }
        });
    }

    /**
     * Retry dialog for a failed loadHoroscopes. It shows the indicator first and cannot be
     * dismissed by back or outside taps. Retry with a connection hides the indicator and reloads
     * the same date, whose request shows it again. Without a connection it waits 1000 ms on a
     * Handler created on the main thread and opens a new dialog, so each offline retry brings the
     * question back a second later. Cancel closes the dialog and dismisses the indicator, leaving
     * the previous text on screen.
     */
    private void alert(final String dateNow) {
        progressBar.show();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("इंटरनेट नहीं है !");
        builder.setMessage("इंटरनेट से कनेक्ट नहीं हो सका। कृपया अपने संपर्क की जांच करे और फिर से प्रयास करें");
        builder.setCancelable(false);
        builder.setPositiveButton("पुन: प्रयास करें", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Utility.isNetworkAvailable(getBaseContext())) {
                    progressBar.hide();
                    loadHoroscopes(dateNow);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alert(dateNow);
                            progressBar.show();
                        }
                    }, 1000);
                }
            }
        });
        builder.setNegativeButton("रद्द करना", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                progressBar.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Retry dialog for the initial fetch. Retry with a connection calls getHoroscopesList for
     * today again; without one, this dialog reopens after 1000 ms. It has no cancel button and is
     * non-cancelable, so the user stays on it until a fetch is started. Unlike alert, it does not
     * touch the progress indicator.
     */
    private void alertForGetList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("इंटरनेट नहीं है !");
        builder.setMessage("इंटरनेट से कनेक्ट नहीं हो सका। कृपया अपने संपर्क की जांच करे और फिर से प्रयास करें !");
        builder.setCancelable(false);
        builder.setPositiveButton("पुन: प्रयास करें", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Utility.isNetworkAvailable(getBaseContext())) {
                    getHoroscopesList(Utility.currentDate());
                }else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           alertForGetList();
                        }
                    }, 1000);
                }
            }
        });
        builder.show();
    }

    /**
     * Clears the header text once the activity is being destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dateTxt.setText("");
    }
}

/*
 * Static helpers that format and parse dates, build a seven-day range label, put Hindi month names
 * in place of English ones, and check for an active network. The date helpers use the device's
 * default time zone, and most formatters use its default locale, so output text depends on device
 * settings.
 */
package galleto.dainik.rashifal.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class Utility {

    /**
     * Returns the current time as ISO 8601 with seconds and zone offset but no milliseconds, in
     * the default zone.
     */
    public static String currentDate() {
        DateTime dt = new DateTime();
        DateTimeFormatter fmt = ISODateTimeFormat.dateTimeNoMillis();
        return fmt.print(dt);
    }

    /**
     * Use to convert month name from English to Hindi
     *
     * @param date , String
     * @return , Hindi word String
     */
    public static String convertHindi(String date) {
        // Months are checked in calendar order and only the first match is replaced. A string with
        // no English month falls to the last branch, where replace finds nothing and returns the
        // string unchanged.
        if (date.contains("January"))
            return date.replace("January", "जनवरी");
        else if (date.contains("February"))
            return date.replace("February", "\u092b\u093c\u0930\u0935\u0930\u0940");
        else if (date.contains("March"))
            return date.replace("March", "मार्च");
        else if (date.contains("April"))
            return date.replace("April", "अप्रैल");
        else if (date.contains("May"))
            return date.replace("May", "मई");
        else if (date.contains("June"))
            return date.replace("June", "जून");
        else if (date.contains("July"))
            return date.replace("July", "जुलाई");
        else if (date.contains("August"))
            return date.replace("August", "अगस्त");
        else if (date.contains("September"))
            return date.replace("September", "सितंबर");
        else if (date.contains("October"))
            return date.replace("October", "अक्टूबर");
        else if (date.contains("November"))
            return date.replace("November", "नवंबर");
        else
            return date.replace("December", "दिसंबर");
    }

    /**
     * The unpadded d gives one-digit days, so day 7 of March yields month 03 and day 7;
     * convertDateToMillis reads the same pattern back.
     */
    public static String convertMillisToDateStr(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return sdf.format(calendar.getTime());
    }


    public static long convertDateToMillis(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
        long startDate = 0;
        try {
            // A parse failure is printed and leaves 0, which callers can't tell apart from the
            // epoch; a successful parse gives local midnight of that day.
            startDate = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate;
    }

    public static String getDatesOftheWeek(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.get(Calendar.WEEK_OF_YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat("d-MMMM-yyyy",
                Locale.getDefault());
        String dt1 = sdf.format(cal.getTime());
        // Adding six days gives a seven-day inclusive span. Calendar rolls over months and years,
        // so a range starting on the 28th of a 31-day month ends on the 3rd of the next month.
        cal.add(Calendar.DAY_OF_MONTH, 6);
        String dt2 = sdf.format(cal.getTime());
        return dt1 + " - " + dt2;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // A network that exists but isn't connected still counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String getMonthName(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM-yyyy");
        int month = cal.get(Calendar.MONTH);
        cal.set(Calendar.MONTH, month);
        // Gives the full month name in the default locale, then the year; convertHindi only
        // matches English month names.
        return sdf.format(cal.getTime());
    }

}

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

    public static String currentDate() {
        DateTime dt = new DateTime();
        DateTimeFormatter fmt = ISODateTimeFormat.dateTimeNoMillis();
        return fmt.print(dt);
    }

    /**
     * Use to convert month name from English to Hindi
     *
     * @param hindi , String
     * @return , Hindi word String
     */
    public static String convertHindi(String hindi) {
        if (hindi.contains("January"))
            return hindi.replace("January", "जनवरी");
        else if (hindi.contains("February"))
            return hindi.replace("February", "\u092b\u093c\u0930\u0935\u0930\u0940");
        else if (hindi.contains("March"))
            return hindi.replace("March", "मार्च");
        else if (hindi.contains("April"))
            return hindi.replace("April", "अप्रैल");
        else if (hindi.contains("May"))
            return hindi.replace("May", "मई");
        else if (hindi.contains("June"))
            return hindi.replace("June", "जून");
        else if (hindi.contains("July"))
            return hindi.replace("July", "जुलाई");
        else if (hindi.contains("August"))
            return hindi.replace("August", "अगस्त");
        else if (hindi.contains("September"))
            return hindi.replace("September", "सितंबर");
        else if (hindi.contains("October"))
            return hindi.replace("October", "अक्टूबर");
        else if (hindi.contains("November"))
            return hindi.replace("November", "नवंबर");
        else
            return hindi.replace("December", "दिसंबर");
    }

    public static String convertMillisToDateStr(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return sdf.format(calendar.getTime());
    }


    public static long convertDateToMillis(String date) {
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-d");
        long startDate = 0;
        try {
            startDate = spf.parse(date).getTime();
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
        cal.add(Calendar.DAY_OF_MONTH, 6);
        String dt2 = sdf.format(cal.getTime());
        return dt1 + " - " + dt2;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String getMonthName(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM-yyyy");
        int month = cal.get(Calendar.MONTH);
        cal.set(Calendar.MONTH, month);
        return sdf.format(cal.getTime());
    }

}

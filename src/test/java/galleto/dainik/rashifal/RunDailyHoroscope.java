package galleto.dainik.rashifal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the app's start for a person. Runs DailyHoroscopeActivity under Robolectric against the horoscope
 * API at APIClient's address (by default the stand-in of stubs/horoscope-server, started by hand) and prints
 * what its screen shows. Run it alone: mvn test -Dtest=RunDailyHoroscope
 */
@RunWith(RobolectricTestRunner.class)
public class RunDailyHoroscope {

    @Test
    public void run() throws InterruptedException {
        DailyHoroscopeActivity activity = Robolectric.buildActivity(DailyHoroscopeActivity.class).setup().get();
        TextView horoscope = (TextView) activity.findViewById(R.id.horoscope_details_txt);
        for (int i = 0; i < 1000 && horoscope.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println(((TextView) activity.findViewById(R.id.horoscope_sign_txt)).getText() + "\n"
                + ((TextView) activity.findViewById(R.id.date_txt)).getText() + "\n" + horoscope.getText());
    }
}

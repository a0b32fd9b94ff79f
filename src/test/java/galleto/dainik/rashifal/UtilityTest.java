package galleto.dainik.rashifal;

import static org.junit.Assert.assertEquals;

import galleto.dainik.rashifal.Utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void convertHindiNamesEachMonthInHindi() {
        String[] english = {"January", "February", "March", "April", "May", "June", "July", "August",
                "September", "October", "November", "December"};
        String[] hindi = {"जनवरी", "फ़रवरी", "मार्च", "अप्रैल", "मई", "जून", "जुलाई", "अगस्त", "सितंबर",
                "अक्टूबर", "नवंबर", "दिसंबर"};
        for (int month = 0; month < 12; month++) {
            assertEquals("11 " + hindi[month] + " 2026", Utility.convertHindi("11 " + english[month] + " 2026"));
        }
    }

    @Test
    public void dateStringsAndMillisConvertBothWays() {
        long millis = Utility.convertDateToMillis("2026-12-6");

        assertEquals("2026-12-6", Utility.convertMillisToDateStr(millis));
        assertEquals("6-December-2026 - 12-December-2026", Utility.getDatesOftheWeek(millis));
        assertEquals("December-2026", Utility.getMonthName(millis));
        assertEquals(0, Utility.convertDateToMillis("6 December 2026"));
    }
}

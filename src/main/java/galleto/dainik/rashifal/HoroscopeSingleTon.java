/*
 * Keeps one shared HoroscopeBean for the process. getInstance creates the holder on its first
 * call, starting with an empty bean. addHoroscopesList replaces that bean, and clearHoroscopesList
 * sets it to null, after which getHoroscopes returns null.
 */
package galleto.dainik.rashifal;

import galleto.dainik.rashifal.Beans.HoroscopeBean;

public class HoroscopeSingleTon {
    private static HoroscopeSingleTon mInstance;
    HoroscopeBean mHoroscopesList = null;

    private HoroscopeSingleTon() {
        mHoroscopesList = new HoroscopeBean();
    }

    public static HoroscopeSingleTon getInstance() {
        if (mInstance == null) {
            mInstance = new HoroscopeSingleTon();
        }
        return mInstance;
    }

    public void addHoroscopesList(HoroscopeBean mHoroscopesList) {

        this.mHoroscopesList = mHoroscopesList;
    }


    public HoroscopeBean getHoroscopes() {

        return mHoroscopesList;
    }

    public void clearHoroscopesList() {
        mHoroscopesList = null;
    }
}

/*
 * Holds the horoscope JSON reply as plain Java objects that Gson fills by the keys named in
 * @SerializedName. The root object has nine lists, one per period and topic key such as "daily" or
 * "monthly-love". Each list entry pairs a date string with an object holding one text per zodiac
 * sign. Every list except "daily-love" uses Daily entries with Content; "daily-love" uses
 * DailyLove with Content_, which has the same twelve sign keys. Getters return whatever was parsed
 * or set, and setters replace the stored reference with no checks.
 */
package galleto.dainik.rashifal.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of one response. A key absent from the reply leaves its field at null rather than an empty
 * list, so callers must check before iterating.
 */
public class HoroscopeBean {

    /**
     * Hyphenated keys such as "daily-love" can't be Java identifiers, so every field names its
     * JSON key explicitly.
     */
    @SerializedName("daily")
    @Expose
    private List<Daily> daily = null;
    /**
     * The only list typed with DailyLove, so its entries expose Content_ rather than Content; code
     * reading both daily lists must handle the two element types separately.
     */
    @SerializedName("daily-love")
    @Expose
    private List<DailyLove> dailyLove = null;
    @SerializedName("daily-career")
    @Expose
    private List<Daily> dailyCareer = null;
    /**
     * Weekly lists share the Daily element type, so an entry's date is whatever text the server
     * sends for that period; nothing here checks its format.
     */
    @SerializedName("weekly-career")
    @Expose
    private List<Daily> weeklyCareer = null;
    @SerializedName("weekly")
    @Expose
    private List<Daily> weekly = null;
    @SerializedName("weekly-love")
    @Expose
    private List<Daily> weeklyLove = null;
    @SerializedName("monthly")
    @Expose
    private List<Daily> monthly = null;
    @SerializedName("monthly-career")
    @Expose
    private List<Daily> monthlyCareer = null;
    @SerializedName("monthly-love")
    @Expose
    private List<Daily> monthlyLove = null;

    /**
     * Accessors return or replace the list reference without copying, so changes made through a
     * returned list are seen by every holder of this bean.
     */
    public List<Daily> getWeeklyCareer() {
        return weeklyCareer;
    }

    public void setWeeklyCareer(List<Daily> weeklyCareer) {
        this.weeklyCareer = weeklyCareer;
    }

    public List<Daily> getWeekly() {
        return weekly;
    }

    public void setWeekly(List<Daily> weekly) {
        this.weekly = weekly;
    }

    public List<Daily> getWeeklyLove() {
        return weeklyLove;
    }

    public void setWeeklyLove(List<Daily> weeklyLove) {
        this.weeklyLove = weeklyLove;
    }

    public List<Daily> getMonthly() {
        return monthly;
    }

    public void setMonthly(List<Daily> monthly) {
        this.monthly = monthly;
    }

    public List<Daily> getMonthlyCareer() {
        return monthlyCareer;
    }

    public void setMonthlyCareer(List<Daily> monthlyCareer) {
        this.monthlyCareer = monthlyCareer;
    }

    public List<Daily> getMonthlyLove() {
        return monthlyLove;
    }

    public void setMonthlyLove(List<Daily> monthlyLove) {
        this.monthlyLove = monthlyLove;
    }

    public List<Daily> getDailyCareer() {
        return dailyCareer;
    }

    public void setDailyCareer(List<Daily> dailyCareer) {
        this.dailyCareer = dailyCareer;
    }

    public List<Daily> getDaily() {
        return daily;
    }

    public void setDaily(List<Daily> daily) {
        this.daily = daily;
    }

    /**
     * Only getter whose element type is DailyLove rather than Daily.
     */
    public List<DailyLove> getDailyLove() {
        return dailyLove;
    }

    public void setDailyLove(List<DailyLove> dailyLove) {
        this.dailyLove = dailyLove;
    }

    /**
     * Entry of the "daily-love" list, holding a date string and the per-sign texts in Content_. As
     * a non-static inner class, each instance belongs to an enclosing HoroscopeBean.
     */
    public class DailyLove {

        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("content")
        @Expose
        private Content_ content;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Content_ getContent() {
            return content;
        }

        public void setContent(Content_ content) {
            this.content = content;
        }

    }


    /**
     * Entry type for the other eight lists; the date stays as unparsed text, next to a Content
     * with one reading per sign.
     */
    public class Daily {
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("content")
        @Expose
        private Content content;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Content getContent() {
            return content;
        }

        public void setContent(Content content) {
            this.content = content;
        }

    }



    /**
     * Per-sign texts under the twelve zodiac keys. Any sign missing from the JSON stays null, so a
     * caller picking a sign by the user's choice must handle null.
     */
    public class Content {

        @SerializedName("sagittarius")
        @Expose
        private String sagittarius;
        @SerializedName("scorpio")
        @Expose
        private String scorpio;
        @SerializedName("libra")
        @Expose
        private String libra;
        @SerializedName("virgo")
        @Expose
        private String virgo;
        @SerializedName("leo")
        @Expose
        private String leo;
        @SerializedName("cancer")
        @Expose
        private String cancer;
        @SerializedName("gemini")
        @Expose
        private String gemini;
        @SerializedName("taurus")
        @Expose
        private String taurus;
        @SerializedName("aries")
        @Expose
        private String aries;
        @SerializedName("pisces")
        @Expose
        private String pisces;
        @SerializedName("aquarius")
        @Expose
        private String aquarius;
        @SerializedName("capricorn")
        @Expose
        private String capricorn;

        public String getSagittarius() {
            return sagittarius;
        }

        public void setSagittarius(String sagittarius) {
            this.sagittarius = sagittarius;
        }

        public String getScorpio() {
            return scorpio;
        }

        public void setScorpio(String scorpio) {
            this.scorpio = scorpio;
        }

        public String getLibra() {
            return libra;
        }

        public void setLibra(String libra) {
            this.libra = libra;
        }

        public String getVirgo() {
            return virgo;
        }

        public void setVirgo(String virgo) {
            this.virgo = virgo;
        }

        public String getLeo() {
            return leo;
        }

        public void setLeo(String leo) {
            this.leo = leo;
        }

        public String getCancer() {
            return cancer;
        }

        public void setCancer(String cancer) {
            this.cancer = cancer;
        }

        public String getGemini() {
            return gemini;
        }

        public void setGemini(String gemini) {
            this.gemini = gemini;
        }

        public String getTaurus() {
            return taurus;
        }

        public void setTaurus(String taurus) {
            this.taurus = taurus;
        }

        public String getAries() {
            return aries;
        }

        public void setAries(String aries) {
            this.aries = aries;
        }

        public String getPisces() {
            return pisces;
        }

        public void setPisces(String pisces) {
            this.pisces = pisces;
        }

        public String getAquarius() {
            return aquarius;
        }

        public void setAquarius(String aquarius) {
            this.aquarius = aquarius;
        }

        public String getCapricorn() {
            return capricorn;
        }

        public void setCapricorn(String capricorn) {
            this.capricorn = capricorn;
        }

    }

    /**
     * Same twelve keys and accessors as Content, but used only by DailyLove; changing a sign key
     * in one class leaves the other still reading the old key.
     */
    public class Content_ {

        @SerializedName("sagittarius")
        @Expose
        private String sagittarius;
        @SerializedName("scorpio")
        @Expose
        private String scorpio;
        @SerializedName("libra")
        @Expose
        private String libra;
        @SerializedName("virgo")
        @Expose
        private String virgo;
        @SerializedName("leo")
        @Expose
        private String leo;
        @SerializedName("cancer")
        @Expose
        private String cancer;
        @SerializedName("gemini")
        @Expose
        private String gemini;
        @SerializedName("taurus")
        @Expose
        private String taurus;
        @SerializedName("aries")
        @Expose
        private String aries;
        @SerializedName("pisces")
        @Expose
        private String pisces;
        @SerializedName("aquarius")
        @Expose
        private String aquarius;
        @SerializedName("capricorn")
        @Expose
        private String capricorn;

        public String getSagittarius() {
            return sagittarius;
        }

        public void setSagittarius(String sagittarius) {
            this.sagittarius = sagittarius;
        }

        public String getScorpio() {
            return scorpio;
        }

        public void setScorpio(String scorpio) {
            this.scorpio = scorpio;
        }

        public String getLibra() {
            return libra;
        }

        public void setLibra(String libra) {
            this.libra = libra;
        }

        public String getVirgo() {
            return virgo;
        }

        public void setVirgo(String virgo) {
            this.virgo = virgo;
        }

        public String getLeo() {
            return leo;
        }

        public void setLeo(String leo) {
            this.leo = leo;
        }

        public String getCancer() {
            return cancer;
        }

        public void setCancer(String cancer) {
            this.cancer = cancer;
        }

        public String getGemini() {
            return gemini;
        }

        public void setGemini(String gemini) {
            this.gemini = gemini;
        }

        public String getTaurus() {
            return taurus;
        }

        public void setTaurus(String taurus) {
            this.taurus = taurus;
        }

        public String getAries() {
            return aries;
        }

        public void setAries(String aries) {
            this.aries = aries;
        }

        public String getPisces() {
            return pisces;
        }

        public void setPisces(String pisces) {
            this.pisces = pisces;
        }

        public String getAquarius() {
            return aquarius;
        }

        public void setAquarius(String aquarius) {
            this.aquarius = aquarius;
        }

        public String getCapricorn() {
            return capricorn;
        }

        public void setCapricorn(String capricorn) {
            this.capricorn = capricorn;
        }

    }
}

package galleto.dainik.rashifal.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    // the horoscope API's address; by default the stand-in server of stubs/horoscope-server on this machine
    private static final String BASE_URL = System.getProperty("horoscope.api.url", "http://127.0.0.1:8089/");

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

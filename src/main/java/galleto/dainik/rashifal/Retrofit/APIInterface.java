/*
 * Declares the Retrofit call fetching a HoroscopeBean, with fixed key and lang parameters plus dt.
 */
package galleto.dainik.rashifal.Retrofit;

import galleto.dainik.rashifal.Beans.HoroscopeBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIInterface {
    @GET("/?key=android&lang=hi")
    Call<HoroscopeBean> getHoroscopeDetails(@Query("dt") String date);


}

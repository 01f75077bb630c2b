/*
 * Retrofit endpoint that fetches the offer list, filtered by fixed category ids and a country, as
 * one response.
 */
package app.pelratia;

import com.galmenia.smartearn.PelraTia.PelratiaAndroidResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PelratiaApi {
    @GET("offers?aff=YOUR_AFFILIATE_ID&api_key=YOUR_API_KEY&categories=1,4,12,16&countries=IN")
    Call<PelratiaAndroidResponse> getOffers();
}

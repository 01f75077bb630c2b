package app.pelratia;

import com.galmenia.smartearn.PelraTia.PelratiaAndroidResponse;

import j.b_2;

public interface PelratiaApi {
    @j.l0.d_2("offers?aff=YOUR_AFFILIATE_ID&api_key=YOUR_API_KEY&categories=1,4,12,16&countries=IN")
    b_2<PelratiaAndroidResponse> getOffers();
}

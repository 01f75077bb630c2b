/*
 * Holds one static Retrofit instance shared by every user of this class.
 */
package app.pelratia;

import retrofit2.Retrofit;

public class PelratiaClient {
    public static Retrofit retrofit;
}

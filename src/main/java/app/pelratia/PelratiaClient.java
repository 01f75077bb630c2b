package app.pelratia;

import j.f0;

public class PelratiaClient {
    public static f0 retrofit;
}

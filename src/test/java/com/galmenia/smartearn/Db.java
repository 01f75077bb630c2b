package com.galmenia.smartearn;

import android.os.Looper;

import c.f.c.m.j_2;
import c.f.c.m.v;

import com.galmenia.smartearn.Models.Earn;

import static org.robolectric.Shadows.shadowOf;

/** The tests' access to the database, through the stand-in's own API, and to the main looper. */
final class Db {

    private Db() {
    }

    /** Runs what is due on the main looper, where the database calls back. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void put(String path, Object value) {
        j_2.b().a(path).a(value);
        idle();
    }

    /** The plain value stored at the path, or null. */
    static Object read(String path) {
        final Object[] value = {null};
        j_2.b().a(path).a(new v() {
            @Override
            public void a(c.f.c.m.a_2 snapshot) {
                value[0] = snapshot.c();
            }

            @Override
            public void a(c.f.c.m.b_2 error) {
            }
        });
        idle();
        return value[0];
    }

    /** The user's record. */
    static Earn user(String id) {
        final Earn[] read = {null};
        j_2.b().a("User").c(id).a(new v() {
            @Override
            public void a(c.f.c.m.a_2 snapshot) {
                read[0] = snapshot.a(Earn.class);
            }

            @Override
            public void a(c.f.c.m.b_2 error) {
            }
        });
        idle();
        return read[0];
    }
}

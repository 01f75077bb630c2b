// Stand-in for Firebase Realtime Database's CustomClassMapper (real name): maps a plain value onto a class.
package com.google.firebase.database.core.utilities.encoding;

public class CustomClassMapper {

    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        return c.f.c.m.z.b1.q.a_2.a(value, type);
    }
}

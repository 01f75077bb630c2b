// Stand-in for Gson (obfuscated): a holds the real Gson, which names each field by its @c.f.d.b0.b_2 (SerializedName) where it has one.
package c.f.d;

import c.f.d.b0.b_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class e_2 {

    public final Gson a = new GsonBuilder().setFieldNamingStrategy(field -> {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();
}

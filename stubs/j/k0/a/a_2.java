// Stand-in for Retrofit's GsonConverterFactory (obfuscated): reads response bodies with the given Gson.
package j.k0.a;

import c.f.d.e_2;

import java.io.Reader;
import java.lang.reflect.Type;

import j.j_2;

public class a_2 extends j_2.a_2 {

    private final e_2 gson;

    public a_2(e_2 gson) {
        this.gson = gson;
    }

    @Override
    public Object a(Type type, Reader body) {
        return gson.a.fromJson(body, type);
    }
}

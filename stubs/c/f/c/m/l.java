// Stand-in for Firebase Realtime Database's @IgnoreExtraProperties (obfuscated name): marks a mapped model class.
package c.f.c.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface l {
}

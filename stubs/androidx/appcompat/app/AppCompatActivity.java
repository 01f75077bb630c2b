// Stand-in for AndroidX AppCompatActivity (real name of b.b.k.i_2).
package androidx.appcompat.app;

public class AppCompatActivity extends b.b.k.i_2 {
}

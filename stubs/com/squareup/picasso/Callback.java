// Stand-in for Picasso's Callback (a type the code never names): the app only ever passes null.
package com.squareup.picasso;

public interface Callback {
}

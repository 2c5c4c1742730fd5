// Stand-in for an AppLovin-bundled ExoPlayer UI class (ad-SDK internals only).
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 view) {
    }
}

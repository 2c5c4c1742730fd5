// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (library internals only).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void o0() {
    }
}

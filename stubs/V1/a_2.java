// Stands in for Play Core's holder of emulated split names: none here.
package V1;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {

    public static final AtomicReference<Object> a = new AtomicReference<>();

    private a_2() {
    }
}

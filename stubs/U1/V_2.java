// Stands in for Play asset delivery's component holder behind AssetPackManagerFactory.getInstance: one manager per process.
package U1;

import android.content.Context;

public final class V_2 {

    // javax.inject.Provider-like: a() under the shrunk name, get() under the invented one.
    public static final class Provider {
        private final Object value;

        public Provider(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }

        public Object get() {
            return value;
        }
    }

    private static V_2 component;

    public final Provider a;

    private V_2(Provider manager) {
        this.a = manager;
    }

    public static synchronized V_2 b(Context context) {
        if (component == null) {
            component = new V_2(new Provider(A0_2.create(context)));
        }
        return component;
    }
}

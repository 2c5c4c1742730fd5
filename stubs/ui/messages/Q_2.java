// Stands in for a Play Core helper that R8 moved into this package; EPSR_Pad passes it the emulated split names and drops its result.
package ui.messages;

public final class Q_2 {

    private Q_2() {
    }

    public static void s(Object value) {
    }
}

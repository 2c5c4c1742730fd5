// Stands in for Play asset delivery's per-pack bundle key helper.
package J0;

public final class m_2 {

    private m_2() {
    }

    public static String a(String key, String packName) {
        return key + ":" + packName;
    }
}

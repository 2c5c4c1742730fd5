// Stands in for Play asset delivery's AssetPackLocation.
package U1;

public final class A_2 {

    // The location of packs delivered inside the APK: their assets carry no file path.
    public static final A_2 d = new A_2(null);

    // assetsPath()
    public final String c;

    public A_2(String assetsPath) {
        this.c = assetsPath;
    }
}

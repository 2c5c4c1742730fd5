// Stands in for Play asset delivery's AssetPackManagerFactory (only its class is used, as a lock).
package U1;

public final class b_2 {

    private b_2() {
    }
}

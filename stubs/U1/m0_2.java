// Stands in for Play asset delivery's background tasks (0: start listening to the service, 1: drop stale packs); with no Play Store there is nothing to do.
package U1;

public final class m0_2 implements Runnable {

    public m0_2(A0_2 manager, int kind) {
    }

    @Override
    public void run() {
    }
}

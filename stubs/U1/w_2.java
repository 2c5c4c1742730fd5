// Stands in for Play asset delivery's pack storage on a device where no asset pack was ever delivered.
package U1;

import java.io.IOException;
import java.util.HashMap;

public final class w_2 {

    // Installed pack -> version: none.
    public HashMap<String, Long> p() {
        return new HashMap<>();
    }

    public HashMap<String, Long> packVersions() {
        return p();
    }

    // Non-null when the pack is installed: never.
    public Object n(String packName) throws IOException {
        return null;
    }

    public A_2 j(String packName) throws IOException {
        return null;
    }
}

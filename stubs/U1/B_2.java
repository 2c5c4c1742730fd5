// Stands in for Play asset delivery's AssetPackStates, built from a state bundle.
package U1;

import android.os.Bundle;

import app.quiz.PackStatusMapper;

public final class B_2 {

    private B_2() {
    }

    public static B_2 a(Bundle bundle, Object extractor, Object merger, PackStatusMapper mapper) {
        return new B_2();
    }
}

// Stands in for Play asset delivery's AssetPackManager interface (shrunk name).
package U1;

import assets.SetupSource;

public interface a_2 extends SetupSource {
}

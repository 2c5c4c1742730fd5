// Stands in for Play asset delivery's AssetPackManager implementation, as d_2 names it: the service client and the pack storage.
package assets;

import U1.V_2;
import U1.w_2;

public abstract class SetupRepository extends setup.SetupRepository implements SetupSource {

    public final V_2.Provider serviceProvider;
    public final w_2 storage;

    protected SetupRepository(V_2.Provider executorProvider, V_2.Provider serviceProvider, w_2 storage) {
        super(executorProvider);
        this.serviceProvider = serviceProvider;
        this.storage = storage;
    }
}

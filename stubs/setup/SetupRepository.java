// Stands in for Play asset delivery's AssetPackManager implementation, as MessageHandler names it: its background executor.
package setup;

import U1.V_2;

public abstract class SetupRepository {

    public final V_2.Provider executorProvider;

    protected SetupRepository(V_2.Provider executorProvider) {
        this.executorProvider = executorProvider;
    }
}

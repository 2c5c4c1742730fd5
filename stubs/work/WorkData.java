// Stands in for androidx.work.Data: a key-value map handed to and from workers.
package work;

import java.util.Collections;
import java.util.Map;

public final class WorkData {

    // Data.EMPTY
    public static final WorkData DEFAULT = new WorkData(Collections.emptyMap());

    public final Map<String, Object> a;

    public WorkData(Map<String, Object> values) {
        // Keeps the caller's map itself, where androidx's Data copies it.
        this.a = values;
    }
}

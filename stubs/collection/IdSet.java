// Stand-in for kotlin.collections.builders.SetBuilder of table ids (Room internals only).
package collection;

import java.util.HashSet;
import java.util.Set;

public class IdSet extends HashSet<Integer> {
    public Set<Integer> items;

    /**
     * Adds nothing here, unlike SetBuilder.
     */
    public void add(int id) {
    }
}

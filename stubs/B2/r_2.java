// Stand-in for kotlin.collections.EmptySet (Room internals only).
package B2;

import java.util.Set;

public class r_2 {
    public static Set b;
}

// Stand-in for com.google.firebase.components.LazySet (Firebase internals only).
package e2;

import java.util.Set;

public class r_2 {
    public Set a;
    public Set b;
}

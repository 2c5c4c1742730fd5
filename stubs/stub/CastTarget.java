// Stand-in for an R8 cast-check stub type (library internals only).
package stub;

public class CastTarget {
}

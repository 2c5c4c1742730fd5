// Stand-in for a GMS measurement built result (analytics internals only).
package result;

public class BuiltResult {
}

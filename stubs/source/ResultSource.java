// Stand-in for a GMS measurement result source (analytics internals only).
package source;

public interface ResultSource {
    Object getValue();
}

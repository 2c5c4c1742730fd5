// Stand-in for com.google.firebase.components.ComponentContainer (analytics internals only).
package di;

public interface DependencyContainer {
}

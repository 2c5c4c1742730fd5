// Stand-in for com.google.firebase.components.ComponentFactory (analytics internals only).
package components;

import di.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}

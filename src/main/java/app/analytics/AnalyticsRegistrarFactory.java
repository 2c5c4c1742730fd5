/*
 * Exposes one shared, stateless factory instance whose create call passes the dependency container
 * straight to the Firebase analytics connector registrar's component lambda and returns whatever
 * that lambda builds.
 */
package app.analytics;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.InstanceFactory;

import di.DependencyContainer;

public final class AnalyticsRegistrarFactory implements InstanceFactory
{
    public static final AnalyticsRegistrarFactory INSTANCE;
    
    static {
        INSTANCE = new AnalyticsRegistrarFactory();
    }
    
    @Override
    public final Object create(final DependencyContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}

// Stand-in for com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar (analytics internals only).
package com.google.firebase.analytics.connector.internal;

import di.DependencyContainer;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(DependencyContainer container) {
        // Always null here, unlike Firebase, whose lambda builds the analytics connector.
        return null;
    }
}

// Stand-in for com.applovin.impl.communicator.MessagingServiceImpl (ad-SDK internals only).
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void c(AppLovinCommunicatorMessage message) {
    }
}

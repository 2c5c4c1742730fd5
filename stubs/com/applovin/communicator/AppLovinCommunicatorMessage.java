// Stand-in for com.applovin.communicator.AppLovinCommunicatorMessage (ad-SDK internals only).
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}

// Stand-in for the InMobi SDK 9.x/10.x (served by no registry here): told when init has finished.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}

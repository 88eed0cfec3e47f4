package robolectric.host;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Robolectric's networks have no type name, which a device's always have (Lens reads it for every batch it sends):
 * named here as a device names them. Registered for every test in robolectric.properties.
 */
@Implements(NetworkInfo.class)
public class NamedNetworkInfo extends ShadowNetworkInfo {
    @Implementation
    protected String getTypeName() {
        return getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}

package robolectric.host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.pm.Signature;
import com.online.androidJalratix.SplashApiHandler;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * What a device has done before it creates the app, which Robolectric leaves out: the package is installed signed
 * (JalratixApp.onCreate hands the certificate's fingerprint to the SSO library; the feed token is made from it), here
 * with the certificate the build makes for the stand-in server, and the app runs in a new process, so the SSO library
 * it sets up is its own (Robolectric keeps the library's state from the last test's app), and so is its splash's
 * request handler (SplashApiHandler keeps one a process: a main screen that the last test left open still collected
 * its stuck signal, and cleared it before the splash could offer the report sheet). Registered for every test in
 * robolectric.properties.
 */
@Implements(Instrumentation.class)
public class DeviceStart extends ShadowInstrumentation {
    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        try (InputStream cert = new FileInputStream("target/stub-server/server.crt")) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(CertificateFactory.getInstance("X509").generateCertificate(cert).getEncoded())};
        }
        SsoSettings.fresh(app);
        SplashApiHandler.Companion.setInstance(null);
        reflector(Real.class, realObject).callApplicationOnCreate(app);
    }

    @ForType(Instrumentation.class)
    interface Real {
        @Direct
        void callApplicationOnCreate(Application app);
    }
}

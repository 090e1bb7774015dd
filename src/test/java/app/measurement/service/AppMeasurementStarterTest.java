/*
 * This test covers two separate paths. It runs AppMeasurementStarter over a host, manager and
 * environment chain built on the Robolectric application, then checks the service start that
 * Robolectric recorded. The intent's component must name the app's own package and the given
 * class, and the package manager must resolve it back to the app. The second half wraps a lambda
 * in ResponseForwarder and checks that all five arguments arrive. The error, body and headers must
 * be the very same objects, not copies.
 */
package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** J19: the starter starts the measurement service in the host's context; responses pass on unchanged. */
@RunWith(RobolectricTestRunner.class)
public class AppMeasurementStarterTest {

    @Test
    public void startsMeasurementServiceAndForwardsResponsesUnchanged() {
        Application app = RuntimeEnvironment.getApplication();
        new AppMeasurementStarter(new ServiceHost(new MeasurementServiceManager(new ServiceEnvironment(app, new ConfigStore())))).run();
        // This reads the service start that Robolectric recorded. It is null if run() started
        // nothing, and the next line would then throw.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName(), started.getComponent().getPackageName());
        assertEquals("com.google.android.gms.measurement.AppMeasurementService", started.getComponent().getClassName());
        // resolveService finds a service only if the manifest declares it. A null here means the
        // component is not declared, and the next line would fail.
        ResolveInfo service = app.getPackageManager().resolveService(started, 0);
        assertEquals(app.getPackageName(), service.serviceInfo.packageName);

        // A lambda may only capture effectively final locals, so the arguments are stored in the
        // slots of an array.
        Object[] got = new Object[5];
        Throwable error = new IllegalStateException("upload failed");
        byte[] body = {1, 2, 3};
        Map<String, List<String>> headers = Collections.singletonMap("Retry-After", Collections.singletonList("30"));
        new ResponseForwarder((source, code, e, b, h) -> {
            got[0] = source; got[1] = code; got[2] = e; got[3] = b; got[4] = h;
        }).onResponse("upload", 503, error, body, headers);
        assertEquals("upload", got[0]);
        assertEquals(503, got[1]);
        // assertSame checks object identity, so a forwarder that copied or wrapped these values
        // would fail.
        assertSame(error, got[2]);
        assertSame(body, got[3]);
        assertSame(headers, got[4]);
    }
}

/*
 * Runnable that, when run, walks from the host's service manager to its environment's Context and
 * passes the manager a component for the measurement service.
 */
package app.measurement.service;

import android.content.ComponentName;
import android.content.Context;

public final class AppMeasurementStarter implements Runnable {
    public final ServiceHost host;

    public AppMeasurementStarter(ServiceHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MeasurementServiceManager manager = host.serviceManager;
        ServiceEnvironment environment = manager.environment;
        Context context = environment.context;
        // The ComponentName takes its package from the context, so the service class is looked up
        // inside the running app's own package.
        MeasurementServiceManager.handleComponent(manager, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}

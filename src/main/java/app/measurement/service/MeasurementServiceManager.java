/*
 * Starts measurement service components by their component name. MeasurementServiceManager keeps
 * the ServiceEnvironment it was given, and handleComponent uses that environment's context to
 * start the service.
 */
package app.measurement.service;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Starts the measurement service components in its environment's context.
 */
public final class MeasurementServiceManager {
    public final ServiceEnvironment environment;

    public MeasurementServiceManager(ServiceEnvironment environment) {
        this.environment = environment;
    }

    public static void handleComponent(MeasurementServiceManager manager, ComponentName component) {
        // The Intent is explicit, so the named component is started.
        manager.environment.context.startService(new Intent().setComponent(component));
    }
}

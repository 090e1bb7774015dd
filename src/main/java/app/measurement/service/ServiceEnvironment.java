package app.measurement.service;

import android.content.Context;

/**
 * The context and settings the measurement service runs with.
 */
public final class ServiceEnvironment {
    /**
     * MeasurementServiceManager starts the service components through this context.
     */
    public final Context context;
    public final ConfigStore config;

    public ServiceEnvironment(Context context, ConfigStore config) {
        this.context = context;
        this.config = config;
    }
}

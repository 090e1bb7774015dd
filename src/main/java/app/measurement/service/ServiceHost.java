package app.measurement.service;

/**
 * Host of the measurement service, holding its manager.
 */
public final class ServiceHost {
    /**
     * This is set once at construction, and the host never swaps its manager.
     */
    public final MeasurementServiceManager serviceManager;

    public ServiceHost(MeasurementServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }
}

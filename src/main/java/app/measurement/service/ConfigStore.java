package app.measurement.service;

/**
 * Settings of the measurement service.
 */
public final class ConfigStore {
}

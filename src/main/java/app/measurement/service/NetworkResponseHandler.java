package app.measurement.service;

import java.util.List;
import java.util.Map;

/**
 * Handles the answer of one measurement upload.
 */
public interface NetworkResponseHandler {
    /**
     * This takes the same parameters, in the same order, as ResponseCallback.onResponse.
     */
    void handleResponse(String source, int code, Throwable error, byte[] body, Map<String, List<String>> headers);
}

package app.measurement.service;

import java.util.List;
import java.util.Map;

/**
 * Receives the answer of one measurement upload.
 */
public interface ResponseCallback {
    /**
     * The parameters mirror NetworkResponseHandler.handleResponse, so a call can be forwarded
     * directly.
     */
    void onResponse(String source, int code, Throwable error, byte[] body, Map<String, List<String>> headers);
}

/*
 * Adapts a NetworkResponseHandler to ResponseCallback, passing each response argument through
 * unchanged and in the same order.
 */
package app.measurement.service;

import java.util.List;
import java.util.Map;

public final class ResponseForwarder implements ResponseCallback {
    public final NetworkResponseHandler listener;

    public ResponseForwarder(NetworkResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(String source, int code, Throwable error, byte[] body, Map<String, List<String>> headers) {
        // The listener must be non-null, since it is called without any check.
        this.listener.handleResponse(source, code, error, body, headers);
    }
}

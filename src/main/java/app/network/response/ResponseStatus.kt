package app.network.response

/**
 * State of one request as the screens observe it.
 */
enum class ResponseStatus {
    /**
     * Observers switch on every value. A new value lands in their default branch.
     */
    LOADING,
    SUCCESS,
    ERROR,
    SESSION_EXPIRED,
    NO_INTERNET
}

package app.network.response

import com.google.gson.JsonElement

/**
 * Receives the outcome of one request: onSessionExpired when the server answers that the session
 * expired, onNetworkFailure when the network fails.
 */
interface ResultListener {
    /**
     * Depending on the caller, responseMessage is either a body field or the HTTP status text.
     */
    fun onSuccess(response: JsonElement, responseMessage: String)
    fun onSessionExpired()
    fun onError(errorMessage: String)
    fun onNetworkFailure()
}

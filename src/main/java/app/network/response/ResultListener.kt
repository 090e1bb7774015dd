package app.network.response

import com.google.gson.JsonElement

/**
 * Receives the outcome of one request: onLoading when the network fails, onNoInternet when the
 * server answers that the session expired.
 */
interface ResultListener {
    fun onSuccess(response: JsonElement, responseMessage: String)
    fun onNoInternet()
    fun onError(errorMessage: String)
    fun onLoading()
}

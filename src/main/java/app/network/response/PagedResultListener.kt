package app.network.response

import com.google.gson.JsonElement

/**
 * Receives one page of a paged request with the total page count; onNetworkFailure when the
 * network fails.
 */
interface PagedResultListener {
    /**
     * totalPages is 0 when the server reported no usable page count.
     */
    fun onSuccess(data: JsonElement, totalPages: Int)
    fun onError(errorMessage: String)
    fun onNetworkFailure()
}

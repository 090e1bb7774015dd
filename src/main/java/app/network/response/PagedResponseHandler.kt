package app.network.response

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands one page of the news site to the listener with the page count of its X-WP-TotalPages
 * header; an HTTP error is an error, a failed call a network failure.
 */
class PagedResponseHandler(private val listener: PagedResultListener) : Callback<JsonElement> {

    /**
     * There is no 401 check here. An unauthorized page is reported through onError.
     */
    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // A missing or non-numeric header gives 0 pages. For example, "5" gives 5 and "abc"
            // gives 0.
            listener.onSuccess(body, response.headers()["X-WP-TotalPages"]?.toIntOrNull() ?: 0)
        } else {
            listener.onError(ResponseHandler.errorMessage(response))
        }
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        listener.onNetworkFailure()
    }
}

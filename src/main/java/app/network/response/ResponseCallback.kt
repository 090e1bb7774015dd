package app.network.response

import com.google.gson.JsonNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Hands an answer of the app's API to the listener: status 1 is a success, any other status or
 * HTTP error an error, HTTP 401 an expired session and a failed call a network failure.
 */
class ResponseCallback(private val listener: ResultListener) : Callback<WebServiceResponse> {

    override fun onResponse(call: Call<WebServiceResponse>, response: Response<WebServiceResponse>) {
        val body = response.body()
        when {
            // 401 is checked first, so it counts as an expired session even when a body was
            // parsed.
            response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> listener.onSessionExpired()
            body == null -> listener.onError(ResponseHandler.errorMessage(response))
            // A success without data passes JsonNull, so listeners never receive a null element.
            body.status == 1 -> listener.onSuccess(body.data ?: JsonNull.INSTANCE, body.message)
            else -> listener.onError(body.message)
        }
    }

    override fun onFailure(call: Call<WebServiceResponse>, t: Throwable) {
        listener.onNetworkFailure()
    }
}

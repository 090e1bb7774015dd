package app.network.response

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Hands a plain JSON answer (the news site's) to the listener: HTTP 401 is an expired session, any
 * other HTTP error an error with the server's message, a failed call a network failure.
 */
class ResponseHandler(private val listener: ResultListener) : Callback<JsonElement> {

    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        val body = response.body()
        when {
            response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> listener.onSessionExpired()
            // Unlike ResponseCallback, a success passes the HTTP status text, not a field of the
            // body.
            response.isSuccessful && body != null -> listener.onSuccess(body, response.message())
            else -> listener.onError(errorMessage(response))
        }
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        listener.onNetworkFailure()
    }

    companion object {
        /**
         * The "message" of the error body when it has one, else the HTTP status line.
         */
        fun errorMessage(response: Response<*>): String {
            return try {
                // Any failure here falls back to the status line. That covers no error body, a
                // body that is not JSON, a missing "message" key or a non-string value.
                JsonParser().parse(response.errorBody()!!.string()).asJsonObject["message"].asString
            } catch (e: Exception) {
                response.message()
            }
        }
    }
}

/*
 * ApiResponse holds the state of one request for the screens. Each setter moves it to one
 * ResponseStatus and writes only its own fields, so values from an earlier state stay. For
 * example, setLoading keeps any data and message from before, and setError keeps earlier data and
 * totalPages.
 */
package app.network.response

import com.google.gson.JsonElement

/**
 * One state of a request, posted to the screens through LiveData; the fields are read from Java
 * too.
 */
class ApiResponse {
    @JvmField var status: ResponseStatus? = null
    @JvmField var data: JsonElement? = null
    @JvmField var message: String = ""
    @JvmField var totalPages: Int = 0

    fun setLoading() {
        status = ResponseStatus.LOADING
    }

    fun setSuccess(data: JsonElement, message: String) {
        status = ResponseStatus.SUCCESS
        this.data = data
        this.message = message
    }

    fun setSuccessPaged(data: JsonElement, message: String, totalPages: Int) {
        // The success fields go through setSuccess, so the two success setters cannot drift apart.
        // Only totalPages is added here.
        setSuccess(data, message)
        this.totalPages = totalPages
    }

    fun setError(message: String) {
        status = ResponseStatus.ERROR
        this.message = message
    }

    fun setSessionExpired() {
        status = ResponseStatus.SESSION_EXPIRED
    }

    fun setNoInternet() {
        status = ResponseStatus.NO_INTERNET
    }
}

package app.network.response

import com.google.gson.JsonElement

/**
 * Body of every answer of the app's API: status 1 on success, a message, and the data.
 */
class WebServiceResponse(
    val status: Int = 0,
    val message: String = "",
    val data: JsonElement? = null
)

package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * rendered holds the text as HTML.
 */
data class Content(
    @SerializedName("rendered")
    val rendered: String = ""
) : Serializable

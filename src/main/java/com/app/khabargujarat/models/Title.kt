/*
 * Wraps the string under the rendered key of a title object, defaulting to empty.
 */
package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Title(
    @SerializedName("rendered")
    val rendered: String = ""

) : Serializable

/*
 * Maps one featured media entry's source_url from JSON into sourceUrl.
 */
package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WpFeaturedmediaItem(
    @SerializedName("source_url")
    val sourceUrl: String = ""
): Serializable

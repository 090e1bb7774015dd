/*
 * Maps a term's link, name, id, taxonomy and slug from JSON into one Serializable object.
 */
package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing id key leaves id at 0.
 */
data class WpTermItem(
    @SerializedName("link")
    val link: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("taxonomy")
    val taxonomy: String = "",
    @SerializedName("slug")
    val slug: String = ""
): Serializable

package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "_embedded" part of a post: its featured media and its term groups (categories first).
 */
data class Embedded(
    @SerializedName("wp:featuredmedia")
    val wpFeaturedmedia: ArrayList<WpFeaturedmediaItem> = arrayListOf(),
    @SerializedName("wp:term")
    val wpTerm: ArrayList<ArrayList<WpTermItem>> = arrayListOf()
) : Serializable

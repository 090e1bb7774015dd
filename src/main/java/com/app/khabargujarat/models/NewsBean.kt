/*
 * Holds one news post parsed with Gson, whose @SerializedName keys map JSON fields such as
 * _embedded and date_gmt onto Kotlin properties; Serializable permits Java serialization of
 * instances.
 */
package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewsBean(
    @SerializedName("_embedded")
    val embedded: Embedded,
    @SerializedName("format")
    val format: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: Title,
    @SerializedName("excerpt")
    val excerpt: Content,
    @SerializedName("date_gmt")
    val dateGmt: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("content")
    val content: Content,
    @SerializedName("metadata")
    val metadata: metadata
) : Serializable

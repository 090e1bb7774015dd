/*
 * Maps the object_id, title and object keys to fields; isSelected has no annotation, so Gson
 * matches it by name.
 */
package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewsCategory(
    @SerializedName("object_id")
    var id: String,
    @SerializedName("title")
    var name: String,
    @SerializedName("object")
    var objectType: String,
    var isSelected: Boolean
) : Serializable

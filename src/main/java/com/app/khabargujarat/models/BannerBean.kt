/*
 * Holds one advertising banner record parsed by Gson, with each field read from the snake_case key
 * named in its annotation. Keys the JSON omits keep their empty-string defaults.
 */
package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BannerBean(
        @field:SerializedName("updated_at") val updatedAt: String = "",
        @field:SerializedName("ads_id") val adsId: String = "",
        @field:SerializedName("expiry_date") val expiryDate: String = "",
        @field:SerializedName("created_at") val createdAt: String = "",
        @field:SerializedName("location") val location: String = "",
        @field:SerializedName("banner_name") val bannerName: String = "",
        @field:SerializedName("status") val status: String = "") : Serializable

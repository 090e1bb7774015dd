/*
 * Carries the mvp_video_embed list of strings that Gson reads from JSON.
 */
package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class metadata(
    @SerializedName("mvp_video_embed") val mvp_video_embed: ArrayList<String> = arrayListOf()
): Serializable

/*
 * Holds a user's session and profile record that Gson reads from JSON, and is Serializable so the
 * whole object can be written out with Java serialization.
 */
package com.app.khabargujarat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a String defaulting to empty, so Kotlin emits a no-arg constructor and absent
 * keys stay empty. Only kg_otp is mutable, and kg_mobile reads the key mobile_num.
 */
data class UserSessionBean(
    @SerializedName("kg_name") val kgName: String = "",
    @SerializedName("updated_at") val updatedAt: String = "",
    @SerializedName("kg_profile_id") val kgProfileId: String = "",
    @SerializedName("kg_email") val kgEmail: String = "",
    @SerializedName("kg_user_id") val kgUserId: String = "",
    @SerializedName("kg_city") val kgCity: String = "",
    @SerializedName("kg_referral_code") val kgReferralCode: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("kg_dob") val kgDob: String = "",
    @SerializedName("kg_gender") val kgGender: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("mobile_num") val kg_mobile: String = "",
    @SerializedName("kg_otp") var kg_otp: String = "",
    @SerializedName("kg_onboarding") val kg_onboarding: String = "",
    @SerializedName("nTotReferralCnt") val nTotReferralCnt: String = ""
): Serializable

/*
 * Declares the HTTP endpoints for Retrofit, which generates the implementation; each method only
 * returns a Call, which the caller must execute or enqueue. The GET methods return raw Gson
 * JsonElement trees for the caller to walk. The form-encoded POSTs use relative paths resolved
 * against the Retrofit base URL and parse into WebServiceResponse.
 */
package com.app.khabargujarat.network

import com.google.gson.JsonElement
import app.network.response.WebServiceResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface WebServices {

    /**
     * An absolute URL here overrides the base URL; per_page and page are appended as query
     * parameters.
     */
    @GET("https://newsportal.example/RfpkFQnHp0JeRSsC56uQ/wp-json/nevbar/menu")
    fun getNewsCategory(@Query(value = "per_page") per_page : Int, @Query(value="page") page : Int):Call<JsonElement>

    @GET
    fun getPost(@Url url : String):Call<JsonElement>

    @GET
    fun getPostByPostId(@Url url : String):Call<JsonElement>

    @GET
    fun getPostBySearch(@Url url : String):Call<JsonElement>

    @GET
    fun getPostByCatetegoryNo(@Url url : String):Call<JsonElement>

    @GET
    fun getPostBySlug(@Url url : String):Call<JsonElement>


    @FormUrlEncoded
    @POST("getBanner")
    fun getBanner(@Field("location") location : String):Call<WebServiceResponse>


    @FormUrlEncoded
    @POST("signin")
    fun signin(@Field("mobile_num") mobile_num: String):Call<WebServiceResponse>

    /**
     * Every parameter is a non-null String, so all seven fields are always present in the body.
     */
    @FormUrlEncoded
    @POST("profile")
    public fun profile(
        @Field("kg_user_id") kg_user_id: String,
        @Field("kg_name") kg_name: String,
        @Field("kg_email") kg_email: String,
        @Field("kg_city") kg_city: String,
        @Field("kg_dob") kg_dob: String,
        @Field("kg_gender") kg_gender: String,
        @Field("kg_referral_code") kg_referral_code: String
    ):Call<WebServiceResponse>

    @FormUrlEncoded
    @POST("getprofile")
    public  fun getprofile(
            @Field("kg_user_id") kg_user_id: String
    ):Call<WebServiceResponse>


    /**
     * This request is keyed by user id, not by the mobile number that signin takes.
     */
    @FormUrlEncoded
    @POST("resendOtp")
    public  fun resendOtp(
            @Field("kg_user_id") kg_user_id: String
    ):Call<WebServiceResponse>


}

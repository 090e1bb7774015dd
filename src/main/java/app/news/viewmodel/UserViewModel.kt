/*
 * Runs the user account requests: sign-in, OTP resend, profile read and update, and the home
 * banner. Each public method gets a call from the WebServiceClient singleton, posts a loading
 * ApiResponse to the LiveData that belongs to that request and enqueues the call through
 * ResponseCallback. The listener posts exactly one of success, session expired, error or no
 * internet to the same LiveData. The requests share no state beyond the singleton, so any of them
 * may run at the same time.
 */
package app.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.response.ApiResponse
import app.network.response.ResponseCallback
import app.network.response.ResultListener
import app.network.response.WebServiceClient
import com.google.gson.JsonElement

class UserViewModel : ViewModel() {
    /**
     * Each LiveData replays its last state to new observers, so a screen that reattaches sees the
     * last sign-in result again unless it handles that.
     */
    val signInResult = MutableLiveData<ApiResponse>()
    val profileUpdateResult = MutableLiveData<ApiResponse>()
    val resendOtpResult = MutableLiveData<ApiResponse>()
    val bannerResult = MutableLiveData<ApiResponse>()
    val profileResult = MutableLiveData<ApiResponse>()

    fun updateProfile(
        userId: String,
        name: String,
        email: String,
        city: String,
        dob: String,
        gender: String,
        referralCode: String
    ) {
        // The seven strings are passed by position, so their order here must match the profile
        // call's parameter order; swapping name and email would still compile.
        val call = WebServiceClient.getInstance()!!.profile(
            userId,
            name,
            email,
            city,
            dob,
            gender,
            referralCode
        )

        // Loading is posted only after the call has been built, so a null singleton throws before
        // observers see any state.
        profileUpdateResult.postValue(ApiResponse().apply { setLoading() })

        // Unlike the post requests, these use ResponseCallback, which also reports session expiry,
        // so all four outcomes reach the LiveData.
        call.enqueue(ResponseCallback(object : ResultListener {

            override fun onSuccess(
                response: JsonElement,
                responseMessage: String
            ) {
                profileUpdateResult.postValue(
                    ApiResponse().apply { setSuccess(response, responseMessage) }
                )
            }

            override fun onSessionExpired() {
                profileUpdateResult.postValue(
                    ApiResponse().apply { setSessionExpired() }
                )
            }

            override fun onError(errorMessage: String) {
                profileUpdateResult.postValue(
                    ApiResponse().apply { setError(errorMessage) }
                )
            }

            override fun onNetworkFailure() {
                profileUpdateResult.postValue(
                    ApiResponse().apply { setNoInternet() }
                )
            }
        }))
    }

    fun getProfile(userId: String) {

        val call = WebServiceClient.getInstance()!!
            .getprofile(userId)

        profileResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(ResponseCallback(object : ResultListener {

            override fun onSuccess(response: JsonElement, responseMessage: String) {
                profileResult.postValue(
                    ApiResponse().apply { setSuccess(response, responseMessage) }
                )
            }

            override fun onSessionExpired() {
                profileResult.postValue(ApiResponse().apply { setSessionExpired() })
            }

            override fun onError(errorMessage: String) {
                profileResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            override fun onNetworkFailure() {
                profileResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))
    }

    fun loadBanner() {
        // The banner request always passes the fixed argument "home"; no caller can choose another
        // value through this method.
        val call = WebServiceClient.getInstance()!!.getBanner("home")

        bannerResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(ResponseCallback(object : ResultListener {

            override fun onSuccess(response: JsonElement, responseMessage: String) {
                bannerResult.postValue(ApiResponse().apply { setSuccess(response, responseMessage) })
            }

            override fun onSessionExpired() {
                bannerResult.postValue(ApiResponse().apply { setSessionExpired() })
            }

            override fun onError(errorMessage: String) {
                bannerResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            override fun onNetworkFailure() {
                bannerResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))
    }

    /**
     * Only the mobile number is sent; the result, including any id needed later by resendOtp,
     * comes back inside the success JsonElement.
     */
    fun signIn(mobileNumber: String) {
        val call = WebServiceClient.getInstance()!!.signin(mobileNumber)

        signInResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(ResponseCallback(object : ResultListener {

            override fun onSuccess(response: JsonElement, responseMessage: String) {
                signInResult.postValue(ApiResponse().apply { setSuccess(response, responseMessage) })
            }

            override fun onSessionExpired() {
                signInResult.postValue(ApiResponse().apply { setSessionExpired() })
            }

            override fun onError(errorMessage: String) {
                signInResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            override fun onNetworkFailure() {
                signInResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))
    }


    /**
     * Takes a user id rather than the mobile number, so it can only follow a sign-in whose
     * response supplied that id.
     */
    fun resendOtp(userId: String) {
        val call = WebServiceClient.getInstance()!!.resendOtp(userId)

        resendOtpResult.postValue(ApiResponse().apply { setLoading() })

        call.enqueue(ResponseCallback(object : ResultListener {

            override fun onSuccess(response: JsonElement, responseMessage: String) {
                resendOtpResult.postValue(ApiResponse().apply { setSuccess(response, responseMessage) })
            }

            override fun onSessionExpired() {
                resendOtpResult.postValue(ApiResponse().apply { setSessionExpired() })
            }

            override fun onError(errorMessage: String) {
                resendOtpResult.postValue(ApiResponse().apply { setError(errorMessage) })
            }

            // A network failure becomes a no-internet state and is kept apart from server errors,
            // which carry their message through onError.
            override fun onNetworkFailure() {
                resendOtpResult.postValue(ApiResponse().apply { setNoInternet() })
            }
        }))
    }


}

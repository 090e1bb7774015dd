/*
 * Checks a 4-digit PIN against the OTP held in the user session read in onCreate. On a match with
 * kg_onboarding "1" it sets IS_LOGGED_IN, saves the session as JSON and restarts MainActivity as a
 * new task; any other onboarding value opens BordingActivity. Resend requests go through
 * UserViewModel, whose result is observed by OtpVerificationObserver, and both back paths return
 * to MainActivity.
 */
package com.app.khabargujarat

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.AppSessionManager
import app.common.PrefsHelper
import app.common.ResultStatus
import app.news.viewmodel.UserViewModel
import app.ui.OtpVerificationObserver
import com.app.khabargujarat.models.UserSessionBean
import com.google.gson.Gson
import com.khabargujarat.R
import kotlinx.android.synthetic.main.activity_otp_verification.*

class OtpVerificationActivity : BaseActivity(), View.OnClickListener {
    val generalVM by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }
    var userSession: UserSessionBean = UserSessionBean()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_verification)
        userSession = AppSessionManager.getUserSession(this)

        // Attaches the observer only when the LiveData has none, so one resend result is not
        // handled twice.
        if (!generalVM.resendOtpResult.hasObservers()){
            generalVM.resendOtpResult.observe(this, OtpVerificationObserver(this))
        }
        // Update text dynamically
        tvPhVerificationMsg.text = String.format(getString(R.string.otp_msg), userSession.kg_mobile)

        imgOtpVerBack.setOnClickListener(this)
        tvOtpSubmit.setOnClickListener(this)
        tvReSendOtp.setOnClickListener(this)

    }

    fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK leaves a fresh MainActivity alone on the task, so its onCreate
        // rebuilds the side menu from the current login flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun verifyOtp(inputOtp: String) {
        if (userSession.kg_otp == inputOtp) {

            if (userSession.kg_onboarding == "1") {
                PrefsHelper.preferences = getSharedPreferences("AppPreference", MODE_PRIVATE)

                val editor: SharedPreferences.Editor =
                    PrefsHelper.preferences.edit()
                editor.putBoolean("IS_LOGGED_IN", true)
                // apply writes asynchronously but updates the in-memory preferences at once, so
                // the MainActivity started next reads IS_LOGGED_IN as true.
                editor.apply()

                // Convert bean to JSON
                val userSessionJson: String = Gson().toJson(userSession)

                // Store JSON in SharedPreferences
                PrefsHelper.putString(this, "USER_SESSION", userSessionJson)
                // By this point the session is also saved under USER_SESSION as Gson JSON.
                navigateToMain()
            }else{
                // The onboarding path sets no login flag and keeps this activity on the back
                // stack.
                val intent = Intent(this, BordingActivity::class.java)
                startActivity(intent)
            }

        }else{
            showSnackbar(pinEntryView,getString(R.string.msg_wrong_pin),  ResultStatus.ERROR)
        }
    }

    override fun onBackPressed() {
        navigateToMain()
    }


    override fun onClick(view: View) {
       if (view == imgOtpVerBack){
           navigateToMain()
       }
        else if (view == tvOtpSubmit){
            // Exactly 4 characters are required; for example, "123" shows a warning and never
            // reaches verifyOtp.
            if (pinEntryView.getInputValue().length == 4) {
                verifyOtp(pinEntryView.getInputValue())
            } else {
                showSnackbar(pinEntryView, getString(R.string.error_otp), ResultStatus.WARNING)
            }
        }else if (view == tvReSendOtp){
            // Reads the session again rather than using userSession, passing its kgUserId.
            generalVM.resendOtp(AppSessionManager.getUserSession(this).kgUserId)
        }
    }

}

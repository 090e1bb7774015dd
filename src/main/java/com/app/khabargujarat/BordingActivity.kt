/*
 * Collects onboarding profile details, checks that the required ones are filled in, and sends them
 * with the stored session's user id to the view model's updateProfile. The outcome arrives through
 * profileUpdateResult, which a BordingObserver watches. The gender choice is kept in one field
 * that the three row clicks overwrite, with male chosen on start. Both navigateToMain and the back
 * button open MainActivity in a cleared task and close this screen.
 */
package com.app.khabargujarat

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.common.AppSessionManager
import app.common.DateBuilder
import app.common.DatePickerHelper
import app.common.ResultStatus
import app.news.viewmodel.UserViewModel
import app.ui.BordingObserver
import com.app.khabargujarat.models.UserSessionBean
import com.khabargujarat.R
import kotlinx.android.synthetic.main.activity_bording.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BordingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built lazily on first use and scoped to this activity through ViewModelProvider, so it
     * outlives configuration changes.
     */
    val generalVM by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    /**
     * Starts empty, but onCreate selects the male row, so it already holds "Male" before any
     * submit.
     */
    private var gender = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bording)


        // Attaches the observer only when none is registered, so the same LiveData never gets a
        // second BordingObserver.
        if(!generalVM.profileUpdateResult.hasObservers()){
            generalVM.profileUpdateResult.observe(this , BordingObserver(this))
        }

        tvBordingSubmit.setOnClickListener(this)
        edtBordingBirthDate.setOnClickListener(this)

        selectRadioButton(rlMale)
        rlMale.setOnClickListener(this)
        rlFemale.setOnClickListener(this)
        rlOther.setOnClickListener(this)
    }

    /**
     * Clears all three indicators first so at most one stays selected. A view matching none of the
     * rows leaves all cleared and gender unchanged.
     */
    fun selectRadioButton(view: View) {

        imgRadioMale.isSelected = false
        imgRadioFemale.isSelected = false
        imgRadioOther.isSelected = false

        if (view == rlMale) {
            imgRadioMale.isSelected = true
            gender = "Male"
        } else if (view == rlFemale) {
            imgRadioFemale.isSelected = true
            gender = "Female"
        } else if (view == rlOther) {
            imgRadioOther.isSelected = true
            gender = "Other"
        }
    }

    override fun onClick(view: View) {
        // Name, city and birth date are checked in that order, and each check runs only if the
        // previous one passed. Only the first empty field gets focus and a warning snackbar. Email
        // and referral code are not checked and are sent even when empty.
        if (view == tvBordingSubmit) {
            var validate = false
            var text = edtBordingName.text.toString().trim()
            if (!TextUtils.isEmpty(text) && text.length >= 1) {
                validate = true
            } else {
                edtBordingName.requestFocus()
                showSnackbar(edtBordingName, getString(R.string.error_invalid_name), ResultStatus.WARNING)
            }

            if (validate){
                validate = false
                text = edtBordingCity.text.toString().trim()
                if (!TextUtils.isEmpty(text) && text.length >= 1) {
                    validate = true
                } else {
                    edtBordingCity.requestFocus()
                    showSnackbar(edtBordingCity, getString(R.string.error_invalid_city), ResultStatus.WARNING)
                }
            }

            if (validate){
                validate = false
                text = edtBordingBirthDate.text.toString().trim()
                if (!TextUtils.isEmpty(text) && text.length >= 1) {
                    validate = true
                } else {
                    edtBordingBirthDate.requestFocus()
                    showSnackbar(edtBordingBirthDate, getString(R.string.error_invalid_bithdate), ResultStatus.WARNING)
                }
            }

            if (validate) {
                // The user id comes from the saved session, not from this form.
                val userBean: UserSessionBean = AppSessionManager.getUserSession(this)
                generalVM.updateProfile(
                    userBean.kgUserId,
                    edtBordingName.text.toString().trim(),
                    edtBordingEmail.text.toString().trim(),
                    edtBordingCity.text.toString().trim(),
                    edtBordingBirthDate.text.toString().trim(), gender,
                            edtBordingReferalCode.text.toString().trim()
                )
            }
        } else if (view == rlMale) {
            selectRadioButton(rlMale)
        } else if (view == rlFemale) {
            selectRadioButton(rlFemale)
        } else if (view == rlOther) {
            selectRadioButton(rlOther)
        } else if (view == edtBordingBirthDate) {

            // Tapping the birth date field opens a picker instead of typing, so the soft keyboard
            // is hidden first.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(edtBordingBirthDate.windowToken, 0)

            val myCalendar = Calendar.getInstance()
            val dateBuilder = DateBuilder()

            // The picker's month is zero-based like Calendar.MONTH, so it passes through
            // unchanged. For example, picking 5 March 1990 gives month 2 and the field shows
            // "1990-03-05".
            DatePickerHelper.showDatePicker(this, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

                dateBuilder.year = year
                dateBuilder.month = monthOfYear
                dateBuilder.dayOfMonth = dayOfMonth


                Log.i("BordingActivity", "onClick : $dateBuilder")

                // The time parts also come from DateBuilder, but only the date is formatted, so
                // they never affect the text shown.
                var calendar: Calendar = Calendar.getInstance()
                calendar.set(
                    dateBuilder.year,
                    dateBuilder.month,
                    dateBuilder.dayOfMonth,
                    dateBuilder.hourOfDay,
                    dateBuilder.minute,
                    dateBuilder.seconds
                )
                // Locale.ENGLISH keeps the digits in the yyyy-MM-dd text the same whatever the
                // device locale is.
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                edtBordingBirthDate.text = format.format(calendar.time).toString()
            })

        }
    }

    fun startMainActivity() {
        var intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the existing activities, so back from MainActivity does
        // not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Leaves without submitting, going to MainActivity the same task-clearing way.
     */
    override fun onBackPressed() {
        var intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Lets code holding a reference to this activity start navigation without calling the
         * instance method directly.
         */
        fun navigateToMain(activity: BordingActivity) {
            activity.startMainActivity()
        }
    }
}

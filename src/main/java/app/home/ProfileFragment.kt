/*
 * Profile screen that loads the signed-in user's profile, lets them edit name, city, birth date
 * and gender, and submits the changes through UserViewModel. onViewCreated attaches observers to
 * the view model's two results, hides the form and asks for the profile by the session's user id.
 * populateProfile then fills the fields from the stored session and shows the form again. The
 * chosen gender lives in selectedGender, is written only by selectGender, and is sent as is on
 * submit. The birth date is set through a date picker and kept as yyyy-MM-dd text.
 */
package app.home

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.AppSessionManager
import app.common.DateBuilder
import app.common.DatePickerHelper
import app.common.ResultStatus
import app.news.viewmodel.UserViewModel
import com.app.khabargujarat.MainActivity
import com.khabargujarat.R
import kotlinx.android.synthetic.main.fragment_my_profile.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProfileFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment and created on first use, so every call below shares one instance
     * and its LiveData.
     */
    val generalVM by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }
    /**
     * Stays empty until a gender row is tapped or the session holds a known gender; submit then
     * sends the empty value.
     */
    private var selectedGender = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration is skipped when the LiveData already has an active observer, so a second
        // LoginObserver is not added for the same result. Code 0 tags the update result and 1 the
        // profile fetch.
        if (!generalVM.profileUpdateResult.hasActiveObservers()) {
            generalVM.profileUpdateResult.observe(this, LoginObserver(0, this))
        }

        if (!generalVM.profileResult.hasActiveObservers()) {
            generalVM.profileResult.observe(this, LoginObserver(1, this))
        }

        tvBordingSubmit.setOnClickListener(this)
        rlMale.setOnClickListener(this)
        rlFemale.setOnClickListener(this)
        rlOther.setOnClickListener(this)
        edtProfileBirthDate.setOnClickListener(this)

        val session = AppSessionManager.getUserSession(context!!)
        // Hidden until populateProfile runs, so half-filled fields are not shown while the fetch
        // is pending.
        scMyProfile.visibility = View.GONE
        generalVM.getProfile(session.kgUserId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the menu would not be cleared.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Checks run in order: name, city, birth date. The first blank one, where whitespace alone
     * counts as blank, gets focus and a warning, and later fields are not checked. Mobile, email
     * and gender are not checked here.
     */
    private fun validateInputs(): Boolean {
        if (edtProfileName.text.toString().trim().isEmpty()) {
            edtProfileName.requestFocus()
            showSnackbar(edtProfileName, getString(R.string.error_invalid_name), ResultStatus.WARNING)
            return false
        }
        if (edtProfileCity.text.toString().trim().isEmpty()) {
            edtProfileCity.requestFocus()
            showSnackbar(edtProfileCity, getString(R.string.error_invalid_city), ResultStatus.WARNING)
            return false
        }
        if (edtProfileBirthDate.text.toString().trim().isEmpty()) {
            edtProfileBirthDate.requestFocus()
            showSnackbar(edtProfileBirthDate, getString(R.string.error_invalid_bithdate), ResultStatus.WARNING)
            return false
        }
        return true
    }
    fun populateProfile() {
        val session = AppSessionManager.getUserSession(context!!)
        edtProfileName.setText(session.kgName)
        edtProfileMobile.setText(session.kg_mobile)
        edtProfileEmail.setText(session.kgEmail)
        edtProfileCity.setText(session.kgCity)
        edtProfileBirthDate.setText(session.kgDob)
        // A blank count such as "  " shows "0" instead.
        if (!session.nTotReferralCnt.isEmpty() && !session.nTotReferralCnt.isBlank()){
            tvSuccessfullRef.setText(session.nTotReferralCnt)
        }else{
            tvSuccessfullRef.setText("0")
        }

        // Only these exact strings match; any other value, such as "male", leaves all radios
        // unselected and selectedGender unchanged.
        when (session.kgGender) {
            "Female" -> {
                selectGender(rlFemale)
            }
            "Male" -> {
               selectGender(rlMale)
            }
            "Other" -> {
                selectGender(rlOther)
            }
        }
        scMyProfile.visibility = View.VISIBLE
    }
    fun selectGender(view: View) {
        // All three are cleared first so that at most one shows selected. A view other than the
        // three rows leaves none selected and keeps the old selectedGender.
        imgRadioMale.isSelected = false
        imgRadioFemale.isSelected = false
        imgRadioOther.isSelected = false
        when (view) {

            rlMale -> {
                imgRadioMale.isSelected = true
                selectedGender = "Male"
            }
            rlFemale -> {
                imgRadioFemale.isSelected = true
                selectedGender = "Female"
            }
            rlOther -> {
                imgRadioOther.isSelected = true
                selectedGender = "Other"
            }

        }
    }
    /**
     * The picked date as yyyy-MM-dd, the form the profile keeps.
     */
    fun getBirthDate(dateBuilder: DateBuilder): String {
        // Month is zero-based, as the picker gives it: year 1990, month 0, day 5 gives
        // "1990-01-05". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        val calendar = Calendar.getInstance()
        calendar.set(dateBuilder.year, dateBuilder.month, dateBuilder.dayOfMonth)
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
    }

    override fun onClick(v: View) {
        when (v) {
            tvBordingSubmit -> {
                if (validateInputs()) {
                    val session = AppSessionManager.getUserSession(context!!)
                    // Values are trimmed, and gender may be empty if none was chosen.
                    generalVM.updateProfile(
                        session.kgUserId,
                        edtProfileName.text.toString().trim(),
                        edtProfileEmail.text.toString().trim(),
                        edtProfileCity.text.toString().trim(),
                        edtProfileBirthDate.text.toString().trim(),
                        selectedGender,
                        ""
                    )
                }
            }
            rlMale -> {
               selectGender(rlMale)
            }
            rlFemale -> {
                 selectGender(rlFemale)
            }
            rlOther -> {
                selectGender(rlOther)
            }
            edtProfileBirthDate -> {
                val activity = this.activity as MainActivity
                // The field opens a picker on click, so the soft keyboard is hidden first.
                hideKeyboard(activity, edtProfileBirthDate)
                val dateBuilder = DateBuilder()
                val myCalendar = Calendar.getInstance()
                DatePickerHelper.showDatePicker(
                    activity,
                    DatePickerDialog.OnDateSetListener { picker, year, month, day ->
                        myCalendar.set(Calendar.YEAR, year)
                        myCalendar.set(Calendar.MONTH, month)
                        myCalendar.set(Calendar.DAY_OF_MONTH, day)
                        dateBuilder.year = year
                        dateBuilder.month = month
                        dateBuilder.dayOfMonth = day
                        Log.i("ProfileFragment", "onClick : $dateBuilder")
                        // Replaces the field's text with the picked date in the yyyy-MM-dd form
                        // from getBirthDate.
                        edtProfileBirthDate.text = getBirthDate(dateBuilder)
                    }
                )
            }
        }
    }

}

/*
 * Reads a phone number, accepts it only if it is non-empty, matches Android's phone pattern and is
 * longer than 7 characters, then passes it to the view model's signIn. The sign-in result is
 * observed by a LoginObserver, and back opens MainActivity in a cleared task.
 */
package com.app.khabargujarat

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.ResultStatus
import app.news.viewmodel.UserViewModel
import app.ui.LoginObserver
import com.khabargujarat.R
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), View.OnClickListener {

    val generalVM by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        tvLoginNext.setOnClickListener(this)

        // The guard keeps a second LoginObserver from being attached to signInResult.
        if (!generalVM.signInResult.hasObservers()) {
            generalVM.signInResult.observe(this, LoginObserver(this))
        }
    }

    override fun onClick(view: View) {
        if (view == tvLoginNext) {
            val mobile =
                    edtloginWithNumberPhone.text.toString().trim()
            // All three conditions must hold. For example, "1234567" may match the pattern but
            // fails the length test, so it shows the snackbar instead.
            if (!TextUtils.isEmpty(mobile) && Patterns.PHONE.matcher(
                            mobile
                    ).matches() && mobile.length > 7
            ) {
                generalVM.signIn(edtloginWithNumberPhone.text.toString().trim())
            }
            else {
                showSnackbar(
                        tvLoginNext,
                        getString(R.string.empty_ph_no),
                        ResultStatus.WARNING
                )
            }
        }
    }

    // Opens MainActivity with the task cleared, so nothing is left behind this screen.
    override fun onBackPressed() {
        var intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}

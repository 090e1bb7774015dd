/*
 * Shows the registration screen by inflating its layout on creation and adds no other behaviour.
 */
package com.app.khabargujarat

import android.os.Bundle

import com.khabargujarat.R

class RegistrationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
    }
}

package com.app.khabargujarat

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities; PermissionRequestListener asks for permissions on its behalf.
 */
open class PermissionActivity : AppCompatActivity()

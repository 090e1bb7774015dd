package com.app.khabargujarat

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import app.adapters.SideMenuAdapter
import app.common.FragmentReplacer
import app.common.PrefsHelper
import app.home.HomeFragment
import com.app.khabargujarat.models.SideMenuModel
import com.khabargujarat.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {
    val menuItems = ArrayList<SideMenuModel>()
    private var exitPending = false
    val menuAdapter = SideMenuAdapter(menuItems, object : SideMenuAdapter.OnMenuClickListener {
    })


    fun setupDrawer() {

        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        val params = navigatonView.layoutParams as DrawerLayout.LayoutParams
        val width = (screenWidth * 0.80f).toInt() // 80% width
        params.width = width
        navigatonView.layoutParams = params

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        makeStatusBarLight()

        // Setup toolbar navigation icon
        toolbarMain.setNavigationIcon(f.i.f.a.c(this, R.drawable.ic_menu_pading))
        toolbarMain.setNavigationOnClickListener { toggleDrawer() }

        rvMenu.adapter = menuAdapter

        toolbarMain.setNavigationOnClickListener {
            toggleDrawer()
        }

        selectMenu(R.string.MenuHome)
    }

    fun setupToolbarNavigation() {
        toolbarMain.setNavigationIcon(R.drawable.ic_menu_pading)
        toolbarMain.setNavigationOnClickListener {
            toggleDrawer()
        }
    }

    fun toggleDrawer() {

        if (drawerLayout.e(Gravity.START)) {
            drawerLayout.a(Gravity.START, true)
        } else {
            // Hide keyboard before opening drawer
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(toolbarMain.windowToken, 0)

            drawerLayout.b(Gravity.START, true)
            navigatonView.bringToFront()
            drawerLayout.requestLayout()
        }
    }

    fun setExitPending(value: Boolean) {
        exitPending = value
    }


    fun selectMenu(menuId: Int) {
        // Update selection state
        var position = 0
        for (menuItem in menuItems) {
            menuItems[position].setSelected(menuId == menuItem.getMenuName())
            position++
        }
        menuAdapter.notifyDataSetChanged()

        toolbarMain.b(this, R.style.ToolbarTitleTextAppearance)

        // Handle specific menu actions
        when (menuId) {
            R.string.MenuHome -> {
                main_toolbar_title.text = ""
                imgAppNameLogo.visibility = View.VISIBLE
            }
            R.string.MenuLogin -> {
                main_toolbar_title.text = getString(R.string.MenuLogin)
            }
            R.string.MenuMyProfile -> {
                main_toolbar_title.text = getString(R.string.MenuMyProfile)
            }
            R.string.MenuREferalProgram -> {
                main_toolbar_title.text = getString(R.string.invire_giftts)
            }

            R.string.MenuchangeLanguage -> {

                main_toolbar_title.text = getString(R.string.MenuchangeLanguage)
            }
        }

        // Re-setup toolbar navigation after switch case
        toolbarMain.setNavigationOnClickListener {
            toggleDrawer()
        }
    }

    @Suppress("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            super.onActivityResult(requestCode, resultCode, data)
            val fragment = q().b(R.id.fragment_container)
            fragment!!.onActivityResult(requestCode, resultCode, intent)
        } else {
            super.onActivityResult(requestCode, resultCode, null)
            val fragment = q().b(R.id.fragment_container)
            fragment?.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onBackPressed() {

        Log.e("MainActivity", "replaceMenuFragment onBackPressed: \n count : ${q().j()}  & frgmnt : ${q().b(R.id.fragment_container)}")


        if (drawerLayout.e(Gravity.START)) {
            drawerLayout.a(Gravity.START)
            return
        }
        // If fragments are present in back stack
        if (q().j() != 0 && q().b(R.id.fragment_container) is HomeFragment) {

            if (q().b(R.id.fragment_container) is HomeFragment || q().b(R.id.fragment_container) == null)
            {
                if (exitPending) {
                    finish()
                    ExitHelper.handleBack()
                } else {
                    exitPending = true
                    Toast.makeText(this, "Please press BACK again to exit", Toast.LENGTH_SHORT).show()
                    Handler().postDelayed({ setExitPending(false) }, 2000)
                }
            }
            else
            {
                ExitHelper.handleBack()
            }
        } else {
            // Hide keyboard before going back
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(toolbarMain.windowToken, 0)

            FragmentReplacer.replaceFragment(
                this,
                HomeFragment(),
                R.id.fragment_container
            )
            selectMenu(R.string.MenuHome)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        a(toolbarMain)
        v()!!.c(false)

        PrefsHelper.preferences = getSharedPreferences("AppPreference", MODE_PRIVATE)
        val isLoggedIn: Boolean = PrefsHelper.preferences!!.getBoolean("IS_LOGGED_IN", false)
        if (isLoggedIn) {
            menuItems.add(SideMenuModel(R.string.MenuMyProfile, R.drawable.ic_profile_blue))
        } else {
            menuItems.add(SideMenuModel(R.string.MenuLogin, R.drawable.ic_profile_blue))
        }

        menuItems.add(SideMenuModel(R.string.MenuHome, R.drawable.ic_home))
        PrefsHelper.preferences = getSharedPreferences("AppPreference", MODE_PRIVATE)
        val isLoggedInback: Boolean = PrefsHelper.preferences!!.getBoolean("IS_LOGGED_IN", false)
        if (isLoggedInback) {
            menuItems.add(
                SideMenuModel(R.string.MenuREferalProgram, R.drawable.ic_referral)
            )
        }
        menuItems.add(SideMenuModel(R.string.MenuContactUs, R.drawable.ic_contact))
        menuItems.add(
            SideMenuModel(R.string.MenuchangeLanguage, R.drawable.ic_language)
        )

        menuItems.add(SideMenuModel(R.string.MenuShareApplication, R.drawable.ic_share))

        PrefsHelper.preferences = getSharedPreferences("AppPreference", MODE_PRIVATE)
        val isLoggedInback1: Boolean = PrefsHelper.preferences!!.getBoolean("IS_LOGGED_IN", false)

        if (isLoggedInback1) {
            menuItems.add(SideMenuModel(R.string.MenuLogout, R.drawable.ic_signout))
        }

        makeStatusBarLight()
        val versionName: String = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("PreferenceUtils", " : ${e.printStackTrace()} ")
            ""
        }
        txtAppVersion.text = String.format(getString(R.string.placeholder_version), versionName)

        //Make status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = flags
            window.statusBarColor = Color.TRANSPARENT
        }

        // Setup drawer
        setupDrawer()

        // Setup fragment manager listener
        val fragmentManager = q()
        if (fragmentManager.j == null) {
            fragmentManager.j = ArrayList()
        }
        fragmentManager.j.add(BackStackListener(this@MainActivity))
        FragmentReplacer.replaceFragment(this, HomeFragment(), R.id.fragment_container)
    }
}

/*
 * Hosts the app's screens in fragment_container under a toolbar and a left side drawer whose menu
 * entries depend on the IS_LOGGED_IN preference. onCreate builds menuItems, sets up the drawer and
 * loads HomeFragment. Menu taps go through SideMenuClickListener, which starts another activity or
 * intent chooser, swaps a fragment and calls selectMenu, or opens the logout dialog. selectMenu
 * keeps the highlighted entry and the toolbar title in step with the shown fragment. Back presses
 * close an open drawer first; with back stack entries and HomeFragment shown, a second press
 * within two seconds exits, otherwise HomeFragment is put back.
 */
package com.app.khabargujarat

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.adapters.SideMenuAdapter
import app.common.DialogHolder
import app.common.FragmentReplacer
import app.common.PrefsHelper
import app.home.HomeFragment
import app.home.LanguageFragment
import app.home.ProfileFragment
import app.home.ReferralFragment
import app.ui.MainActivityCallback
import com.app.khabargujarat.models.SideMenuModel
import com.khabargujarat.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {
    // Filled once in onCreate; selectMenu later only flips isSelected on these entries, so order
    // and count stay fixed for the activity's life.
    val menuItems = ArrayList<SideMenuModel>()
    // Set by the first back press on Home and cleared 2000 ms later by a posted Handler task; a
    // press while it is true finishes the activity.
    private var exitPending = false
    val menuAdapter = SideMenuAdapter(menuItems, SideMenuClickListener())

    /**
     * Runs the side menu's items; each choice closes the drawer.
     */
    inner class SideMenuClickListener : SideMenuAdapter.OnMenuClickListener {
        // Branches on the string resource id stored as menuName; an id with no case still falls
        // through to the drawer close below.
        override fun onMenuItemClick(menuItem: SideMenuModel, adapter: SideMenuAdapter) {
            when (menuItem.menuName) {
                // Login opens a separate activity and does not call selectMenu, so the highlight
                // and title stay as they were.
                R.string.MenuLogin -> startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                R.string.MenuHome -> showMenuFragment(HomeFragment(), menuItem.menuName)
                R.string.MenuMyProfile -> showMenuFragment(ProfileFragment(), menuItem.menuName)
                R.string.MenuREferalProgram -> showMenuFragment(ReferralFragment(), menuItem.menuName)
                R.string.MenuchangeLanguage -> showMenuFragment(LanguageFragment(), menuItem.menuName)
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                // addresses.
                R.string.MenuContactUs -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + getString(R.string.sendEmailaddress))), getString(R.string.MenuContactUs)))
                R.string.MenuShareApplication -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
                        .setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_link)), getString(R.string.MenuShareApplication)))
                R.string.MenuLogout -> showLogoutDialog()
            }
            // Runs after every branch, including the ones that leave this activity, so the drawer
            // is shut when the user comes back.
            drawerLayout.closeDrawer(Gravity.START)
        }

        // Swaps the fragment before updating the menu, so the highlight and toolbar title match
        // the fragment now in the container.
        private fun showMenuFragment(fragment: Fragment, menuId: Int) {
            FragmentReplacer.replaceFragment(this@MainActivity, fragment, R.id.fragment_container)
            selectMenu(menuId)
        }

        // The negative button gets the dialog itself, while the positive button gets a
        // LogoutHandler wrapping this activity instead.
        private fun showLogoutDialog() {
            val view = layoutInflater.inflate(R.layout.dialog_logout, null)
            val dialog = AlertDialog.Builder(this@MainActivity).setView(view).create()
            view.findViewById<View>(R.id.btnNegative).setOnClickListener(LogoutClickListener(0, dialog))
            view.findViewById<View>(R.id.btnPositive).setOnClickListener(LogoutClickListener(1, LogoutHandler(this@MainActivity)))
            // Stored in the shared DialogHolder before showing, so code outside this method can
            // reach the same dialog instance.
            DialogHolder.dialog = dialog
            dialog.show()
        }
    }

    /**
     * Hands the activity to the logout dialog's confirm button.
     */
    class LogoutHandler(@JvmField val activity: MainActivity)


    // Sizes the drawer, locks it against swipes and wires the toolbar icon, so toggleDrawer is the
    // path that opens it.
    fun setupDrawer() {

        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        val params = navigatonView.layoutParams as DrawerLayout.LayoutParams
        /**
         * Drawer width is 80% of the screen width in pixels, truncated; for example, 1080 px gives
         * 864 px.
         */
        val width = (screenWidth * 0.80f).toInt() // 80% width
        params.width = width
        navigatonView.layoutParams = params

        /**
         * LOCKED_CLOSED stops the user from swiping the drawer open, but the openDrawer call in
         * toggleDrawer still works.
         */
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        makeStatusBarLight()

        // Setup toolbar navigation icon
        toolbarMain.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_menu_pading))
        toolbarMain.setNavigationOnClickListener { toggleDrawer() }

        rvMenu.adapter = menuAdapter

        toolbarMain.setNavigationOnClickListener {
            toggleDrawer()
        }

        /**
         * Called from onCreate after menuItems is filled, so the Home entry exists and gets marked
         * selected at start.
         */
        selectMenu(R.string.MenuHome)
    }

    fun setupToolbarNavigation() {
        toolbarMain.setNavigationIcon(R.drawable.ic_menu_pading)
        toolbarMain.setNavigationOnClickListener {
            toggleDrawer()
        }
    }

    // Uses the START edge for both checking and moving the drawer, matching the edge closed
    // elsewhere in this class.
    fun toggleDrawer() {

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START, true)
        } else {
            // Hide keyboard before opening drawer
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard first so it does not stay over the drawer once that opens.
            imm.hideSoftInputFromWindow(toolbarMain.windowToken, 0)

            drawerLayout.openDrawer(Gravity.START, true)
            // Raising the navigation view and requesting a new layout keeps the drawer drawn above
            // the fragment content.
            navigatonView.bringToFront()
            drawerLayout.requestLayout()
        }
    }

    fun setExitPending(value: Boolean) {
        exitPending = value
    }


    // Marks only the entry whose menuName equals menuId; for example,
    // selectMenu(R.string.MenuHome) clears every other item's flag. An id not in the list leaves
    // no entry selected.
    fun selectMenu(menuId: Int) {
        // Update selection state
        var position = 0
        for (menuItem in menuItems) {
            menuItems[position].isSelected = menuId == menuItem.menuName
            position++
        }
        menuAdapter.notifyDataSetChanged()

        toolbarMain.setTitleTextAppearance(this, R.style.ToolbarTitleTextAppearance)

        // Handle specific menu actions
        when (menuId) {
            // Only Home clears the text title and shows the logo image; the other cases set title
            // text alone and never touch the logo's visibility.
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
            // Referral uses a different string for its title than its menu label.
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

    // Forwards each result to the fragment now in fragment_container; with non-null data a
    // fragment must be present there, while a null intent also tolerates an empty container.
    @Suppress("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            super.onActivityResult(requestCode, resultCode, data)
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            fragment!!.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, null)
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {

        Log.e("MainActivity", "replaceMenuFragment onBackPressed: \n count : ${supportFragmentManager.backStackEntryCount}  & frgmnt : ${supportFragmentManager.findFragmentById(R.id.fragment_container)}")


        // An open drawer consumes the back press by closing, without touching fragments or
        // exitPending.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
            return
        }
        // If fragments are present in back stack
        if (supportFragmentManager.backStackEntryCount != 0 && supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment) {

            if (supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment || supportFragmentManager.findFragmentById(R.id.fragment_container) == null)
            {
                // Double press to exit: the first press sets the flag and shows a toast, and a
                // second press within 2000 ms finishes the activity.
                if (exitPending) {
                    finish()
                    super.onBackPressed()
                } else {
                    exitPending = true
                    Toast.makeText(this, "Please press BACK again to exit", Toast.LENGTH_SHORT).show()
                    Handler().postDelayed({ setExitPending(false) }, 2000)
                }
            }
            else
            {
                super.onBackPressed()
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
        setSupportActionBar(toolbarMain)
        // The built-in title is hidden because selectMenu writes titles into main_toolbar_title
        // instead.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Assigns the shared PrefsHelper.preferences before reading the login flag; a missing key
        // reads as logged out.
        PrefsHelper.preferences = getSharedPreferences("AppPreference", MODE_PRIVATE)
        val isLoggedIn: Boolean = PrefsHelper.preferences.getBoolean("IS_LOGGED_IN", false)
        if (isLoggedIn) {
            // The first entry is My Profile when logged in, Login otherwise; a logged-in user gets
            // 7 entries and a logged-out user 5.
            menuItems.add(SideMenuModel(R.string.MenuMyProfile, R.drawable.ic_profile_blue))
        } else {
            menuItems.add(SideMenuModel(R.string.MenuLogin, R.drawable.ic_profile_blue))
        }

        menuItems.add(SideMenuModel(R.string.MenuHome, R.drawable.ic_home))
        PrefsHelper.preferences = getSharedPreferences("AppPreference", MODE_PRIVATE)
        val isLoggedInback: Boolean = PrefsHelper.preferences.getBoolean("IS_LOGGED_IN", false)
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
        val isLoggedInback1: Boolean = PrefsHelper.preferences.getBoolean("IS_LOGGED_IN", false)

        if (isLoggedInback1) {
            menuItems.add(SideMenuModel(R.string.MenuLogout, R.drawable.ic_signout))
        }

        makeStatusBarLight()
        // If the package lookup fails, the stack trace is printed and an empty version name is
        // shown.
        val versionName: String = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("MainActivity", " : ${e.printStackTrace()} ")
            ""
        }
        txtAppVersion.text = String.format(getString(R.string.placeholder_version), versionName)

        //Make status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = flags
            // On API 23 and above the status bar colour is set transparent.
            window.statusBarColor = Color.TRANSPARENT
        }

        // Setup drawer
        setupDrawer()

        // MainActivityCallback is notified on each back stack change; HomeFragment is then loaded
        // as the first screen.
        supportFragmentManager.addOnBackStackChangedListener(MainActivityCallback(this))
        FragmentReplacer.replaceFragment(this, HomeFragment(), R.id.fragment_container)
    }
}

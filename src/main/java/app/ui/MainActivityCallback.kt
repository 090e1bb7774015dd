/*
 * Listens for back-stack changes and, after each one, looks up the fragment now in
 * fragment_container. It then asks the main activity to highlight the matching menu entry.
 */
package app.ui

import com.app.khabargujarat.MainActivity
import androidx.fragment.app.FragmentManager
import app.home.HomeFragment
import app.home.LanguageFragment
import app.home.ProfileFragment
import app.home.ReferralFragment
import com.khabargujarat.R

/**
 * Keeps the side menu's selection on the fragment that the back stack now shows.
 */
class MainActivityCallback(private val activity: MainActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // Any other fragment, or an empty container, matches no branch, so the previous menu
        // selection stays.
        when (activity.supportFragmentManager.findFragmentById(R.id.fragment_container)) {
            is HomeFragment -> activity.selectMenu(R.string.MenuHome)
            is ProfileFragment -> activity.selectMenu(R.string.MenuMyProfile)
            is ReferralFragment -> activity.selectMenu(R.string.MenuREferalProgram)
            is LanguageFragment -> activity.selectMenu(R.string.MenuchangeLanguage)
        }
    }
}

/*
 * Swaps a fragment into a container with fade animations and a back-stack entry, unless the
 * container already shows the same fragment class.
 */
package app.common

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.khabargujarat.R

object FragmentReplacer {
    fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerViewId: Int) {
        val previousFragment = activity.supportFragmentManager.findFragmentById(containerViewId)
        if (previousFragment != null) {
            // Compares simple class names only, so a new instance of the showing class, even with
            // other arguments, is skipped.
            if (fragment::class.java.simpleName == previousFragment::class.java.simpleName) return
        }

        activity.supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            replace(containerViewId, fragment);
            // The back-stack entry is named after the fragment's simple class name.
            addToBackStack(fragment::class.java.simpleName)
            commit();
        }
    }
}

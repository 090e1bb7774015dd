/*
 * A two-row language chooser for Gujarati and English. It marks the active row through its
 * ImageView's selected state and keeps the choice in PrefsHelper under APK_LANGUAGE_CODE and
 * APK_LANGUAGE_NAME. onViewCreated reads the stored name to preselect a row. Row clicks pass
 * through onClick into selectLanguage, which updates the radios and preferences. If the stored
 * name changed, selectLanguage also sets the default Locale from the stored code and recreates the
 * host activity. The options menu is emptied while this fragment is shown.
 */
package app.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.common.LanguageList
import app.common.PrefsHelper
import app.ui.ViewIds
import com.khabargujarat.R
import java.util.Locale

class LanguageFragment : BaseFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_lang, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu below would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing the menu removes any items the host activity added, so the menu shows none
        // here.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RelativeLayout>(ViewIds.rlGujarati)
                .setOnClickListener(this)
        view.findViewById<RelativeLayout>(ViewIds.rlEnglish)
                .setOnClickListener(this)
        // With nothing stored, the default is languagesNative[0].language. Only an exact match
        // with the Gujarati literal selects Gujarati, and any other stored name selects English.
        // The early return in selectLanguage keeps this initial call from recreating the activity
        // whenever the stored name already equals the entry it writes.
        if (PrefsHelper.getString(context!!, "APK_LANGUAGE_NAME", LanguageList.languagesNative[0].language) == "ગુજરાતી") {
            selectLanguage(view.findViewById(ViewIds.rlGujarati))
        } else {
            selectLanguage(view.findViewById(ViewIds.rlEnglish))
        }
    }

    override fun onClick(v: View) {
        // Rows are matched by view identity. Clicks from any other view are ignored.
        if (v === view!!.findViewById<RelativeLayout>(ViewIds.rlGujarati)) {
            selectLanguage(v)
        } else if (v === view!!.findViewById<RelativeLayout>(ViewIds.rlEnglish)) {
            selectLanguage(v)
        }
    }

    fun selectLanguage(v: View) {
        // Both radios are cleared first, so at most one ends up selected.
        view!!.findViewById<ImageView>(ViewIds.imgRadioGujarati).isSelected = false
        view!!.findViewById<ImageView>(ViewIds.imgRadioEnglish).isSelected = false
        // The name is read before the writes below, which lets the method detect whether the
        // choice actually changed.
        val prevLanguageName = PrefsHelper.getString(context!!, "APK_LANGUAGE_NAME", LanguageList.languagesNative[0].language)
        if (v === view!!.findViewById<RelativeLayout>(ViewIds.rlGujarati)) {
            view!!.findViewById<ImageView>(ViewIds.imgRadioGujarati).isSelected = true
            PrefsHelper.putString(context!!, "APK_LANGUAGE_CODE", LanguageList.languagesNative[0].languageCode)
            PrefsHelper.putString(context!!, "APK_LANGUAGE_NAME", LanguageList.languagesNative[0].language)
        } else if (v === view!!.findViewById<RelativeLayout>(ViewIds.rlEnglish)) {
            view!!.findViewById<ImageView>(ViewIds.imgRadioEnglish).isSelected = true
            // English comes from index 1 of languagesEnglish, while Gujarati comes from index 0 of
            // languagesNative.
            PrefsHelper.putString(context!!, "APK_LANGUAGE_CODE", LanguageList.languagesEnglish[1].languageCode)
            PrefsHelper.putString(context!!, "APK_LANGUAGE_NAME", LanguageList.languagesEnglish[1].language)
        }
        // Tapping the row that is already active leaves the name unchanged, so the method returns
        // without any locale change or recreate.
        if (PrefsHelper.getString(context!!, "APK_LANGUAGE_NAME", LanguageList.languagesNative[0].language) == prevLanguageName) {
            return
        }
        // Apply the newly chosen locale and rebuild the activity
        PrefsHelper.putString(context!!, "APK_LANGUAGE_CODE", PrefsHelper.getString(context!!, "APK_LANGUAGE_CODE", LanguageList.languagesNative[0].languageCode))
        val myLocale = Locale(PrefsHelper.getString(context!!, "APK_LANGUAGE_CODE", LanguageList.languagesNative[0].languageCode))
        // setDefault changes the default Locale for the whole process, not just this screen.
        Locale.setDefault(myLocale)
        val res = context!!.resources
        val conf = res.configuration
        val localeConfiguration = Configuration(conf)
        localeConfiguration.setLocale(myLocale)
        context!!.createConfigurationContext(localeConfiguration)
        // recreate rebuilds the activity and its fragments. This view is then inflated again, and
        // onViewCreated reads the newly stored name.
        activity!!.recreate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

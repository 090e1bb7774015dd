/*
 * Referral screen that shows the session's referral code, copies it to the clipboard and shares an
 * invite message that carries it. onViewCreated sets the code text and wires three views to
 * onClick. onClick reads the code back from tvReferralCode rather than from the session.
 */
package app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.common.AppSessionManager
import com.app.khabargujarat.MainActivity
import com.khabargujarat.R
import kotlinx.android.synthetic.main.fragment_referral_program.*

class ReferralFragment : BaseFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_referral_program, container, false)
    }

    override fun onClick(view: View) {
        when (view) {
            tvCopyCode -> {
                // tvCopyCode and ImgCopyClip do the same copy. The clip's label is the
                // referral_code string and its text is whatever tvReferralCode shows.
                val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(getString(R.string.referral_code), tvReferralCode.text.toString())
                clipboard!!.setPrimaryClip(clip)
                showToast(getString(R.string.copied_to_clipboard))
            }
            ImgCopyClip -> {
                val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(getString(R.string.referral_code), tvReferralCode.text.toString())
                clipboard!!.setPrimaryClip(clip)
                showToast(getString(R.string.copied_to_clipboard))
            }
            tvInvite -> {
                val activity = this.activity as MainActivity
                // The Invitemsg resource is a format string, and its placeholder takes the code.
                val inviteMessage = String.format(getString(R.string.Invitemsg), tvReferralCode.text.toString())
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, inviteMessage)
                    type = "text/plain"
                }
                // When no installed app accepts a plain-text ACTION_SEND, a toast is shown instead
                // of starting the chooser.
                if (sendIntent.resolveActivity(activity.packageManager) != null) {
                    ContextCompat.startActivity(activity, Intent.createChooser(sendIntent, "share with"),null)
                }else{
                    Toast.makeText(activity, "No Intent available to handle this action.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvCopyCode.setOnClickListener(this)
        ImgCopyClip.setOnClickListener(this)
        tvInvite.setOnClickListener(this)
        // Read from the stored session each time the view is created.
        tvReferralCode.text = AppSessionManager.getUserSession(context!!).kgReferralCode
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu runs and clears the menu.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Displays the current account's token and uid and lets one button start a login. onCreateView
 * binds the views into the nullable fields and wires the button. onResume then reads
 * AccountUtil.getAccount() and fills them in, so it relies on onCreateView having run first.
 */
package com.tencent.dorlevel.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.DelegatesExt

class LoginFragment : Fragment () {

    var tokenView: TextView? = null
    var uidView: TextView? = null
    var loginBtn: Button? = null
    /**
     * Backed by a shared preference under SP_NAME and SP_KEY, defaulting to an empty string; here
     * it is only read, for the log line.
     */
    private var lastUid: String by DelegatesExt.preference(BaseApplicationLike.gApplicationLike.application, SP_NAME, SP_KEY, "")

    companion object {
        const val SP_NAME = "Login_Fragment"
        const val SP_KEY = "key_uid"
        fun newInstance(): LoginFragment {
            var fragment : LoginFragment = LoginFragment()
            return fragment
        }

        const val TAG = "LoginFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_test_login, container, false)
        tokenView = view?.findViewById<TextView>(R.id.token_view)
        uidView = view?.findViewById<TextView>(R.id.uid_view)
        loginBtn = view?.findViewById<Button>(R.id.login_qq_btn)


        LogUtil.d(TAG, "last uid: $lastUid")
        loginBtn?.setOnClickListener {
            var account = AccountUtil.getAccount()
            if (account == null) {
                // activity!! throws if the fragment is detached when the click arrives.
                AccountUtil.login(activity!!)
            } else {
                // An existing account is logged out first so the new login replaces it.
                AccountUtil.logout()

                AccountUtil.login(activity!!)
            }
        }

        return view!!
    }

    override fun onResume() {
        super.onResume()
        var account = AccountUtil.getAccount()
        if (account != null) {
            // Set only when an account exists; otherwise the views keep their layout text.
            tokenView!!.text = "token: ${account.token}"
            uidView!!.text = "uid : ${account.uid}"
            loginBtn!!.text = "Logout"
        }
    }
}

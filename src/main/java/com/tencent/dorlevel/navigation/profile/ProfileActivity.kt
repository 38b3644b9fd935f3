/*
 * Shows a user profile by hosting MeTabFragment inside this activity's content container. onCreate
 * builds the fragment's arguments through getParam, which picks the uin to display from the
 * launching intent or falls back to the logged-in user's uid.
 */
package com.tencent.dorlevel.navigation.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.utils.LogUtil

class ProfileActivity : BaseActivity() {

    companion object {

        const val KEY_UIN = "uin"

        /**
         * Callers use this to open a given user's profile; the uin travels as a Long extra under
         * KEY_UIN, which getParam reads back.
         */
        fun openProfileActivity(context: Context, uin: Long) {
            val profileIntent = Intent(context, ProfileActivity::class.java)
            profileIntent.putExtra(KEY_UIN, uin)
            context.startActivity(profileIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity)
        val args = getParam()
        // The fragment is added only on first creation, because after a recreation the fragment
        // manager restores the existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.content,
                    MeTabFragment.newInstance(args)
                ).commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        setGestureInterceptTouchFlag(true, true)
    }

    private fun getParam(): Bundle {
        // 1.获取当前登录用户的uid
        val fromLoginUin = AccountUtil.LoginState.getUid()
        // 2.获取跳转该页面的外部传入的uin
        val uinFromExternal = intent?.extras?.get(KEY_UIN)
        val builder = StringOptimizer.obtainStringBuilder().append("uinFromExternal is ").append(uinFromExternal)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("ProfileActivity", builder.toString())

        // 3.(外部传入不为空，则取外部传入的uin，否则取进程维护的uin作为最终选用的uin)
        val finalUin = if (uinFromExternal.toString().isNotEmpty()) {
            // A missing extra also reaches here, since null.toString() yields the non-empty
            // "null".
            uinFromExternal.toString().toLongOrDefault(fromLoginUin)
        } else {
            // Reached only when the extra's string form is empty.
            intent?.getLongExtra(KEY_UIN, fromLoginUin) ?: fromLoginUin
        }
        // 4.将最终选用的uin传入fragment
        val args = Bundle()
        // The fragment receives the chosen uin under the same KEY_UIN key that the intent used.
        args.putLong(KEY_UIN, finalUin)
        return args
    }
}

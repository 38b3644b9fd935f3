/*
 * Hosts one debug fragment chosen by the integer extra "fragment_index": 101, 102 and 103 map to
 * three fragment classes. A missing extra or 0 closes the screen at once, and any other value
 * closes it with a toast. showContent creates the class by reflection, hands it the intent extras
 * as arguments and adds it over the content view. fragmentStack tracks the shown fragments so
 * onBackPressed can finish the activity once the last one is popped.
 */
package com.tencent.dorlevel.debug.doraemon

import android.os.Bundle
import com.didichuxing.doraemonkit.kit.core.BaseFragment
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.debug.doraemon.sysinfo.AppInfoFragment
import com.tencent.dorlevel.debug.doraemon.sysinfo.ConfigViewFragment
import com.tencent.dorlevel.debug.doraemon.sysinfo.ExtraKitFragment
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import java.util.ArrayDeque

class DoKitUniversalActivity : BaseActivity() {
    companion object {
        private const val TAG = "DoKitUniversalActivity"
    }
    /**
     * The newest fragment sits at the head; push in showContent and removeFirst in onBackPressed
     * keep it in step with the fragment back stack.
     */
    private val fragmentStack =
        ArrayDeque<BaseFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val extras = intent.extras
        // A null extras bundle and an absent key both give 0, which the branch below treats as
        // nothing to show.
        val index = extras?.getInt("fragment_index") ?: 0
        //根据类型展示不同的页
        if (index == 0) {
            finish()
        } else {
            var fragment: Class<out BaseFragment>? = null
            when (index) {
                101 -> {
                    fragment = AppInfoFragment::class.java
                }
                102 -> {
                    fragment = ConfigViewFragment::class.java
                }
                103 -> {
                    fragment = ExtraKitFragment::class.java
                }
                else -> {
                }
            }
            if (fragment == null) {
                finish()
                // finish() only schedules the close, so the toast still appears after it.
                ToastUtil2.show2(this, String.format("fragment index %s not found", index))
            } else {
                showContent(fragment, extras)
            }
        }
    }

    fun showContent(target: Class<out BaseFragment>) {
        showContent(target, null)
    }

    fun showContent(target: Class<out BaseFragment>, bundle: Bundle?) {
        try {
            // newInstance needs an accessible no-argument constructor; the two reflection failures
            // caught below are only logged and nothing is shown.
            val baseFragment = target.newInstance()
            if (bundle != null) {
                baseFragment.arguments = bundle
            }
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // apply runs on the transaction returned by add, so pushing onto fragmentStack and
            // adding the back-stack entry happen before the single commit.
            transaction.add(android.R.id.content, baseFragment).apply {
                fragmentStack.push(baseFragment)
                addToBackStack("")
            }
            transaction.commitAllowingStateLoss()
        } catch (e: InstantiationException) {
            LogUtil.error(TAG, e.toString())
        } catch (e: IllegalAccessException) {
            LogUtil.error(TAG, e.toString())
        }
    }

    override fun onBackPressed() {
        if (!fragmentStack.isEmpty()) {
            // Example: with one fragment shown, removing it empties the deque, so after super pops
            // that fragment the activity finishes instead of leaving an empty window.
            fragmentStack.removeFirst()
            super.onBackPressed()
            if (fragmentStack.isEmpty()) {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

}

/*
 * Hosts one given Fragment inside a FrameLayout that this module creates as its view. createView
 * builds the container and gives it the fragment_container id, and onPageCreateView then adds the
 * fragment to that id. Requests to scroll to the top and changes to the hidden state are passed on
 * to the fragment.
 */
package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.framework.ITopScrollable
import com.tencent.dorlevel.navigation.framework.protocol.IFrameworkPage

class SingleFragmentModule(
        context: Context,
        private val fragment: Fragment,
        private val parentFragment: Fragment?
) : AbstractViewModule(context),
        ITopScrollable,
        IFrameworkPage {


    private lateinit var container: FrameLayout

    override fun createView(context: Context, parentView: ViewGroup?): View {
        FrameLayout(context).apply {
            id = R.id.fragment_container
            container = this
        }
        return container
    }

    override fun onPageCreateView(view: View?) {
        parentFragment?.let {
            // A parent fragment takes priority, so the fragment is nested in its child manager. If
            // there is no parent and the context is not a FragmentActivity, no fragment is added.
            setFragment(it.childFragmentManager)
        } ?: kotlin.run {
            val activity = context as? FragmentActivity
            activity?.let {
                setFragment(it.supportFragmentManager)
            }
        }
    }

    override fun onBottomTabClick() {
        scrollToTop()
    }

    override fun scrollToTop() {
        (fragment as? ITopScrollable)?.scrollToTop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragment.onHiddenChanged(hidden)
    }

    private fun setFragment(manager: FragmentManager) {
        // commitAllowingStateLoss does not throw if the host state was already saved, but the
        // addition can then be lost when the state is restored.
        manager
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
    }
}

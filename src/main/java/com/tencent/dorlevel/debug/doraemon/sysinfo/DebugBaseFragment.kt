package com.tencent.dorlevel.debug.doraemon.sysinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A debug page: its layout is the one [onRequestLayout] names; [findViewById] looks in it.
 */
abstract class DebugBaseFragment : Fragment() {

    abstract fun onRequestLayout(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(onRequestLayout(), container, false)

    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)
}

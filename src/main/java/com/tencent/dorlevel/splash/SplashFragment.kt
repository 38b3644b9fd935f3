package com.tencent.dorlevel.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R

class SplashFragment : BaseFragment() {
    companion object {
        const val ARG_IMG = "img"

        /**
         * This sets no arguments, so a fragment made here keeps the layout's own image.
         */
        fun newInstance(): BaseFragment {
            return SplashFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return initView(inflater)
    }

    @SuppressLint("InflateParams")
    fun initView(inflater: LayoutInflater): View {
        // No parent is given, so the root's layout params are not applied; the lint suppression
        // covers this.
        val view = inflater.inflate(R.layout.layout_splash_fragment, null, false)
        val imgView = view.findViewById<ImageView>(R.id.showImg)
        // ARG_IMG must hold a drawable resource id; a missing key reads as 0.
        arguments?.run {
            imgView.setImageResource(getInt(ARG_IMG))
        }
        return view
    }

}

package com.tencent.dorlevel.download.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the download page's and the interactions page's tabs (fragment_interact.xml);
 * its callers use it as a plain [ViewPager].
 */
open class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)

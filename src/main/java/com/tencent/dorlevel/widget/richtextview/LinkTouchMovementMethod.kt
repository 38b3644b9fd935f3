package com.tencent.dorlevel.widget.richtextview

import android.text.method.LinkMovementMethod

/** The movement method of a text with clickable spans: a tap on a span runs its click. */
class LinkTouchMovementMethod : LinkMovementMethod() {
    companion object {
        private val sInstance by lazy { LinkTouchMovementMethod() }

        fun getInstance(): LinkTouchMovementMethod = sInstance
    }
}

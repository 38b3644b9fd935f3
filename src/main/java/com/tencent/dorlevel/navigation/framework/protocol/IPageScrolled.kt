/*
 * Single boolean query through which an implementer reports page-scrolled state.
 */
package com.tencent.dorlevel.navigation.framework.protocol

interface IPageScrolled {
    fun isPageScrolled(): Boolean
}

package com.tencent.dorlevel.splash.guide

/**
 * Told by the guide pages shown at launch: a page asks to move on ([nextPage], with what moved it:
 * [PAGE_NEXT] for the next page, [OPEN_NOCTCE_DIALOG] for the notice dialog first), or the whole
 * guide is done ([guideFinish]).
 */
interface GuideListener {
    fun guideFinish()

    fun nextPage(position: Int = PAGE_NEXT)

    companion object {
        const val PAGE_NEXT = 0
        const val OPEN_NOCTCE_DIALOG = 1
        const val EVENT_NEXT = PAGE_NEXT
        const val EVENT_PERMISSION = OPEN_NOCTCE_DIALOG
    }
}

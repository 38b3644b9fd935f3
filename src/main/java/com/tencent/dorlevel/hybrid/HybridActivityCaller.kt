package com.tencent.dorlevel.hybrid

/** A screen that shows web pages in a panel of its own (written from its caller, the gallery): what a page asks of it. */
interface HybridActivityCaller {
    /** The page asks to go back. */
    fun popBack()

    /** The page asks to open args' url. */
    fun openUrl(args: org.json.JSONObject)
}

package com.tencent.nijigen.hybrid.jsbridge

import android.net.Uri
import com.tencent.hybrid.api.HybridWebView
import org.json.JSONObject

/**
 * Runs the third JS bridge request handler with the captured arguments.
 */

internal class DoHandleRequestAction3(private val uri:Uri, private val plugin:ComicDataPlugin,
                                      private val hybridWebView: HybridWebView, private val args: JSONObject) : ()->Unit{
    /**
     * Lets the request run as a plain function; forwards the arguments captured at construction to
     * processRequest3.
     */
    override fun invoke() {
        execute()
    }

    fun execute() {
        plugin.processRequest3(hybridWebView, uri,args)
    }

}

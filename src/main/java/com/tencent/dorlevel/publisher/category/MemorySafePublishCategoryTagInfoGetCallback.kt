/*
 * Sends a category tag result to a HybridWebView by calling callFunction with the stored callback
 * and a JSON string. The view is held through a weak reference set by setHybridView. If
 * setHybridView has not been called yet, or the view has been collected, both onError and
 * onGetData do nothing.
 */
package com.tencent.dorlevel.publisher.category

import com.tencent.caster.lib.StringOptimizer
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONObject
import java.lang.ref.WeakReference

class MemorySafePublishCategoryTagInfoGetCallback(val callback: String) {

    companion object {
        private val ERROR_CODE_UNKNOWN = -1
        private val ERROR_CODE_SUCCESS = 0
    }

    private var hybridViewRef: WeakReference<HybridWebView>? = null;

    fun setHybridView(hybridWebView: HybridWebView) {
        hybridViewRef = WeakReference(hybridWebView)
    }

    /**
     * The code argument is not read, so every error sends {"result":-1}.
     */
    fun onError(code: Int) {
        doSomething {
            val errorData = JSONObject()
            errorData.put("result", ERROR_CODE_UNKNOWN)

            it.callFunction(callback, errorData.toString())
        }
    }



    fun onGetData(data: String) {
        doSomething {

            val resultData = JSONObject()
            resultData.put("result", ERROR_CODE_SUCCESS)
            // Because data is put as a String, the JSON holds tagList as an escaped string rather
            // than as a nested array or object.
            resultData.put("tagList", data)

            val result = resultData.toString()
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("result string is ")
                    .append(result)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug("MemorySafePublishCategoryTagInfoGetCallback", builder.toString())

            it.callFunction(callback, result)

        }
    }

    // 仅在视图仍存活时执行回调
    private fun doSomething(action: (HybridWebView) -> Unit) {
        hybridViewRef?.get()?.let {
            // The action runs only when canGoBack2() returns false; otherwise the result is
            // dropped and nothing is sent.
            if (!it.canGoBack2()) action(it)
        }
    }
}

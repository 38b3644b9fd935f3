/*
 * Hosts a Hippy JavaScript page inside a fragment. It reads a serialized HippyData from the
 * arguments, creates and initializes a HippyEngine, then loads the module's bundle and adds its
 * root view below a native title bar. startLoad picks the bundle source: an explicit path, or else
 * an installed local version followed by an update check, or else an error view with a retry
 * button. Update results come back through onResult. onResult loads a downloaded bundle only when
 * no local bundle was loaded. Every failure goes through degration, and bundle load timing is
 * handed to whichever performance callback is registered.
 */
package com.tencent.dorlevel.hippy

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.caster.lib.StringOptimizer
import com.tencent.mtt.hippy.HippyAPIProvider
import com.tencent.mtt.hippy.HippyEngine
import com.tencent.mtt.hippy.HippyRootView
import com.tencent.mtt.hippy.adapter.exception.HippyExceptionHandlerAdapter
import com.tencent.mtt.hippy.adapter.monitor.HippyEngineMonitorEvent
import com.tencent.mtt.hippy.common.HippyJsException
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.nijigen.R
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.hippy.adapter.NativeImageLoader
import com.tencent.dorlevel.hippy.update.HippyFileUtil
import com.tencent.dorlevel.hippy.update.HippyUpdateManager
import com.tencent.dorlevel.navigation.nativetitlebar.BaseNativeTitleBarInterface
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.widget.NativeErrorView
import org.jetbrains.anko.matchParent
import org.json.JSONObject

class HippyFragment : BaseFragment(), BoodoHippyViewController, HippyUpdateManager.UpdateListener{

    private var mHippyEngine :HippyEngine? = null
    private var mHippyView :HippyRootView? = null
    private var mContentView:RelativeLayout? = null
    /**
     * The host sets this fallback; degration invokes it after an empty module name, an engine init
     * error, a load exception, or a failed update with no local bundle.
     */
    var degrationFunction:(()->Unit)? = null
    /**
     * Version of the local bundle actually loaded. It stays 0 when none was, and both checkUpdate
     * and onResult read it to decide what to do.
     */
    private var mModuleVersion:Int = 0
    private var titleBar: BoodoBaseTitleBar? = null
    /**
     * True only while nativeErrorView is attached to mContentView, so the view is never added
     * twice and is removed only when shown.
     */
    private var isShowErrorView:Boolean = false
    private var nativeErrorView: NativeErrorView? = null
    private var hippyData:HippyData? = null
    /**
     * Sent as the last field of every success and failure report; onResult sets it to 1 once it
     * finds that no local bundle was loaded.
     */
    private var useLocalFileStatus = 0
    private var performanceDataCallback:BoodoHippyViewController.GetPerformanceDataCallback? = null
    /**
     * Set once load completion fills performanceData, so getPerformanceData can answer at once for
     * callers that register late.
     */
    private var performanceDataReady = false

    /**
     * Passed to the engine in initHippyEngine; it only logs JS and native exceptions (message plus
     * stack or caught flag) and never degrades the page.
     */
    private val mExceptionHandler = object : HippyExceptionHandlerAdapter {
        override fun handleJsException(exception: HippyJsException?) {
            var stringBuilder = StringOptimizer.obtainStringBuilder().append(exception?.message).append(" ").append(exception?.stack)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.instance.error("HippyFragment", stringBuilder.toString())
        }

        override fun handleNativeException(exception: Exception?, haveCaught: Boolean) {
            var stringBuilder = StringOptimizer.obtainStringBuilder().append("haveCaught is ").append(haveCaught).append(" ").append(exception?.message)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.instance.error("HippyFragment", stringBuilder.toString())
        }

        override fun handleBackgroundTracing(details: String?) {
            LogUtil.instance.debug("HippyFragment", details)
        }
    }

    private var mModuleName = ""

    /**
     * The title bar is the first child; the Hippy view and error view are later placed below
     * R.id.title_container. initData must run before initHippyEngine because the engine start
     * depends on mModuleName.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            mContentView = RelativeLayout(activity)
            titleBar = BoodoBaseTitleBar()
            titleBar?.init(this)
            mContentView?.addView(titleBar?.getTitleBarView())
        initData()
        initHippyEngine()
        return mContentView

    }

    private fun initData(){
        // A missing argument or one that is not a HippyData leaves hippyData null and mModuleName
        // empty, which makes initHippyEngine degrade instead of creating an engine.
        val data = arguments?.getSerializable("hippyData")
        hippyData = data as? HippyData
        mModuleName = hippyData?.moduleName ?: ""

    }

    private fun initHippyEngine(){
        if (mModuleName.isNullOrEmpty()){
            degration("mModuleName is empty")
        }else{
            // clickStart falls back to 0 when no start time was passed; hippyStart marks engine
            // creation.
            performanceData.clickStart = hippyData?.startTime ?: 0L
            performanceData.hippyStart = System.currentTimeMillis()
            var initParams = HippyEngine.EngineInitParams()
            initParams.context = (activity)
            initParams.debugBundleName = (hippyData?.debugJs ?: "")
            initParams.debugMode = hippyData?.isDebug ?: false
            initParams.imageLoader = (NativeImageLoader())
            initParams.enableLog = (false)
            initParams.coreJSAssetsPath = ("vendor.android.js")
            initParams.exceptionHandler = (mExceptionHandler)
            var list = ArrayList<HippyAPIProvider>()
            // The API provider receives this fragment so native modules can reach it as a
            // BoodoHippyViewController.
            list.add(HippyApiProvider(this))
            initParams.providers = (list)
            mHippyEngine = HippyEngine.create(initParams)
            // Initialization reports back asynchronously. In debug mode the status code is only
            // logged and the module loads with an empty file path. Otherwise status 0 starts the
            // normal load, and any other code degrades with the engine's message.
            mHippyEngine?.initEngine(object :HippyEngine.EngineListener{
                override fun onInitialized(statusCode: Int, msg: String?) {
                    if(hippyData?.isDebug == true){
                        var stringBuilder = StringOptimizer.obtainStringBuilder().append("isDebugMode and initEngine code is ").append(statusCode).append(" msg is ").append(msg)
                        StringOptimizer.recycleStringBuilder(stringBuilder)
                        LogUtil.instance.debug("HippyFragment", stringBuilder.toString())
                        loadModule("")
                    }else if (statusCode == 0){
                        startLoad()
                    }else{
                        var stringBuilder = StringOptimizer.obtainStringBuilder().append("initHippy error ").append(msg)
                        StringOptimizer.recycleStringBuilder(stringBuilder)
                        degration(stringBuilder.toString())
                    }


                }
            })
        }

    }
    /**
     * Only the first call while hidden adds the view; later calls do nothing until
     * removeErrorView, so the error type is not changed while shown. startLoad passes 1 when the
     * network is unavailable.
     */
    private fun showErrorView(errorType:Int){
        if (!isShowErrorView){
            initNativeErrorView()
            nativeErrorView?.let {
                it.setErrorType(errorType)
                mContentView?.let { parentView->
                    parentView.addView(it, RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                        addRule(RelativeLayout.BELOW, R.id.title_container)
                    })
                }
                isShowErrorView = true
            }

        }

    }
    /**
     * The error view is created once and reused. When the fragment has no activity it stays null
     * and showErrorView adds nothing. Its refresh button reruns startLoad.
     */
    private fun initNativeErrorView(){
        val context = activity
        if (nativeErrorView == null && context != null) {

            nativeErrorView = NativeErrorView(context).apply {
                setOnStateListener(object : NativeErrorView.OnStateChangeListener {
                    override fun onLoginSuccess() {
                    }

                    override fun onLoginFailure() {
                    }

                    override fun onRefreshClick() {
                        startLoad()
                    }
                })
            }

        }
    }
    private fun removeErrorView(){
        if (isShowErrorView){
            nativeErrorView?.let {
                mContentView?.removeView(it)
                isShowErrorView = false
            }
        }
    }
    /**
     * Precedence example: with a modulePath set, that file loads directly with no network check or
     * update check. Otherwise, with the network up, local version 3 whose index file exists sets
     * mModuleVersion to 3, loads it, then checks for updates with 3. With no usable local file
     * nothing loads yet; the update check runs with 0 and onResult loads the download.
     */
    private fun startLoad(){
        var mFilePath = hippyData?.modulePath
        if (!mFilePath.isNullOrEmpty()){
            loadModule(mFilePath ?: "")
        }else if (NetworkUtil.isNetworkAvailable()){
            // Clears an error view left from a previous offline attempt before retrying.
            removeErrorView()
            var version = HippyUpdateManager.getLocalVersion(mModuleName)
            // -1 means no installed version; mModuleVersion then stays 0, which onResult
            // relies on.
            if (version != -1){
                var file = HippyFileUtil.getModuleIndex(mModuleName, version)
                if (file.exists()){
                    mModuleVersion = version
                    loadModule(file.absolutePath)
                }
            }
            checkUpdate()
        }else{
            showErrorView(1)
        }
    }
    /**
     * The JS side receives a "cookie" string and, when present, the custom "params" object
     * converted to a nested map.
     */
    private fun loadModule(jsFilePath: String){
        try {
            var loadParams = HippyEngine.ModuleLoadParams()
            loadParams.componentName = (mModuleName)
            loadParams.jsFilePath = (jsFilePath)
            loadParams.context = (activity)
            var params = HippyMap()
            params.pushString("cookie", HippyCookieManager.getHippyCookie())
            hippyData?.let {
                val param = it.params
                // Custom params must be JSON text. Malformed text throws, and the catch below
                // degrades the page, so no view is added and no success report is sent.
                if (param != null && !TextUtils.isEmpty(param)){
                    var customerHippyMap = HippyMap()
                    customerHippyMap.pushJSONObject(JSONObject(param))
                    params.pushMap("params", customerHippyMap)
                }
            }


            loadParams.jsParams = (params)
            // The root view is returned at once; the listener later takes start times and
            // durations from the bundle load and run monitor events. Example: a load event from
            // 1000 to 1250 gives loadJsBundle 1000 and loadJsBundleDuration 250.
            mHippyView = mHippyEngine?.loadModule(loadParams, null, object:HippyRootView.OnLoadCompleteListener{
                override fun onLoadComplete(resultCode: Int, loadEvents: MutableList<HippyEngineMonitorEvent>) {
                    loadEvents.find { it.eventName == HippyEngineMonitorEvent.MODULE_LOAD_EVENT_LOAD_BUNDLE }?.let {
                        performanceData.loadJsBundle = it.startTime
                        performanceData.loadJsBundleDuration = it.endTime - it.startTime
                    }
                    loadEvents.find { it.eventName == HippyEngineMonitorEvent.MODULE_LOAD_EVENT_RUN_BUNDLE }?.let {
                        performanceData.executeJsBundle = it.startTime
                        performanceData.executeJsBundleDuration = it.endTime - it.startTime
                    }
                    // The flag is set before notifying so that a callback registered after this
                    // point still receives the data through getPerformanceData.
                    performanceDataReady = true
                    performanceDataCallback?.onGetPerformanceData(performanceData)

                }

            })
            mContentView?.addView(mHippyView, RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                addRule(RelativeLayout.BELOW, R.id.title_container)
            })
            // Success report with status "0"; it is sent right after the view is added, before
            // load completion.
            ReportManager2.instance.report("hippy", "tech", "0", "",  useLocalFileStatus.toString())
        }catch (t:Throwable){
            var stringBuilder = StringOptimizer.obtainStringBuilder().append(mModuleName)
                    .append(" loadModule error ").append(t)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            degration(stringBuilder.toString())
        }

    }
    /**
     * Only when isNeedUpdate allows it is the check started with this fragment as listener;
     * without it onResult is not triggered from here.
     */
    private fun checkUpdate(){
        if(HippyUpdateManager.isNeedUpdate(mModuleName)){
            HippyUpdateManager.checkUpdate(mModuleName,mModuleVersion, this)
            var stringBuilder = StringOptimizer.obtainStringBuilder().append(mModuleName).append(" need checkUpdate")
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.instance.debug("HippyFragment", stringBuilder.toString())
        }else{
            var stringBuilder = StringOptimizer.obtainStringBuilder().append(mModuleName).append(" not checkUpdate")
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.instance.debug("HippyFragment", stringBuilder.toString())
        }

    }


    fun getPageId(): String {
        return ""
    }

    /**
     * Success with a non-empty path and no local bundle loaded appends the bundle file name.
     * Example: "/m/5" becomes "/m/5/index.android.jsbundle". When a local bundle already runs, the
     * download is not loaded now. A failed update is logged and degrades only if nothing local was
     * loaded.
     */
    override fun onResult(updateStatus: Int, msg: String, filePath: String) {
        if (updateStatus == 0 ){
            if (!TextUtils.isEmpty(filePath)) {
                if(mModuleVersion <= 0){//没有可用的本地文件，就去使用下载的最新的文件
                    var stringBuilder = StringOptimizer.obtainStringBuilder().append(mModuleName).append(" update success and not have local file")
                    StringOptimizer.recycleStringBuilder(stringBuilder)
                    LogUtil.instance.debug("HippyFragment", stringBuilder.toString())
                    useLocalFileStatus = 1
                    var index = StringOptimizer.obtainStringBuilder().append(filePath).append("/index.android.jsbundle")
                    StringOptimizer.recycleStringBuilder(index)
                    loadModule(index.toString())
                }
            }
        }else{
            var stringBuilder = StringOptimizer.obtainStringBuilder().append(mModuleName).append(" update error ").append(msg)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.instance.error("HippyFragment", stringBuilder.toString())
            if(mModuleVersion <= 0){
                useLocalFileStatus = 1
                stringBuilder = StringOptimizer.obtainStringBuilder().append(mModuleName).append(" update error and not have local file")
                StringOptimizer.recycleStringBuilder(stringBuilder)
                degration(stringBuilder.toString())
            }
        }
    }

    override fun getTitleBar(): BaseNativeTitleBarInterface? {
        return titleBar
    }

    override fun getViewContext(): Context? {
        return activity
    }

    /**
     * The callback is stored for load completion and is also called immediately if data is already
     * ready. Either way it is called once per load.
     */
    override fun getPerformanceData(callback: BoodoHippyViewController.GetPerformanceDataCallback) {
        performanceDataCallback = callback
        if (performanceDataReady) {
            callback.onGetPerformanceData(performanceData)
        }
    }

    /**
     * Order is log, then the host fallback, then a failure report with status "1" carrying the
     * message.
     */
    private fun degration(str:String){
        LogUtil.instance.error("HippyFragment", str)
        degrationFunction?.invoke()

        ReportManager2.instance.report("hippy", "tech", "1", str, useLocalFileStatus.toString())
    }

    companion object{
    }

    /**
     * Initialized during construction, so it exists before onCreateView and any listener writes to
     * it.
     */
    private val performanceData = HippyPerformanceData()

    /**
     * The module view is destroyed before the engine. Both calls are skipped when no engine was
     * created, as with an empty module name.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHippyEngine?.destroyModule(mHippyView)
        mHippyEngine?.destroyEngine()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

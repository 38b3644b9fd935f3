/*
 * Sets login-key cookies on a hybrid view and reports to JS whether an asynchronous cookie setup
 * has finished. handleEvent routes event 11 to optimizedGetKey, which either runs getKey inline
 * or, for URLs containing async_cookie=1, posts getKey to the thread manager. In the posted case
 * it clears mIsAsyncSetCookieDone until onPostPluginAsyncTask sets it again. The last info map is
 * kept in mCurInfo so a successful login can repeat the key step, and logout clears the view's
 * login and notifies its cookie listener.
 */
package com.tencent.hybrid.plugin.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.cookie.ILogin;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.interfaces.LogInterface;
import com.tencent.hybrid.interfaces.ThreadInterface;
import com.tencent.hybrid.plugin.handler.JsApiParseResult;
import com.tencent.hybrid.plugin.handler.JsBridgeParseResult;
import com.tencent.hybrid.util.NetUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助{@link IHybridView IHybridView}获得登录态key的过程
 * 异步设置cookie的支持
 */
public class GetKeyPlugin extends WebUiPlugin implements ILogin {

    private static final String BUSINESS_NAME = "Cookie";
    
    private static final String TAG = "GetKeyPlugin";
    
    public static final String ALLOW_ASYNC_SETCOOKIE = "async_cookie=1";
    
    public final static String EXTRA_IGNORE_LOGIN_WEB = "ignoreLoginWeb";
    public final static String  EXTRA_AVOID_LOGIN_WEB = "avoidLoginWeb";

    /**
     * Starts true, so a JS query made before any async setup reports done; only the async branch
     * of optimizedGetKey clears it.
     */
    private boolean mIsAsyncSetCookieDone = true;

    private long mSetCookieStartTime = 0;

    /**
     * Set by each key step that passes the view and URL check, and replayed by onLoginFinished.
     */
    private Map<String,Object> mCurInfo;

    private LogInterface mLog = HybridSdk.logger();

    private ThreadInterface mThread = HybridSdk.threadManager();

    @Override
    protected void onWebViewCreated(IHybridView webView) {
        super.onWebViewCreated(webView);
    }

    /**
     * 解决WebView是否支持getKey，明确webView，url，info
     * 会有异步和手动传info的情况
     */
    private boolean optimizedGetKey(IHybridView webView, final String finalUrl, final Map<String,Object> finalInfo){
        // Returns false on every path, so handleEvent never reports event 11 as intercepted.
        if(webView != null && !TextUtils.isEmpty(finalUrl)) {
            mCurInfo = finalInfo;
            mSetCookieStartTime = System.currentTimeMillis();
            // Plain substring test: for example, page?id=3&async_cookie=1 takes the async branch,
            // and its cost is later logged by onPostPluginAsyncTask from the start time set above.
            if(finalUrl.contains(ALLOW_ASYNC_SETCOOKIE)) {
                mIsAsyncSetCookieDone = false;
                mLog.d(TAG,"async set cookie start");
                mThread.postImmediately(new Runnable() {
                    @Override
                    public void run() {
                        getKey(webView,finalUrl,finalInfo);
                    }
                });
            }else {
                mLog.d(TAG,"sync set cookie start");
                getKey(webView,finalUrl, finalInfo);
                mLog.d(TAG,"sync set cookie done, cost="+(System.currentTimeMillis()-mSetCookieStartTime));

            }
        }else{
            mLog.e(TAG,"optimizedGetKey error , because of webView is Null");
        }
        return false;
    }

    private boolean getKey(IHybridView webView,String url,Map<String,Object> info){
        if(webView != null && !TextUtils.isEmpty(url)) {
        	Activity activity = (webView.getRealContext() instanceof Activity) ? (Activity) webView.getRealContext() : null;
            if (activity != null && !activity.isFinishing()) {
                Intent intent = activity.getIntent();
                // Read from the hosting activity's intent, so the flag aborts every key step in
                // that activity; the same intent is handed to webView.getKey.
                boolean ignoreLoginWeb = intent.getBooleanExtra(EXTRA_IGNORE_LOGIN_WEB,false);
				if(ignoreLoginWeb){
                    mLog.d(TAG,url + " ignore login state, set key cookie abort");
                    return false;
                }
                webView.getKey(webView, url, info,intent);
                // The listener hears only of key steps that reached webView.getKey.
                if(webView.getCookieChangedListener() != null){
                    webView.getCookieChangedListener().onCookieChange(webView,url);
                }
            } else {
                mLog.w(TAG,"Warn: GetKeyPlugin can't get activity instance!");
            }
        }else{
            mLog.w(TAG,"getKey error , webView is null");
        }
        return false;
    }

    @Override
    public boolean handleEvent(IHybridView webView, String url, int type, Map<String, Object> data) {
        boolean interceptEvent = false;
        // 11: 加载时设置cookie, 14: 登录完成, 15: 登出
        if(type== 11){
            interceptEvent = optimizedGetKey(webView, url, data);
       }
       else if(type == 14){
    	   // Requires data to hold an Integer under result; null data or a missing key makes the
    	   // unboxing throw.
    	   int result = (Integer)data.get("result");
            onLoginFinished(webView,result);
            interceptEvent = true;
       }else if(type == 15){
            onLogout(webView);
            interceptEvent = true;
       }
       return interceptEvent;
    }
    @Override
    protected void onPostPluginAsyncTask() {
        mLog.d(TAG,"async set cookie done, cost="+(System.currentTimeMillis()-mSetCookieStartTime));
        mIsAsyncSetCookieDone = true;
    }

    @Override
    protected void doHandleJsRequest(IHybridView webView, JsApiParseResult data) {

    	if (webView == null) {
            mLog.w(TAG,"handleJsRequest error, webView is null");
            return;
        }
    	if(data instanceof JsBridgeParseResult){
    		handleJsBridgeResult(webView,(JsBridgeParseResult)data);
    	}
    }

    private boolean handleJsBridgeResult(IHybridView webView, JsBridgeParseResult data){
    	 String businessName = data.businessName;
         String methodName = data.methodName;
         String[] args = data.args;
         String url = data.url;
         mLog.d(TAG,"handleJsRequest, url=" + NetUtil.maskSecrets(url));
         // Any method name in the Cookie namespace is answered the same way, with the async
         // status.
         if(BUSINESS_NAME.equals(businessName) && url != null && methodName != null) {
        	 String callback;
			try {
				// args[0] must be a JSON object string. Empty or null args throw, land in the
				// generic catch and return false without calling JS, and a missing callback key
				// gives an empty name.
				JSONObject jsonObject = new JSONObject(args[0]);
				callback = jsonObject.has("callback") ? jsonObject.getString("callback") : "";
			} catch (JSONException e) {
				mLog.e(TAG,"on JS query async cookie setting status exception:"+e.getMessage());
				return false;
			}catch (Exception e) {
				mLog.e(TAG,"on JS query async cookie setting status exception:"+e.getMessage());
				return false;
			}
                 // callJs is given "false" while a posted getKey has not been marked done, and
                 // "true" otherwise.
                 callJs(webView, callback,mIsAsyncSetCookieDone ? "true":"false");
                mLog.d(TAG,"on JS query async cookie setting status:"+mIsAsyncSetCookieDone);
                return true;
         }
         return false;
    }

    @Override
    public String getBusinessName() {
        return BUSINESS_NAME;
    }

    @Override
    public void onLoginFinished(IHybridView webView, int result) {
        // Only a result of 0, a non-empty current URL and saved info repeat the key step, and it
        // uses the view's current URL, which may differ from the one first loaded.
        if (result == 0 && !TextUtils.isEmpty(webView.getUrl()) && mCurInfo!=null) {
            optimizedGetKey(webView, webView.getUrl(), mCurInfo);
        }
    }

    @Override
    public void onLogout(IHybridView webView) {
        // Null views are skipped; otherwise the view's logout runs before the listener is told
        // that cookies changed for the current URL.
        if (webView != null) {
            webView.logout();
            if(webView.getCookieChangedListener() != null){
                webView.getCookieChangedListener().onCookieChange(webView,webView.getUrl());
            }
        }
    }

}

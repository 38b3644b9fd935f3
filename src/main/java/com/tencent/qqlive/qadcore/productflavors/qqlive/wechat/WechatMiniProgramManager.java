/*
 * Launches and preloads WeChat mini programs and mini games for ad actions through the WeChat open
 * SDK, either directly or after the user confirms a dialog. The dialog methods build Allow and
 * Cancel listeners, show the dialog through the app's service handler or fall back to an
 * AlertDialog, and on Allow call the matching direct launch method. Each launch method checks that
 * WeChat is installed and supports the API, builds a WXLaunchMiniProgram request with an
 * env-mapped type and a JSON extData holding token and trace data, and sends it. The one shared
 * instance keeps the latest launch callback in a field; handleIntent later passes the WeChat
 * launch response to that callback and then clears it. The preload overloads unwrap ad action
 * objects down to name, path, token and trace data, then send a WXPreloadMiniProgram request when
 * config and token allow it.
 */
package com.tencent.qqlive.qadcore.productflavors.qqlive.wechat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXPreloadMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.qqlive.ona.protocol.jce.AdActionItem;
import com.tencent.qqlive.ona.protocol.jce.AdOpenMiniProgramItem;
import com.tencent.qqlive.protocol.pb.AdAction;
import com.tencent.qqlive.qadconfig.adInfo.QAdAppConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.wechatcommon.OpenMiniGameDialogListener;
import com.tencent.qqlive.qadcore.wechatcommon.OpenMiniProgramDialogListener;
import com.tencent.qqlive.qadreport.adaction.jceconverter.JCEConvertManager;
import com.tencent.qqlive.qadreport.adaction.minigameaction.QADMiniGameActionHandler;
import com.tencent.qqlive.qadreport.adaction.miniprogramaction.QADMiniProgramActionHandler;
import com.tencent.qqlive.qadutils.QAdLog;

import org.json.JSONObject;

/**
 * 用MiniProgram的概念，兼容MiniProgram和MiniGame
 *
 * Wechat MiniProgram Manager
 */
public class WechatMiniProgramManager {

    private static final String TAG = "WechatMiniProgramManager";

    /**
     * 打开小程序
     */
    public static final int TYPE_MINIPROGRAM = 102;
    /**
     * 打开小游戏
     */
    public static final int TYPE_MINIGAME = 104;


    /**
     * Returns the one shared instance. The pending launch callback lives on it, so every caller of
     * the launch methods and handleIntent works against the same stored callback.
     */
    public static WechatMiniProgramManager getInstance() {
        return WechatMiniProgramManagerHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this nested class is first loaded, which happens
     * on the first getInstance call, and class initialization runs only once even with concurrent
     * callers.
     */
    private static class WechatMiniProgramManagerHolder {
        private static WechatMiniProgramManager INSTANCE = new WechatMiniProgramManager();
    }

    /**
     * Private, so the holder's single instance is the only one and the callback field is never
     * split across objects.
     */
    private WechatMiniProgramManager() {

    }

    /**
     * 用户交互式打开小程序
     *
     * @param context     上下文
     * @param userName    小程序原始 id
     * @param path        拉起小程序页面的可带参路径，不填默认拉起小程序首页
     * @param token       token
     * @param adTraceData adTraceData
     * @param env         启动小程序和小游戏的环境，0为正式版，1为测试版
     * @param listener    对话框交互回调
     */
    public Dialog openMiniProgramWithDialog(final Context context, final String userName, final String path, final String token,
                                            final String adTraceData, final int env, final OpenMiniProgramDialogListener listener) {
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
              .append("openMiniProgramWithDialog, context: ")
              .append(context).append(", userName: ")
              .append(userName).append(", path: ")
              .append(path).append(", token: ")
              .append(token).append(", adTraceData: ")
              .append(adTraceData).append(", env: ")
              .append(env).append(", listener: ")
              .append(listener);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        // With no context there is nothing to attach a dialog to. The method returns null before
        // any listener is built, so no listener callback fires.
        if (context == null) {
            return null;
        }

        Dialog dialog = null;

        // Allow handler. Nothing happens unless a listener was given. It reports the confirm
        // first. When the token passed in is null or empty, it takes both token and trace data
        // from the listener's result info if that is non-null, so values that were only known
        // after the dialog was built can still be used. The launch outcome then goes back through
        // onOpenMiniProgramResult.
        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onComfirm();
                    String tmpToken = token;
                    String tmpAdTraceData = adTraceData;
                    if (TextUtils.isEmpty(token)) {
                        QADMiniProgramActionHandler.ResultInfo result = listener.getResultInfo();
                        if (result != null) {
                            tmpToken = result.token;
                            tmpAdTraceData = result.adTraceData;
                        }
                    }
                    // A fresh base callback is passed, so WeChat's launch response is only logged.
                    // The call also replaces any callback still pending on the shared instance.
                    boolean isOk = WechatMiniProgramManager.getInstance().openMiniProgram(userName, path, tmpToken, tmpAdTraceData, env, new LaunchMiniProgramCallback());
                    listener.onOpenMiniProgramResult(isOk);
                }
            }
        };
        // The Cancel button and a back-press cancel, through cancelListener below, both end in the
        // same onCancel, so the listener cannot tell them apart.
        final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };
        final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };

        final QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
        // Picks the window owner. It uses the given context if that is an Activity. Otherwise it
        // uses the service handler's top activity, or the original context when there is no
        // handler. A non-Activity result skips the custom dialog and goes straight to the
        // fallback.
        final Context topActivity = (context != null && context instanceof Activity) ? context
          : (serviceHandler != null ? serviceHandler.getTopActivity() : context);
        // The app's own dialog is tried first, and only when both a handler and an Activity exist.
        // If showCustomDialog returns null, the code falls through to the built-in dialog below.
        if (topActivity instanceof Activity && serviceHandler != null) {
            dialog = serviceHandler.showCustomDialog(
              (Activity) topActivity,
              String.format("即将离开%s\n打开\"微信小程序\"", AdCoreUtils.getAppName(topActivity)),
              "允许",
              positiveListener,
              "取消",
              negativeListener,
              cancelListener);
        }

        // Fallback AlertDialog built and shown in one chain. Any Throwable while building or
        // showing it, such as one caused by a null top activity, is logged, and the method then
        // returns null.
        if (dialog == null) {
            // 如果没有让App去渲染对话框，那么就自己渲染
            try {
                dialog = new AlertDialog.Builder(topActivity)
                        .setMessage(String.format("即将离开%s\n打开\"微信小程序\"", AdCoreUtils.getAppName(topActivity)))
                        .setPositiveButton("允许", positiveListener)
                        .setNegativeButton("取消", negativeListener)
                        .setOnCancelListener(cancelListener)
                        .show();

                // 显示文字居中
                TextView tv = (TextView) dialog.findViewById(android.R.id.message);
                // findViewById can return null for the platform message id. In that case centering
                // is skipped and the dialog still shows.
                if (tv != null) {
                    tv.setGravity(Gravity.CENTER);
                }
                // Touches outside the dialog do not dismiss it. A back press still cancels it and
                // reaches cancelListener, which reports onCancel.
                dialog.setCanceledOnTouchOutside(false);
            } catch (Throwable e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("openMiniProgramWithDialog, create dialog error.")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.e(TAG, builder.toString());
            }
        }

        // Returned so the caller can hold or dismiss the dialog. It is null when neither the
        // custom nor the fallback dialog could be shown.
        return dialog;
    }



    /**
     * 非交互式打开小程序
     *
     * @param userName                  小程序原始 id
     * @param path                      拉起小程序页面的可带参路径，不填默认拉起小程序首页
     * @param token                     token
     * @param adTraceData               adTraceData
     * @param env                       启动小程序的环境，0为正式版，1为测试版
     * @param launchMiniProgramCallback 拉起小程序之后微信外部的交互回调
     */
    public boolean openMiniProgram(String userName, String path, String token, String adTraceData, int env,
                                   LaunchMiniProgramCallback launchMiniProgramCallback) {
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMiniProgram, userName: ")
                    .append(userName).append(", path: ").append(path)
                    .append(", token: ").append(token)
                    .append(", adTraceData: ").append(adTraceData)
                    .append(", env: ").append(env);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        // Early failures call the callback at once with a synthetic response: errCode -136 with
        // the not-installed message here, and -137 with the unsupported message below. The
        // callback is not stored as pending on these paths, so handleIntent never delivers to it.
        if (!WechatManager.getInstance().isWeixinInstalled()) {
            if (launchMiniProgramCallback != null) {
                WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
                resp.errCode = -136;
                resp.errStr = "Weixin is not installed.";
                launchMiniProgramCallback.onCallback(resp);
            }
            return false;
        }

        if (!WechatManager.getInstance().isWXAppSupportAPI()) {
            if (launchMiniProgramCallback != null) {
                WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
                resp.errCode = -137;
                resp.errStr = "Weixin api is not supported.";
                launchMiniProgramCallback.onCallback(resp);
            }
            return false;
        }

        // Stored only after both checks pass. A later launch overwrites it, and handleIntent
        // clears it after delivering one launch response.
        this.launchMiniProgramCallback = launchMiniProgramCallback;

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        // An empty or null path leaves req.path unset. Per the parameter doc, that opens the mini
        // program's home page.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;  // 拉起小程序页面的可带参路径
        }
        int miniprogramType = 0; // 可选打开开发版，体验版和正式版
        // 0:正式版  1:开发版  2:体验版
        switch (env) {
            case 1:
                miniprogramType = 1;
                break;
            case 2:
                miniprogramType = 2;
                break;
            default:
                miniprogramType = 0;
        }

        // 小程序尝试读取的扩展字段
        if (!TextUtils.isEmpty(token) || !TextUtils.isEmpty(adTraceData)) {
            try {
                JSONObject json = new JSONObject();
                json.put("pathType", 2);
                JSONObject invokeData = new JSONObject();
                invokeData.put("ad_trace_data", adTraceData);
                invokeData.put("token", token);
                json.put("invokeData", invokeData);
                req.extData = json.toString();
                {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMiniProgram, make extData json success: ")
                            .append(req.extData);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());
                }
            } catch (Exception e) {
                // A JSON failure only drops extData. The launch request is still sent without it.
                QAdLog.w(TAG, "openMiniProgram, make extData json failed!");
            }
        }

        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMiniProgram, miniprogramType: ")
                    .append(miniprogramType);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        req.miniprogramType = miniprogramType; // 可选打开开发版，体验版和正式版
        // The result says only whether the SDK accepted the request, not whether the launch
        // worked. The launch result arrives later through handleIntent. A null API object or any
        // exception from sendReq yields false.
        IWXAPI api = WechatManager.getInstance().getWxApi();
        try {
            return api != null && api.sendReq(req);
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("sendReq error, msg=")
                    .append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
            return false;
        }
    }

    /**
     * 用户交互式打开小游戏
     *
     * @param context     上下文
     * @param userName    小游戏原始 id
     * @param path        拉起小游戏页面的可带参路径，不填默认拉起小程序首页
     * @param token       token
     * @param adTraceData adTraceData
     * @param env         启动小游戏的环境，0为正式版，1为测试版
     * @param listener    对话框交互回调
     */
    public Dialog openMiniGameWithDialog(final Context context, final String userName, final String path, final String token,
                                            final String adTraceData, final int env, final OpenMiniGameDialogListener listener) {
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
              .append("openMiniGameWithDialog, context: ")
              .append(context).append(", userName: ")
              .append(userName).append(", path: ")
              .append(path).append(", token: ")
              .append(token).append(", adTraceData: ")
              .append(adTraceData).append(", env: ")
              .append(env).append(", listener: ")
              .append(listener);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        // Same flow as openMiniProgramWithDialog. The differences are the game wording in the
        // message, the OpenMiniGameDialogListener type, and the call to openMiniGame on Allow.
        if (context == null) {
            return null;
        }

        Dialog dialog = null;

        // On Allow, the confirm is reported first. An empty token and its trace data are swapped
        // for the listener's result info when it is non-null. The launch result is then reported
        // through onOpenMiniGameResult. With a null listener, Allow does nothing.
        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onComfirm();
                    String tmpToken = token;
                    String tmpAdTraceData = adTraceData;
                    if (TextUtils.isEmpty(token)) {
                        QADMiniGameActionHandler.ResultInfo result = listener.getResultInfo();
                        if (result != null) {
                            tmpToken = result.token;
                            tmpAdTraceData = result.adTraceData;
                        }
                    }
                    // A plain base callback again, so the response is only logged. Any earlier
                    // pending callback on the shared instance is replaced.
                    boolean isOk = WechatMiniProgramManager.getInstance().openMiniGame(userName, path, tmpToken, tmpAdTraceData, env, new LaunchMiniProgramCallback());
                    listener.onOpenMiniGameResult(isOk);
                }
            }
        };
        // The button cancel and the back-press cancel below both report onCancel, with no way to
        // tell which one happened.
        final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };
        final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };

        final QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
        // Same Activity resolution as the mini program dialog: an Activity context first, then the
        // handler's top activity, then the original context.
        final Context topActivity = (context != null && context instanceof Activity) ? context
          : (serviceHandler != null ? serviceHandler.getTopActivity() : context);
        if (topActivity instanceof Activity && serviceHandler != null) {
            dialog = serviceHandler.showCustomDialog(
              (Activity) topActivity,
              String.format("即将离开%s\n进入\"微信小游戏\"", AdCoreUtils.getAppName(topActivity)),
              "允许",
              positiveListener,
              "取消",
              negativeListener,
              cancelListener);
        }

        // Fallback dialog for when the app's handler showed nothing. Any Throwable is caught and
        // logged, and the method then returns null.
        if (dialog == null) {
            // 如果没有让App去渲染对话框，那么就自己渲染
            try {
                dialog = new AlertDialog.Builder(topActivity)
                        .setMessage(String.format("即将离开%s\n进入\"微信小游戏\"", AdCoreUtils.getAppName(topActivity)))
                        .setPositiveButton("允许", positiveListener)
                        .setNegativeButton("取消", negativeListener)
                        .setOnCancelListener(cancelListener)
                        .show();

                // 显示文字居中
                TextView tv = (TextView) dialog.findViewById(android.R.id.message);
                if (tv != null) {
                    tv.setGravity(Gravity.CENTER);
                }
                // Outside touches are ignored. A back press still cancels the dialog and reaches
                // cancelListener.
                dialog.setCanceledOnTouchOutside(false);
            } catch (Throwable e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("openMiniProgramWithDialog, create dialog error.")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.e(TAG, builder.toString());
            }
        }

        return dialog;
    }

    /**
     * 非交互式打开小游戏
     *
     * @param userName                  小游戏原始 id
     * @param path                      拉起小游戏页面的可带参路径，不填默认拉起小程序首页
     * @param token                     token
     * @param adTraceData               adTraceData
     * @param env                       启动小游戏的环境，0为正式版，1为测试版
     * @param launchMiniProgramCallback 拉起小程序之后微信外部的交互回调
     */
    public boolean openMiniGame(String userName, String path, String token, String adTraceData, int env,
                                   LaunchMiniProgramCallback launchMiniProgramCallback) {
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMiniGame, userName: ")
                    .append(userName).append(", path: ").append(path)
                    .append(", token: ").append(token)
                    .append(", adTraceData: ").append(adTraceData)
                    .append(", env: ").append(env);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        // Same pre-checks and synthetic callback responses as openMiniProgram. The callback is not
        // stored on these paths, so it fires exactly once, right here.
        if (!WechatManager.getInstance().isWeixinInstalled()) {
            if (launchMiniProgramCallback != null) {
                WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
                resp.errCode = -136;
                resp.errStr = "Weixin is not installed.";
                launchMiniProgramCallback.onCallback(resp);
            }
            return false;
        }

        if (!WechatManager.getInstance().isWXAppSupportAPI()) {
            if (launchMiniProgramCallback != null) {
                WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
                resp.errCode = -137;
                resp.errStr = "Weixin api is not supported.";
                launchMiniProgramCallback.onCallback(resp);
            }
            return false;
        }

        // Becomes the pending callback. handleIntent delivers the next launch response to it once.
        this.launchMiniProgramCallback = launchMiniProgramCallback;

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;  // 拉起小程序页面的可带参路径
        }
        int miniprogramType = 0; // 可选打开开发版，体验版和正式版
        // 0:正式版  1:开发版  2:体验版
        switch (env) {
            case 1:
                miniprogramType = 1;
                break;
            case 2:
                miniprogramType = 2;
                break;
            default:
                miniprogramType = 0;
        }

        // Unlike openMiniProgram, extData is always built here, even when token and adTraceData
        // are both empty. With both null, invokeData is an empty object, but pathType 2 is still
        // sent.
        boolean ret = false;
        // 小程序尝试读取的扩展字段
        try {
            JSONObject json = new JSONObject();
            json.put("pathType", 2);
            JSONObject invokeData = new JSONObject();
            invokeData.put("ad_trace_data", adTraceData);
            invokeData.put("token", token);
            json.put("invokeData", invokeData);
            req.extData = json.toString();
            {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMiniGame, make extData json success: ")
                        .append(req.extData);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }

            {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMiniGame, miniprogramType: ")
                        .append(miniprogramType);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }

            // Setting the type and sending both sit inside the try. So any exception from the JSON
            // work, from the API lookup or from sendReq is logged, and the false initial value is
            // returned.
            req.miniprogramType = miniprogramType; // 可选打开开发版，体验版和正式版
            ret = WechatManager.getInstance().getWxApi().sendReq(req);
        } catch (Exception e) {
            QAdLog.w(TAG, e, "openMiniGame failed!");
        }
        return ret;
    }

    /**
     * 预加载小游戏或小程序
     * @param type 0x66小程序、0x68小游戏
     */
    public boolean preloadMiniProgramAndGame(int type, AdActionItem amsAdActionItem, int env) {
        // Dispatches on type. 102 (0x66 in the doc) preloads the item's adOpenMiniProgram, and 104
        // (0x68) preloads adOpenMiniGame. A null action item or any other type returns false
        // without logging.
        boolean ret = false;
        if (amsAdActionItem != null) {
            if (type == TYPE_MINIPROGRAM) {
                ret = preloadMiniProgramAndGame(amsAdActionItem.adOpenMiniProgram, env);
            } else if (type == TYPE_MINIGAME) {
                ret = preloadMiniProgramAndGame(amsAdActionItem.adOpenMiniGame, env);
            }
        }
        return ret;

    }

    /**
     * 预加载小游戏或小程序
     */
    public boolean preloadMiniProgramAndGameWithPBProtocol(AdAction adAction, int env) {
        if (adAction != null) {
            // Converts the protobuf AdAction to the JCE form and reuses the JCE overload. If the
            // conversion yields null, that overload's null check returns false.
            return preloadMiniProgramAndGame((com.tencent.qqlive.ona.protocol.jce.AdAction) JCEConvertManager.get().convert(adAction), env);
        }
        return false;
    }

    /**
     * 预加载小游戏或小程序
     */
    public boolean preloadMiniProgramAndGame(com.tencent.qqlive.ona.protocol.jce.AdAction jceAdAction, int env) {
        boolean ret = false;
        // Requires a non-null action and action item, and an actionType of 102 or 104. The type
        // then selects which of the two items is preloaded.
        if (jceAdAction != null && jceAdAction.actionItem != null && (jceAdAction.actionType == TYPE_MINIPROGRAM || jceAdAction.actionType == TYPE_MINIGAME)) {
            if (jceAdAction.actionType == TYPE_MINIPROGRAM) {
                ret = preloadMiniProgramAndGame(jceAdAction.actionItem.adOpenMiniProgram, env);
            } else if (jceAdAction.actionType == TYPE_MINIGAME) {
                ret = preloadMiniProgramAndGame(jceAdAction.actionItem.adOpenMiniGame, env);
            }
        }
        return ret;
    }

    /**
     * 预加载微信小程序
     */
    public boolean preloadMiniProgramAndGame(AdOpenMiniProgramItem amsAdOpenMiniProgramItem, int env) {
        boolean ret = false;
        // urlItem is required because the path comes from urlItem.url. appName serves as the mini
        // program id passed as userName.
        if (amsAdOpenMiniProgramItem != null && amsAdOpenMiniProgramItem.urlItem != null) {
            ret = preloadMiniProgramAndGame(amsAdOpenMiniProgramItem.appName,
                    amsAdOpenMiniProgramItem.urlItem.url, amsAdOpenMiniProgramItem.token,
                    amsAdOpenMiniProgramItem.adTraceData, env);
        }
        return ret;
    }

    /**
     * 预加载微信小程序
     * @param userName                  小程序原始 id
     * @param path                      拉起小程序页面的可带参路径，不填默认拉起小程序首页
     * @param token                     token
     * @param adTraceData               adTraceData
     * @param env                       启动小程序的环境，0为正式版，1为测试版
     */
    public boolean preloadMiniProgramAndGame(String userName, String path, String token, String adTraceData, int env) {
        boolean ret = false;
        // A missing config does not block preloading. Only a config that is present with
        // enableMiniProgramPreload set to false stops it.
        QAdAppConfig appConfig = QAdCommonConfigManager.shareInstance().getAppConfig();
        // 不做预加载
        if (appConfig != null && !appConfig.enableMiniProgramPreload) {
            return ret;
        }
        // token 无效时不进行预加载
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(token.trim())) {
            // Reached for a null, empty or whitespace-only token; for example "  " trims to empty.
            // The method returns false before anything is logged.
            return ret;
        }{
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("preloadMiniProgramAndGame, userName: ")
                    .append(userName).append(", path: ").append(path)
                    .append(", token: ").append(token)
                    .append(", adTraceData: ").append(adTraceData)
                    .append(", env: ").append(env);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        // A missing WeChat or missing API support ends the preload with false. There is no
        // callback to notify, unlike in the launch methods.
        if (!WechatManager.getInstance().isWeixinInstalled()) {
            return ret;
        }

        if (!WechatManager.getInstance().isWXAppSupportAPI()) {
            return ret;
        }

        // Same request fields as a launch: id, optional path, env-mapped type and extData. Here
        // extData is always attempted, since the token is already known to be non-blank.
        WXPreloadMiniProgram.Req req = new WXPreloadMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;  // 拉起小程序页面的可带参路径
        }
        int miniprogramType = 0; // 可选打开开发版，体验版和正式版
        // 0:正式版  1:开发版  2:体验版
        switch (env) {
            case 1:
                miniprogramType = 1;
                break;
            case 2:
                miniprogramType = 2;
                break;
            default:
                miniprogramType = 0;
        }

        // 小程序尝试读取的扩展字段
        try {
            JSONObject json = new JSONObject();
            json.put("pathType", 2);
            JSONObject invokeData = new JSONObject();
            invokeData.put("ad_trace_data", adTraceData);
            invokeData.put("token", token);
            json.put("invokeData", invokeData);
            req.extData = json.toString();
            {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMiniGame, make extData json success: ")
                        .append(req.extData);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }
        } catch (Exception e) {
            // A JSON failure only drops extData. The preload request is still sent.
            QAdLog.w(TAG, "openMiniGame, make extData json failed!");
        }
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("openMiniGame, miniprogramType: ")
                    .append(miniprogramType);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        req.miniprogramType = miniprogramType; // 可选打开开发版，体验版和正式版
        // Returns whether the SDK accepted the preload request, or false when there is no API
        // object. Here an exception from sendReq propagates to the caller rather than being
        // caught.
        IWXAPI api = WechatManager.getInstance().getWxApi();
        if (null != api) {
            ret = api.sendReq(req);
        }
        return ret;
    }

    /**
     * Passes an incoming Intent to the WeChat SDK, which dispatches any request or response it
     * carries to the handler below. Returns false when there is no API object, otherwise whatever
     * the SDK's handleIntent returns.
     */
    public boolean handleIntent(Intent intent) {
        IWXAPI api = WechatManager.getInstance().getWxApi();
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleIntent, api: ")
                    .append(api);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }

        return api != null && api.handleIntent(intent, new IWXAPIEventHandler() {
            // Requests coming from WeChat are ignored.
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("handleIntent, onResp, baseResp: ")
                            .append(resp).append(", errCode: ")
                            .append(resp.errCode).append(", errStr: ")
                            .append(resp.errStr).append(", transaction: ")
                            .append(resp.transaction).append(", openId: ")
                            .append(resp.openId);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());
                }

                // Only launch responses are routed. The pending callback receives the response
                // once and is then cleared, so a second response with no new launch in between is
                // only logged. Other response types are logged and dropped.
                if (resp instanceof WXLaunchMiniProgram.Resp) {
                    if (launchMiniProgramCallback != null) {
                        launchMiniProgramCallback.onCallback((WXLaunchMiniProgram.Resp) resp);
                        launchMiniProgramCallback = null;
                    }
                }
            }
        });
    }

    /**
     * Pending callback shared by the two launch methods and handleIntent. It is set after the
     * pre-checks pass and cleared on the first launch response delivered.
     */
    private LaunchMiniProgramCallback launchMiniProgramCallback;

    /**
     * Base callback that only logs the response's errCode, errStr and extMsg. Subclasses can
     * override onCallback to act on the result. The dialog paths pass plain instances, so their
     * outcome is only logged.
     */
    public static class LaunchMiniProgramCallback {
        public void onCallback(WXLaunchMiniProgram.Resp resp) {
            // Synthetic failure responses from the pre-checks carry errCode and errStr but leave
            // extMsg unset, so it logs as null.
            if (resp != null) {
                {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onCallback, errCode: ")
                            .append(resp.errCode).append(", errStr: ")
                            .append(resp.errStr).append(", extMsg: ")
                            .append(resp.extMsg);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());
                }
            } else {
                QAdLog.d(TAG, "onCallback, resp is null.");
            }
        }
    }
}

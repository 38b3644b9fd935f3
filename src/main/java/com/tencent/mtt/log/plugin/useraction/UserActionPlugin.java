package com.tencent.mtt.log.plugin.useraction;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.LogInterfaces.ITeslyPlugin;
import com.tencent.mtt.log.access.ITeslyResultHandler;
import com.tencent.mtt.log.access.LogSdkExt;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.util.StringUtils2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public enum UserActionPlugin implements ITeslyPlugin
{
    INSTANCE;

    private static final String TAG_SUB = "LOGSDK_UserActionPlugin";
    
    private volatile boolean running = false;
    private List resultHandlers;

    private final List recentActions;
    private final List childTextWatchers;

    private static final String SETTING_NAME = "UserActionPluginStart";

    private static final String[] separators = {
            " ", "-", ":", ".", "_"
    };
    
    private static final String[] jsonTokens = {
            "[", "]", "\"",
            "{", "}", ":",
            "action_params", "action",
            "view_class", "view_location", "view_resource_id",
            "view_text", "xpath"
    };

    private ActivityShowAction activityTracker;

    UserActionPlugin() {
        recentActions = new LinkedList();
        childTextWatchers = new ArrayList();
    }

    private boolean dispatchResult(Object... obj) {
        boolean f = false;
        if (resultHandlers != null) {
            for (int i = 0; i < resultHandlers.size(); i++) {
                try {
                    ITeslyResultHandler r = (ITeslyResultHandler) resultHandlers.get(i);
                    if (r.onTeslyResult(obj)) {
                        f = true;
                    }
                } catch (Exception e) {
                    InternalLog.errorWithStack(TAG_SUB, "on result error: ", e);
                }
            }
        }
        return f;
    }

    void handleActivity(Activity act) {
        ActivityRegister.registerActivity(act);
        if (activityTracker != null) {
            activityTracker.reportShow(act);
        }
    }

    void recordUserAction(String action, String obj, View v) {
        if (action == null) action = "";
        String content = obj == null ? "" : obj;
        LogSdkExt.printUserAction("UserAction1", content);
        StringBuilder buf = StringOptimizer.obtainStringBuilder();
        buf.append(StringUtils2.replaceAll(action, separators, "")).append("\t");
        buf.append(StringUtils2.replaceAll(content, jsonTokens, ""));
        StringOptimizer.recycleStringBuilder(buf);
        String entry = buf.toString();
        synchronized (recentActions) {
            recentActions.add(0, entry);
            while (recentActions.size() > 100) {
                recentActions.remove(recentActions.size() - 1);
            }
        }
        if (obj != null) dispatchResult(1, action, obj, v);
    }

    @Override
    public void addResultHandler(ITeslyResultHandler handler) {
        if (handler != null) {
            if (resultHandlers == null)
                resultHandlers = new ArrayList();
            if (!resultHandlers.contains(handler))
                resultHandlers.add(handler);
        }
    }

    public List getChildTextWatchers() {
        return childTextWatchers;
    }

    public String[] getRecentUserActions() {
        synchronized (recentActions) {
            int length = Math.min(recentActions.size(), 100);
            String[] rst = new String[length];
            for (int i = 0; i < length; i++) {
                rst[i] = (String) recentActions.get(i);
            }
            return rst;
        }
    }

    @Override
    public boolean isInUse() {
        return LogSdkExt.getSharedPreference().getSettingBoolean(SETTING_NAME, true);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onAction(Object... obj) {
        if (obj != null) {
            if (obj.length == 1) {
                if (obj[0] instanceof String)
                    new NavigateAction(null).reportNavigation((String) obj[0]);
            } else if (obj.length == 3) {
                if (obj[0] instanceof View && obj[1] instanceof Integer
                        && obj[2] instanceof KeyEvent)
                    new KeyListener(null).reportKey(
                            (View) obj[0],
                            ((Integer) obj[1]).intValue(),
                            (KeyEvent) obj[2]);
                if (obj[0] instanceof String && obj[1] instanceof String
                        && obj[2] instanceof View)
                    new TouchListener(null).report("click", (String) obj[1],
                            (View) obj[2]);
            }
        }
    }

    public void requestWatchTextChange(TextWatcher t) {
        if (t instanceof ITeslyPlugin && !childTextWatchers.contains(t)) {
            childTextWatchers.add(t);
        }
    }

    @Override
    public void setInUse(boolean b) {
        LogSdkExt.getSharedPreference().setSettingBoolean(SETTING_NAME, b);
    }

    @Override
    public void setParams(List list) {
    }

    @Override
    public void start(Context context) {
        StringBuilder buf = StringOptimizer.obtainStringBuilder();
        buf.append("start: ").append(context);
        StringOptimizer.recycleStringBuilder(buf);
        InternalLog.debug(TAG_SUB, buf.toString());
        
        if (Build.VERSION.SDK_INT >= 14) {
            if (!running && context != null) {
                try {
                    if (!isInUse()) {
                        InternalLog.debug(TAG_SUB, "sharepreference status is stop!");
                        return;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                running = true;
                
                try {
                    ActivityRegister.registerCallbacks(context);
                    activityTracker = new ActivityShowAction();
                } catch (Exception ex) {
                    stop();
                    InternalLog.errorWithStack(TAG_SUB, "start useraction failed:", ex);
                }
                
                LogSdkExt.addPlugin(0x00000001, this);
            } else {
                StringBuilder debugInfo = StringOptimizer.obtainStringBuilder();
                debugInfo.append("mRunning=").append(running)
                         .append(";context=").append(context);
                StringOptimizer.recycleStringBuilder(debugInfo);
                InternalLog.debug(TAG_SUB, debugInfo.toString());
            }
        }
    }

    @Override
    public void stop() {
        running = false;
        
        if (resultHandlers != null) {
            resultHandlers.clear();
            resultHandlers = null;
        }
        
        if (activityTracker != null) {
            activityTracker = null;
        }
    }
    
}

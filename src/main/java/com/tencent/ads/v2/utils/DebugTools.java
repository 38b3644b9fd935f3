/*
 * Opens a hidden environment picker after a burst of rapid taps. Each knock posts message 1 to a
 * static handler, which counts the tap and schedules a reset 500 ms later; a new knock cancels the
 * pending reset, so taps less than 500 ms apart keep adding up. Once the count passes 5, the next
 * knock shows a single-choice dialog whose choice sets the debug OID URL in the shared AdConfig.
 */
package com.tencent.ads.v2.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.tencent.ads.service.AdConfig;
import com.tencent.adcore.utility.SLog;

public class DebugTools {

    private static final String TAG = DebugTools.class.getSimpleName();

    /**
     * Created during class initialization, so it runs on the looper of the thread that first loads
     * DebugTools.
     */
    private static Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                count++;
                sendEmptyMessageDelayed(2, 500);
                SLog.d(TAG, "handlerMessage 1, count ++");
            }else if(msg.what == 2){
                count = 0;
                SLog.d(TAG, "handlerMessage 2, reset count");
            }
        }
    };

    private static boolean isDebugPanelShowing = false;
    private static int count = 0;

    public static void knock(Context context){
        // Count is not reset on this path and the pending reset is removed, so once it passes 5
        // every later knock goes straight to showDebugPanel, where the showing flag prevents a
        // second dialog.
        if(count > 5){
            showDebugPanel(context);
            handler.removeMessages(2);
        }else{
            handler.removeMessages(2);
            handler.sendEmptyMessage(1);
        }
    }

    private static void showDebugPanel(Context context) {
        if(!isDebugPanelShowing){
            final String[] environments = new String[2];
            environments[0] = "正式环境";
            environments[1] = "预发布环境";

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("选择环境");

            // Index 0 starts checked; picking an entry stores its URL and cancels the dialog,
            // which runs the cancel listener below.
            builder.setSingleChoiceItems(environments, 0,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which == 0){
                                AdConfig.getInstance().setDebugOidUrl(AdConfig.DEFAULT_OID_URL);
                            }else if(which == 1){
                                AdConfig.getInstance().setDebugOidUrl(AdConfig.PRE_OID_URL);
                            }
                            dialog.cancel();
                        }
                    });

            // Cancel is the only path that clears the showing flag, both after a pick and for any
            // other cancel.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    isDebugPanelShowing = false;
                }
            });

            builder.show();
            isDebugPanelShowing = true;
        }
    }
}

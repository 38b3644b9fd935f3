/*
 * Default toaster that maps the SDK's duration code to a platform Toast length: 1 gives
 * LENGTH_LONG, and every other value gives LENGTH_SHORT.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mtt.log.access.LogInterfaces;

class DefaultToaster implements LogInterfaces.IToaster {
    @Override
    public void showToast(Context context, String message, int duration) {
        int toastDuration = Toast.LENGTH_SHORT;
        switch (duration) {
            case 1:
                toastDuration = Toast.LENGTH_LONG;
                break;
        }
        Toast.makeText(context, message, toastDuration).show();
    }
}

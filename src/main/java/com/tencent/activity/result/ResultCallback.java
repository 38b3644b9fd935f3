package com.tencent.activity.result;

import android.content.Intent;

/**
 * Activity结果回调
 */

public interface ResultCallback {

    /**
     * 回调返回数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 回调结果
     *
     * @param result
     */
    void onResult(Result result);

}

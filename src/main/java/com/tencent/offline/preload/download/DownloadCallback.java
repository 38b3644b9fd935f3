package com.tencent.offline.preload.download;

import java.util.List;

public interface DownloadCallback {

    /*
        onResult: 结果回调
        参数说明：
            errCode：错误码，0：无错误，1: 功能被关闭 2: 下载错误 3: 配置无更新且已下载完成
            successList: 下载成功的列表
            failedList : 下载失败的列表
            errMsg     : 错误信息
     */

    void onResult(int errCode, List<String> successList, List<String> failedList,String errMsg);


}

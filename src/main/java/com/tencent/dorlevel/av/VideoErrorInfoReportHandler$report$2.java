package com.tencent.dorlevel.av;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.community.ReportVideoDataRsp;

import io.reactivex.functions.Consumer;

 final class VideoErrorInfoReportHandler$report$2<T> implements Consumer<ReportVideoDataRsp> {
    final String url;

    VideoErrorInfoReportHandler$report$2(String str) {
        url = str;
    }

    /**
     * ret 0 counts as success; any other value logs errmsg along with the url.
     */
    @Override
    public final void accept(ReportVideoDataRsp it) {
        if (it.ret == 0) {
            LogUtil.INSTANCE.d("VideoReportHandler", "report success");
        } else {
            LogUtil.INSTANCE.e("VideoReportHandler", new StringBuilder().append("report fail ").append(it.errmsg).append(" url is ").append(url).toString());
        }
    }
}

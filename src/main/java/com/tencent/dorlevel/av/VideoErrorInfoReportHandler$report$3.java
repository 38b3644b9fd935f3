package com.tencent.dorlevel.av;

import com.tencent.dorlevel.utils.LogUtil;

import io.reactivex.functions.Consumer;

 final class VideoErrorInfoReportHandler$report$3<T> implements Consumer<Throwable> {
    final String url;

    VideoErrorInfoReportHandler$report$3(String str) {
        url = str;
    }

    @Override
    public final void accept(Throwable it) {
        LogUtil.INSTANCE.e("VideoReportHandler", new StringBuilder().append("report error ").append(it.getMessage()).append(" url is ").append(url).toString());
    }
}

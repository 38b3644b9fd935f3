package com.tencent.qqlive.qadreport.universal;

import com.tencent.qqlive.qadreport.universal.base.event.EventListener;

public interface UVPlayerEventListener extends EventListener<UVPlayerEvent> {
}

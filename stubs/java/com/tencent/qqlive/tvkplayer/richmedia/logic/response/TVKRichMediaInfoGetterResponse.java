// Stand-in for the video player SDK (not served): the base of a rich-media info answer, which says the kind of
// getter it came from (1 object recognition).
package com.tencent.qqlive.tvkplayer.richmedia.logic.response;

public abstract class TVKRichMediaInfoGetterResponse {
    public abstract int getRichMediaGetterType();
}

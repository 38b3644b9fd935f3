// Stand-in for the video player SDK (not served): the base of a rich-media info request, which says the kind of
// getter it is for (1 object recognition).
package com.tencent.qqlive.tvkplayer.richmedia.logic.request;

public abstract class TVKRichMediaInfoGetterRequestParam {
    public abstract int getRichMediaGetterType();
}

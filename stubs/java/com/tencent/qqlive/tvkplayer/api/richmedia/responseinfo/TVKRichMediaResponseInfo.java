// Stand-in for the video player SDK's public API (not served): the info a rich-media answer gives the app (the
// base of each kind's info; none of its members is called in the tree).
package com.tencent.qqlive.tvkplayer.api.richmedia.responseinfo;

public class TVKRichMediaResponseInfo {
}

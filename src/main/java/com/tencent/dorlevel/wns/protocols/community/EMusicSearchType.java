/*
 * Music search categories with sparse values 0, 3, 8 and 12. Because of the gaps these are fixed
 * codes, not indexes into a list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class EMusicSearchType implements Serializable {
    private static final long serialVersionUID = 0;

    // 单曲
    public static final int _EM_MUSIC_SEARCH_SONG = 0;
    // 歌单
    public static final int _EM_MUSIC_SEARCH_SONGSHEET = 3;
    // 专辑
    public static final int _EM_MUSIC_SEARCH_ALBUM = 8;
    // MV
    public static final int _EM_MUSIC_SEARCH_MV = 12;
}

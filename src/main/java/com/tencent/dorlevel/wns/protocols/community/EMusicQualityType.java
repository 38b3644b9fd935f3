/*
 * Music playback quality levels that rise with the value, from 1 smooth to 4 lossless. 0 means no
 * permission and no playable song, so a positive value means something can be played.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class EMusicQualityType implements Serializable {
    private static final long serialVersionUID = 0;

    // 无权限 无可播放歌曲
    public static final int _EM_MUSIC_QUALITY_NO_AVAILABLE = 0;
    // 流畅
    public static final int _EM_MUSIC_QUALITY_SMOOTH = 1;
    // 标准
    public static final int _EM_MUSIC_QUALITY_STANDARD = 2;
    // 高品质
    public static final int _EM_MUSIC_QUALITY_HQ = 3;
    // 无损品质
    public static final int _EM_MUSIC_QUALITY_SQ = 4;
}

package com.tencent.nijigen.download.common;

import com.tencent.nijigen.utils.FilePathUtil;


public final class DownLoadConstants {

    @org.jetbrains.annotations.NotNull()
    private static final java.lang.String DIR_PATH = FilePathUtil.INSTANCE.getFileDir("downloads");

    public static final int COVER_INDEX = -1;

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String COVER_URL_PREFIX = "https://cdn.comics-host.example/club/mobile/profile/comic_center/";

    public static final int DOWNLOADING = 1;

    public static final int DOWNLOADED = 2;

    public static final int PAUSED_FROM_CONTAINER = 3;

    public static final int PAUSED_FROM_SELF = 4;

    public static final int SWITCH_TO_PAUSE = 5;

    public static final int PREPARE_DELETE = 6;

    public static final int WAITING = 0;

    public static final int NO = 0;

    public static final int YES = 1;

    public static final int TYPE_COMIC = 0;

    public static final int TYPE_ANIM = 1;

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MODULE_DOWNLOAD = "download";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String PAGE_CHOOSE_SECTION = "choose_sections";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String PAGE_VIDEO_CHOOSE_SECTION = "";

    public static final int PRIORITY_NORMAL = 0;

    public static final int PRIORITY_HIGH = 100;

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String RESOLUTION_UNKNOWN = "unKnown";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String RESOLUTION_SHD_DES = "shd";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String RESOLUTION_HD_DES = "hd";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String RESOLUTION_MSD_DES = "msd";

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String RESOLUTION_SD_DES = "sd";

    public static final com.tencent.nijigen.download.common.DownLoadConstants INSTANCE = new DownLoadConstants();

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDIR_PATH() {
        return DIR_PATH;
    }

    private DownLoadConstants() {
        super();
    }
}

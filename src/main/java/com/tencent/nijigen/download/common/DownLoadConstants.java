package com.tencent.nijigen.download.common;

import com.tencent.nijigen.utils.FilePathUtil;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15},
          d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0019\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u0011\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f",
          d2 = {"Lcom/tencent/nijigen/download/common/DownLoadConstants;", "", "()V", "COVER_INDEX", "", "COVER_URL_PREFIX", "", "DIR_PATH", "getDIR_PATH", "()Ljava/lang/String;",
                "DOWNLOADED", "DOWNLOADING", "MODULE_DOWNLOAD", "NO", "PAGE_CHOOSE_SECTION", "PAGE_VIDEO_CHOOSE_SECTION", "PAUSED_FROM_CONTAINER", "PAUSED_FROM_SELF", "PREPARE_DELETE",
                "PRIORITY_HIGH", "PRIORITY_NORMAL", "RESOLUTION_HD_DES", "RESOLUTION_MSD_DES", "RESOLUTION_SD_DES", "RESOLUTION_SHD_DES", "RESOLUTION_UNKNOWN", "SWITCH_TO_PAUSE",
                "TYPE_ANIM", "TYPE_COMIC", "WAITING", "YES", "app_release"})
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

/*
 * Static helpers a player wrapper uses to log its calls, callbacks and errors, check open
 * parameters, fill report info, translate thumb player tracks and message ids, turn a fetched net
 * video info into a media source or download-proxy parameters, and write the extra parameters of a
 * video info request. Every nested class logs through the one static TAG, which logContext
 * replaces for all callers at once. PlayerVideoInfoHelper builds the request parameters.
 * NetVideoInfoHelper stores results such as drm type and media format in TVKPlayerWrapperInfo, and
 * dealNetVideoInfoUpdateUrls reads them back. ReportHelper keeps per-playback state and needs
 * initReportHelper before setNetVideoInfo.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.content.Context;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.plugin.report.common.TVKReportUtils;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKDefinitionUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.view.ITVKPlayerView;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.common.TVKVideoInfoTransfer;
import com.tencent.qqlive.tvkplayer.vinfo.vod.TVKCGIParser;
import com.tencent.qqlive.tvkplayer.vinfo.vod.TVKCGIVideoInfo;
import com.tencent.sona.engine.SonaConfig;
import com.tencent.thumbplayer.api.TPPlayerMgr;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPTrackInfo;
import com.tencent.thumbplayer.api.capability.TPCapability;
import com.tencent.thumbplayer.api.composition.ITPMediaDRMAsset;
import com.tencent.thumbplayer.api.composition.ITPMediaTrack;
import com.tencent.thumbplayer.api.composition.ITPMediaTrackClip;
import com.tencent.thumbplayer.api.composition.TPMediaCompositionFactory;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;
import com.tencent.thumbplayer.api.report.ITPBusinessReportManager;
import com.tencent.thumbplayer.api.report.TPDefaultReportInfo;
import com.tencent.thumbplayer.api.report.TPLiveReportInfo;
import com.tencent.thumbplayer.api.report.TPVodReportInfo;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Outer holder whose own state is TAG; NetVideoInfoHelper and PlayerVideoInfoHelper are public,
 * while LogHelper, ParamsHelper, ReportHelper and PlayerHelper are package-private.
 */
public class TVKPlayerWrapperHelper {
    /**
     * Shared by every nested helper; because it is static, a logContext call made for one wrapper
     * also changes the tag on log lines written for any other wrapper in the process.
     */
    private static String TAG = "TVKPlayer[TVKPlayerWrapper]";

    /**
     * Replaces the shared tag; the LogHelper executors read TAG each time they run rather than
     * capturing it, so every log line after this call uses the new tag.
     */
    public static void logContext(TVKPlayerLogContext context) {
        TAG = TVKPlayerLogContext.commonPlayerTag(context);
    }

    /**
     * Turns wrapper API ids, callback ids, error codes and state objects into log lines and
     * readable strings; it keeps only the static API table and the warning throttle map.
     */
    static class LogHelper {
        /**
         * Maps a wrapper API id to an executor that logs that API's name. It is filled once in the
         * static block and read only by printWrapperApiCall; an id absent from the table, such as
         * 10, falls through to the unknown-api line.
         */
        private static Map<Integer/*wrapper api id*/, MessageExecutor> mMessageHandler = new HashMap<>();

        static {
            // Each entry only logs a fixed name, and each key is put once, so the order of the
            // puts (15 comes after 33) has no effect on lookups.
            mMessageHandler.put(2, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : open media");
                }

            });
            mMessageHandler.put(3, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : update view");
                }

            });
            mMessageHandler.put(4, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : update user info");
                }

            });
            mMessageHandler.put(5, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : set view param");
                }

            });
            mMessageHandler.put(6, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : set play speed");
                }

            });
            mMessageHandler.put(7, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : start");
                }

            });
            mMessageHandler.put(8, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : pause");
                }

            });
            mMessageHandler.put(9, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : stop");
                }

            });
            mMessageHandler.put(11, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : switch definition");
                }

            });
            mMessageHandler.put(12, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : switch audio track");
                }

            });
            mMessageHandler.put(13, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : release");
                }

            });
            mMessageHandler.put(14, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : seek to");
                }

            });
            mMessageHandler.put(16, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : set loop back");
                }

            });
            mMessageHandler.put(17, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : set audio gain");
                }

            });
            mMessageHandler.put(18, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : pause download");
                }

            });
            mMessageHandler.put(19, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : resume download");
                }

            });
            mMessageHandler.put(31, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : capture img");
                }

            });
            mMessageHandler.put(33, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : prepare");
                }

            });
            mMessageHandler.put(15, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : set outPutMute");
                }

            });
            mMessageHandler.put(37, new MessageExecutor() {
                @Override
                public void execute() {
                    TVKLogUtil.i(TAG, "api call : select track");
                }

            });
        }

        /**
         * Delegates to the param object with the caller's tag, so the dump appears under that tag
         * instead of TAG.
         */
        static void dumpPlaybackParams(String tag, TVKPlayerWrapperParam param) {
            param.dumpParams(tag);
        }

        /**
         * Names a media format id for logs. Ids 2 and any other unlisted value read "auto", the
         * same text as 0, so an "auto" in a log does not prove the id was 0.
         */
        static String dumpMediaFormat(int format) {
            String str;
            switch (format) {
                case 0:
                    str = "auto";
                    break;

                case 1:
                    str = "http";
                    break;

                case 3:
                    str = "hls";
                    break;

                case 4:
                    str = "5min_mp4";
                    break;

                case 5:
                    str = "20min_mp4";
                    break;

                default:
                    str = "auto";
                    break;
            }

            return str;
        }

        /**
         * Logs player and decoder strategies on two separate lines; an id outside 0 to 4 leaves
         * only the "choose" prefix with nothing appended after it.
         */
        static void dumpPlayerStrategy(int playerStrategy, int decoderStrategy) {
            StringBuilder playerStr = new StringBuilder("player config : player  choose ");
            StringBuilder decoderStr = new StringBuilder("player config : decoder choose ");

            switch (playerStrategy) {
                case 0:
                    playerStr.append("auto strategy");
                    break;

                case 1:
                    playerStr.append("thumb only strategy");
                    break;

                case 2:
                    playerStr.append("thumb first strategy");
                    break;

                case 3:
                    playerStr.append("system only strategy");
                    break;

                case 4:
                    playerStr.append("system first strategy");
                    break;

                default:
                    break;
            }

            switch (decoderStrategy) {
                case 0:
                    decoderStr.append("auto strategy");
                    break;

                case 1:
                    decoderStr.append("mediaCodec only");
                    break;

                case 2:
                    decoderStr.append("mediaCodec first");
                    break;

                case 3:
                    decoderStr.append("soft decoder only");
                    break;

                case 4:
                    decoderStr.append("soft decoder first");
                    break;

                default:
                    break;
            }

            TVKLogUtil.i(TAG, playerStr.toString());
            TVKLogUtil.i(TAG, decoderStr.toString());
        }

        /**
         * Builds "player [<category>] [<main>-<sub>]error" where only the bracketed category
         * depends on mainCode. For example (1101, 5) gives "player [thumb dumuxer.network]
         * [1101-5]error", and an unlisted main code such as 1400 gives category "unknown". subCode
         * is printed but never selects a branch.
         */
        static String dumpTpPlayerError(int mainCode, int subCode) {
            String result;

            switch (mainCode) {
                case 1001:
                    StringBuilder msgType = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb genera] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(msgType);
                    result = msgType.toString();
                    break;

                case 1100:
                    StringBuilder social = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb demuxer.others] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(social);
                    result = social.toString();
                    break;

                case 1101:
                    StringBuilder network = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb dumuxer.network] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode).append("]error");
                    StringOptimizer.recycleStringBuilder(network);
                    result = network.toString();
                    break;

                case 1102:
                    StringBuilder str = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb dumuxer.stream] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(str);
                    result = str.toString();
                    break;

                case 1103:
                    StringBuilder stream = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb dumxer.buffer.timeout] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(stream);
                    result = stream.toString();
                    break;

                case 1200:
                    StringBuilder otherDecoder = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb decoder.others] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(otherDecoder);
                    result = otherDecoder.toString();
                    break;

                case 1210:
                    StringBuilder audioNoSupported = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb decoder.audio.not supported] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(audioNoSupported);
                    result = audioNoSupported.toString();
                    break;

                case 1211:
                    StringBuilder audioStream = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb decoder.audio.stream] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(audioStream);
                    result = audioStream.toString();
                    break;

                case 1220:
                    StringBuilder videoStream = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb decoder.video.not supported] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(videoStream);
                    result = videoStream.toString();
                    break;

                case 1221:
                    StringBuilder videoSource = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb decoder.video.stream] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(videoSource);
                    result = videoSource.toString();
                    break;

                case 1230:
                    StringBuilder subTitleNoSupported = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb decoder.subtitle.not supported] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(subTitleNoSupported);
                    result = subTitleNoSupported.toString();
                    break;

                case 1231:
                    StringBuilder sub = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb decoder.subtitle.stream] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(sub);
                    result = sub.toString();
                    break;

                case 1300:
                    StringBuilder render = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb render] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(render);
                    result = render.toString();
                    break;

                case 1500:
                    StringBuilder audioProcess = StringOptimizer.obtainStringBuilder()
                            .append("player [thumb audio process] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(audioProcess);
                    result = audioProcess.toString();
                    break;

                case 2000:
                    StringBuilder otherSystem = StringOptimizer.obtainStringBuilder()
                            .append("player [system others] [").append(mainCode)
                            .append("-").append(subCode).append("]error");
                    StringOptimizer.recycleStringBuilder(otherSystem);
                    result = otherSystem.toString();
                    break;

                case 2001:
                    StringBuilder system = StringOptimizer.obtainStringBuilder()
                            .append("player [system network] [").append(mainCode)
                            .append("-").append(subCode).append("]error");
                    StringOptimizer.recycleStringBuilder(system);
                    result = system.toString();
                    break;

                case 3000:
                    StringBuilder player = StringOptimizer.obtainStringBuilder()
                            .append("player [general] [").append(mainCode).append("-").append(subCode).append("]error");
                    StringOptimizer.recycleStringBuilder(player);
                    result = player.toString();
                    break;

                default:
                    StringBuilder unknown = StringOptimizer.obtainStringBuilder()
                            .append("player [unknown] [")
                            .append(mainCode)
                            .append("-")
                            .append(subCode)
                            .append("]error");
                    StringOptimizer.recycleStringBuilder(unknown);
                    result = unknown.toString();
                    break;
            }

            return result;
        }

        /**
         * Names a retry action for logs; 0, 1 and any other unlisted value read
         * "action_call_error".
         */
        static String dumpRetryModelAction(int action) {
            String str = "";

            switch (action) {
                case 2:
                    str = "action_disable_h265";
                    break;
                case 3:
                    str = "action_disable_dolby";
                    break;
                case 6:
                    str = "action_decrease_definition";
                    break;
                case 4:
                    str = "action_decrease_drm";
                    break;
                case 5:
                    str = "action_disable_hdr";
                    break;
                default:
                    str = "action_call_error";
                    break;
            }

            return str;
        }

        /**
         * Only cgiFullCode appears in the result, so a cgiFullCode of "A.B" yields "CGI : [ A.B]
         * error" whatever the other arguments hold.
         */
        static String dumpVideoInfoError(int mainCode, int subCode, int detailCode, String cgiFullCode, String errDesc) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("CGI : [ ").append(cgiFullCode).append("] error");
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }

        /**
         * Looks the id up in mMessageHandler; a missing id logs "api call : unknown api : <id>"
         * instead of failing.
         */
        static void printWrapperApiCall(int api) {
            MessageExecutor executor = mMessageHandler.get(api);
            if (executor != null) {
                executor.execute();
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("api call : unknown api : ").append(api);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
            }
        }

        /**
         * Logs the name of a wrapper callback id from 101 to 107 or 109 to 112; 108 and any other
         * value log "unknown callback".
         */
        static void printWrapperCallback(int message) {
            switch (message) {
                case 107:
                    TVKLogUtil.i(TAG, "player call, what : on player data output");
                    break;

                case 103:
                    TVKLogUtil.i(TAG, "player call, what : on player info ");
                    break;

                case 109:
                    TVKLogUtil.i(TAG, "player call, what : on player video cgied");
                    break;

                case 104:
                    TVKLogUtil.i(TAG, "player call, what : on player error ");
                    break;

                case 102:
                    TVKLogUtil.i(TAG, "player call, what : on player complete ");
                    break;

                case 105:
                    TVKLogUtil.i(TAG, "player call, what : on player seek complete ");
                    break;

                case 101:
                    TVKLogUtil.i(TAG, "player call, what : on player prepared ");
                    break;

                case 106:
                    TVKLogUtil.i(TAG, "player call, what : on player video size change ");
                    break;

                case 110:
                    TVKLogUtil.i(TAG, "player call, what : on player view create");
                    break;

                case 111:
                    TVKLogUtil.i(TAG, "player call, what : on player view changed");
                    break;

                case 112:
                    TVKLogUtil.i(TAG, "player call, what : on player view destroy");
                    break;

                default:
                    TVKLogUtil.i(TAG, "player call, what : unknown callback");
                    break;
            }
        }

        /**
         * Prints the player and decoder summary at most once per PlayerInfo: the dumped flag stops
         * repeats. It waits until player, video decoder and audio decoder types are all non-zero,
         * except player type 1, which prints at once. While not ready, dumped(false) is stored so
         * a later call tries again.
         */
        static void printPlayerInfo(TVKPlayerWrapperInfo.PlayerInfo info) {
            if (null == info) {
                return;
            }

            if (info.dumped()) {
                return;
            }

            boolean dump = false;

            if (info.videoDecoderType() != 0
                    && info.audioDecoderType() != 0
                    && info.playerType() != 0) {
                dump = true;
            }

            if (info.playerType() == 1) {
                dump = true;
            }

            if (!dump) {
                info.dumped(false);
                return;
            }

            StringBuilder str = StringOptimizer.obtainStringBuilder().append("player use  : ").append("******************************************");
            StringOptimizer.recycleStringBuilder(str);
            TVKLogUtil.i(TAG, str.toString());

            info.dumped(true);

            // Type 1 returns after the player line, so decoder lines are printed only for other
            // player types.
            if (info.playerType() == 1) {
                StringBuilder systemPlayerStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("PlayerType : Android Player");
                StringOptimizer.recycleStringBuilder(systemPlayerStr);
                TVKLogUtil.i(TAG, systemPlayerStr.toString());
                StringBuilder endStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("******************************************");
                StringOptimizer.recycleStringBuilder(endStr);
                TVKLogUtil.i(TAG, endStr.toString());
                return;
            }

            if (info.playerType() == 2) {
                StringBuilder thumbStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("PlayerType : Thumb Player");
                StringOptimizer.recycleStringBuilder(thumbStr);
                TVKLogUtil.i(TAG, thumbStr.toString());
            }
            // Each decoder line has its own independent if, so a decoder type equal to none of the
            // checked constants prints no line for that decoder.
            if (info.videoDecoderType() == 0) {
                StringBuilder videoDecoderStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("VideoDecoder : Unknown Decoder");
                StringOptimizer.recycleStringBuilder(videoDecoderStr);
                TVKLogUtil.i(TAG, videoDecoderStr.toString());
            }
            if (info.videoDecoderType() == TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_FFMPEG) {
                StringBuilder videoDecoderStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("VideoDecoder : FFMPEG Decoder");
                StringOptimizer.recycleStringBuilder(videoDecoderStr);
                TVKLogUtil.i(TAG, videoDecoderStr.toString());
            }
            if (info.videoDecoderType() == TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_MEDIACODEC) {
                StringBuilder videoDecoderStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("VideoDecoder : MediaCodec Decoder");
                StringOptimizer.recycleStringBuilder(videoDecoderStr);
                TVKLogUtil.i(TAG, videoDecoderStr.toString());
            }
            if (info.audioDecoderType() == 0) {
                StringBuilder audioDecoderStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("#AudioDecoder : Unknown Decoder");
                StringOptimizer.recycleStringBuilder(audioDecoderStr);
                TVKLogUtil.i(TAG, audioDecoderStr.toString());
            }
            if (info.audioDecoderType() == TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_FFMPEG) {
                StringBuilder audioDecoderStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("AudioDecoder : FFMPEG Decoder");
                StringOptimizer.recycleStringBuilder(audioDecoderStr);
                TVKLogUtil.i(TAG, audioDecoderStr.toString());
            }
            if (info.audioDecoderType() == TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_MEDIACODEC) {
                StringBuilder audioDecoderStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("AudioDecoder : MediaCodec Decoder");
                StringOptimizer.recycleStringBuilder(audioDecoderStr);
                TVKLogUtil.i(TAG, audioDecoderStr.toString());
            }

            StringBuilder endStr = StringOptimizer.obtainStringBuilder().append("player use  : ").append("******************************************");
            StringOptimizer.recycleStringBuilder(endStr);
            TVKLogUtil.i(TAG, endStr.toString());
        }

        /**
         * Logs media info at prepare time; info must be non-null. An empty mediaInfoStr is treated
         * as the system player case and prints only width, height and duration, while a non-empty
         * one prints container, video and audio fields.
         */
        static void printMediaInfoWhenPrepared(TVKPlayerWrapperInfo.MediaInfo info) {
            TVKLogUtil.i(TAG, "media info : ******************************************");
            TVKLogUtil.i(TAG, "media info : ******************************************");
            TVKLogUtil.i(TAG, "media info : *************** MediaInfo ***************");
            TVKLogUtil.i(TAG, "media info : ******************************************");

            if (TextUtils.isEmpty(info.mediaInfoStr())) {
                TVKLogUtil.i(TAG, "media info : obtain from system player");
                StringBuilder videoWidth = StringOptimizer.obtainStringBuilder().append("media info : video_width  : ").append(info.videoWidth());
                StringOptimizer.recycleStringBuilder(videoWidth);
                TVKLogUtil.i(TAG, videoWidth.toString());
                StringBuilder videoHeight = StringOptimizer.obtainStringBuilder().append("media info : video_height : ").append(info.videoHeight());
                StringOptimizer.recycleStringBuilder(videoHeight);
                TVKLogUtil.i(TAG, videoHeight.toString());
                StringBuilder duration = StringOptimizer.obtainStringBuilder().append("media info : duration     : ").append(info.duration());
                StringOptimizer.recycleStringBuilder(duration);
                TVKLogUtil.i(TAG, duration.toString());
            } else {
                TVKLogUtil.i(TAG, "media info : obtain from thumb player");
                TVKLogUtil.i(TAG, "media info : ##container");
                StringBuilder containerFormat = StringOptimizer.obtainStringBuilder().append("media info : container format : ").append(info.containerFormat());
                StringOptimizer.recycleStringBuilder(containerFormat);
                TVKLogUtil.i(TAG, containerFormat.toString());
                StringBuilder duration = StringOptimizer.obtainStringBuilder().append("media info : duration         : ").append(info.duration());
                StringOptimizer.recycleStringBuilder(duration);
                TVKLogUtil.i(TAG, duration.toString());
                TVKLogUtil.i(TAG, "media info : ##video info");
                StringBuilder videoCodec = StringOptimizer.obtainStringBuilder().append("media info : video_codec      : ").append(info.videoCodec());
                StringOptimizer.recycleStringBuilder(videoCodec);
                TVKLogUtil.i(TAG, videoCodec.toString());
                StringBuilder videoProfile = StringOptimizer.obtainStringBuilder().append("media info : video_profile    : ").append(info.videoProfile());
                StringOptimizer.recycleStringBuilder(videoProfile);
                TVKLogUtil.i(TAG, videoProfile.toString());
                StringBuilder videoWidth = StringOptimizer.obtainStringBuilder().append("media info : video_width      : ").append(info.videoWidth());
                StringOptimizer.recycleStringBuilder(videoWidth);
                TVKLogUtil.i(TAG, videoWidth.toString());
                StringBuilder videoHeight = StringOptimizer.obtainStringBuilder().append("media info : video_height     : ").append(info.videoHeight());
                StringOptimizer.recycleStringBuilder(videoHeight);
                TVKLogUtil.i(TAG, videoHeight.toString());
                StringBuilder videoBitRate = StringOptimizer.obtainStringBuilder().append("media info : video_bitrate    : ").append(info.videoBitRate());
                StringOptimizer.recycleStringBuilder(videoBitRate);
                TVKLogUtil.i(TAG, videoBitRate.toString());
                TVKLogUtil.i(TAG, "media info : ##audio info");
                StringBuilder audioCodec = StringOptimizer.obtainStringBuilder().append("media info : audio_codec      : ").append(info.audioCodec());
                StringOptimizer.recycleStringBuilder(audioCodec);
                TVKLogUtil.i(TAG, audioCodec.toString());
                StringBuilder audioProfile = StringOptimizer.obtainStringBuilder().append("media info : audio_profile    : ").append(info.audioProfile());
                StringOptimizer.recycleStringBuilder(audioProfile);
                TVKLogUtil.i(TAG, audioProfile.toString());
                StringBuilder audioBitRate = StringOptimizer.obtainStringBuilder().append("media info : audio_bitrate    : ").append(info.audioBitRate());
                StringOptimizer.recycleStringBuilder(audioBitRate);
                TVKLogUtil.i(TAG, audioBitRate.toString());
                StringBuilder channels = StringOptimizer.obtainStringBuilder().append("media info : audio_channels   : ").append(info.channels());
                StringOptimizer.recycleStringBuilder(channels);
                TVKLogUtil.i(TAG, channels.toString());
                StringBuilder sampleRate = StringOptimizer.obtainStringBuilder().append("media info : audio_sampleRate : ").append(info.sampleRate());
                StringOptimizer.recycleStringBuilder(sampleRate);
                TVKLogUtil.i(TAG, sampleRate.toString());
            }

            TVKLogUtil.i(TAG, "media info : ******************************************");
        }

        /**
         * Time in milliseconds when each level-1 message was last printed, keyed by message text.
         * It is never cleared, so it grows by one entry per distinct message.
         */
        private static Map<String, Long> exe_frequencys = new HashMap<>(10);

        /**
         * Logs an exception by commInfo.level: 1 is a throttled warning, 2 an error with model,
         * type and code, 3 fatal, 4 retry with error and retry details, 5 a reopen warning. Any
         * other level logs nothing.
         */
        static void printWrapperException(TVKPlayerWrapperException ex) {
            switch (ex.commInfo.level) {
                case 1:

                    // A message never seen reads as last printed at time 0, so the interval equals
                    // the current time and a first occurrence always passes the 1000 and 10000 ms
                    // gates.
                    long interval = System.currentTimeMillis()
                            - (null == exe_frequencys.get(ex.commInfo.msg) ? 0L : exe_frequencys.get(ex.commInfo.msg));

                    // logLevel 0 always prints, 1 prints at most once per second per message, 2 at
                    // most once per 10 seconds, 3 never prints here, and any other value always
                    // prints. Example: logLevel 1 with the same message printed 600 ms ago gives
                    // an interval of 600, below 1000, so it is dropped.
                    boolean print = false;
                    if (ex.commInfo.logLevel == 0) {
                        print = true;
                    } else if (ex.commInfo.logLevel == 1 && interval >= 1000) {
                        print = true;
                    } else if (ex.commInfo.logLevel == 2 && interval >= 10000) {
                        print = true;
                    } else if (ex.commInfo.logLevel != 1 && ex.commInfo.logLevel != 2 && ex.commInfo.logLevel != 3) {
                        print = true;
                    }

                    if (print) {
                        // The timestamp is refreshed only when a line prints, so throttling counts
                        // from the last printed copy, not from the last suppressed one.
                        exe_frequencys.put(ex.commInfo.msg, System.currentTimeMillis());
                        TVKLogUtil.w(TAG, "**************************************************************");
                        TVKLogUtil.w(TAG, "player exception");

                        StringBuilder levelMsg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : level : warning (ps : just log or notify)");
                        StringOptimizer.recycleStringBuilder(levelMsg);
                        TVKLogUtil.w(TAG, levelMsg.toString());

                        StringBuilder causeMsg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : cause : ")
                                .append(ex.commInfo.msg);
                        StringOptimizer.recycleStringBuilder(causeMsg);
                        TVKLogUtil.w(TAG, causeMsg.toString());

                        StringBuilder stateMsg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : state : ")
                                .append(ex.commInfo.state);
                        StringOptimizer.recycleStringBuilder(stateMsg);
                        TVKLogUtil.w(TAG, stateMsg.toString());

                        TVKLogUtil.e(TAG, "**************************************************************");
                    }
                    break;

                case 2:
                    TVKLogUtil.e(TAG, "**************************************************************");
                    TVKLogUtil.e(TAG, "player exception");

                    StringBuilder levelMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : level : error (ps : need notify error to app)");
                    StringOptimizer.recycleStringBuilder(levelMsg);
                    TVKLogUtil.e(TAG, levelMsg.toString());

                    StringBuilder causeMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : cause : ")
                            .append(ex.commInfo.msg);
                    StringOptimizer.recycleStringBuilder(causeMsg);
                    TVKLogUtil.e(TAG, causeMsg.toString());

                    StringBuilder stateMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : state : ")
                            .append(ex.commInfo.state);
                    StringOptimizer.recycleStringBuilder(stateMsg);
                    TVKLogUtil.e(TAG, stateMsg.toString());

                    StringBuilder modelMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : error.model : ")
                            .append(ex.errInfo.model);
                    StringOptimizer.recycleStringBuilder(modelMsg);
                    TVKLogUtil.e(TAG, modelMsg.toString());

                    StringBuilder typeMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : error.type  : ")
                            .append(ex.errInfo.type);
                    StringOptimizer.recycleStringBuilder(typeMsg);
                    TVKLogUtil.e(TAG, typeMsg.toString());

                    StringBuilder codeMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : error.code  : ")
                            .append(ex.errInfo.code);
                    StringOptimizer.recycleStringBuilder(codeMsg);
                    TVKLogUtil.e(TAG, codeMsg.toString());

                    TVKLogUtil.e(TAG, "**************************************************************");

                    break;

                case 3:
                    TVKLogUtil.e(TAG, "**************************************************************");
                    TVKLogUtil.e(TAG, "player exception");

                    StringBuilder levelFatalMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : level : fatal (ps : active crash app)");
                    StringOptimizer.recycleStringBuilder(levelFatalMsg);
                    TVKLogUtil.e(TAG, levelFatalMsg.toString());

                    StringBuilder causeFatalMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : cause : ")
                            .append(ex.commInfo.msg);
                    StringOptimizer.recycleStringBuilder(causeFatalMsg);
                    TVKLogUtil.e(TAG, causeFatalMsg.toString());

                    StringBuilder stateFatalMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : state : ")
                            .append(ex.commInfo.state);
                    StringOptimizer.recycleStringBuilder(stateFatalMsg);
                    TVKLogUtil.e(TAG, stateFatalMsg.toString());

                    TVKLogUtil.e(TAG, "**************************************************************");

                    break;

                case 4:
                    TVKLogUtil.i(TAG, "**************************************************************");
                    TVKLogUtil.i(TAG, "player exception");

                    StringBuilder levelFatalRetryMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : level : retry (ps : need retry CGI or retry other player)");
                    StringOptimizer.recycleStringBuilder(levelFatalRetryMsg);
                    TVKLogUtil.i(TAG, levelFatalRetryMsg.toString());

                    StringBuilder causeFatalRetryMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : cause : ")
                            .append(ex.commInfo.msg);
                    StringOptimizer.recycleStringBuilder(causeFatalRetryMsg);
                    TVKLogUtil.i(TAG, causeFatalRetryMsg.toString());

                    StringBuilder stateFatalRetryMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : state : ")
                            .append(ex.commInfo.state);
                    StringOptimizer.recycleStringBuilder(stateFatalRetryMsg);
                    TVKLogUtil.i(TAG, stateFatalRetryMsg.toString());

                    StringBuilder modelFatalMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : error.model : ")
                            .append(ex.errInfo.model);
                    StringOptimizer.recycleStringBuilder(modelFatalMsg);
                    TVKLogUtil.i(TAG, modelFatalMsg.toString());

                    StringBuilder typeFatalMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : error.type  : ")
                            .append(ex.errInfo.type);
                    StringOptimizer.recycleStringBuilder(typeFatalMsg);
                    TVKLogUtil.i(TAG, typeFatalMsg.toString());

                    StringBuilder codeFatalMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : error.code  : ")
                            .append(ex.errInfo.code);
                    StringOptimizer.recycleStringBuilder(codeFatalMsg);
                    TVKLogUtil.i(TAG, codeFatalMsg.toString());

                    // Mode 1 also dumps the source settings the retry will use: audio track,
                    // definition, h265, dolby, drm capability and HDR flags.
                    if (ex.retryInfo.mode == 1) {
                        StringBuilder modeMsg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : retryInfo.audioTrack  :")
                                .append(ex.retryInfo.sourceInfo.audioTrack());
                        StringOptimizer.recycleStringBuilder(modeMsg);
                        TVKLogUtil.i(TAG, modeMsg.toString());
                        StringBuilder defnMsg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : retryInfo.definition  :")
                                .append(ex.retryInfo.sourceInfo.definition());
                        StringOptimizer.recycleStringBuilder(defnMsg);
                        TVKLogUtil.i(TAG, defnMsg.toString());
                        StringBuilder h265Msg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : retryInfo.h265Enable  :")
                                .append(ex.retryInfo.sourceInfo.h265Enable());
                        StringOptimizer.recycleStringBuilder(h265Msg);
                        TVKLogUtil.i(TAG, h265Msg.toString());
                        StringBuilder dolbyMsg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : retryInfo.dolbyEnable :")
                                .append(ex.retryInfo.sourceInfo.dolbyEnable());
                        StringOptimizer.recycleStringBuilder(dolbyMsg);
                        TVKLogUtil.i(TAG, dolbyMsg.toString());
                        StringBuilder drmMsg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : retryInfo.drmCap      :")
                                .append(ex.retryInfo.sourceInfo.drmCap());
                        StringOptimizer.recycleStringBuilder(drmMsg);
                        TVKLogUtil.i(TAG, drmMsg.toString());
                        StringBuilder hdrMsg = StringOptimizer.obtainStringBuilder()
                                .append("player exception")
                                .append(" : retryInfo.hdrEnable   :")
                                .append(ex.retryInfo.sourceInfo.hdr10Enable());
                        StringOptimizer.recycleStringBuilder(hdrMsg);
                        TVKLogUtil.i(TAG, hdrMsg.toString());
                    }

                    // Mode 2 throws a RuntimeException after the lines above are logged, so the
                    // closing separator is skipped and the exception reaches the caller.
                    if (ex.retryInfo.mode == 2) {
                        throw new RuntimeException("mode : player retry can not supported currently");
                    }

                    TVKLogUtil.i(TAG, "**************************************************************");
                    break;
                case 5:
                    TVKLogUtil.i(TAG, "**************************************************************");
                    TVKLogUtil.w(TAG, "player exception");

                    StringBuilder levelWarningMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : level : warning (ps : normal reopen)");
                    StringOptimizer.recycleStringBuilder(levelWarningMsg);
                    TVKLogUtil.w(TAG, levelWarningMsg.toString());

                    StringBuilder causeWarningMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : cause : ")
                            .append(ex.commInfo.msg);
                    StringOptimizer.recycleStringBuilder(causeWarningMsg);
                    TVKLogUtil.w(TAG, causeWarningMsg.toString());

                    StringBuilder stateWarningMsg = StringOptimizer.obtainStringBuilder()
                            .append("player exception")
                            .append(" : state : ")
                            .append(ex.commInfo.state);
                    StringOptimizer.recycleStringBuilder(stateWarningMsg);
                    TVKLogUtil.w(TAG, stateWarningMsg.toString());

                    TVKLogUtil.i(TAG, "**************************************************************");
                    break;
                default:
                    break;
            }
        }

        /**
         * Names a request type; 2, 6 and unlisted types give an empty string, so the "response
         * type" line ends right after its colon.
         */
        static String reqTypeToString(int type) {
            String typeStr = "";
            if (type == 0) {
                typeStr = "normal request";
            } else if (type == 1) {
                typeStr = "switch definition request";
            } else if (type == 3) {
                typeStr = "switch audio track request";
            } else if (type == 4) {
                typeStr = "loop play request";
            } else if (type == 5) {
                typeStr = "high rail request";
            } else if (type == 7) {
                typeStr = "live back play";
            }

            return typeStr;
        }

        /**
         * Logs the fields of a video info response. A null net info logs "response : null" and
         * returns. Live and VOD infos fill vid, format, codec, definitions and current definition
         * separately; any other subclass leaves those "unknown" with an empty definition list.
         * Preview, drm and HDR10 lines appear only when their conditions hold.
         */
        static void printVideoInfoResponse(int type, TVKPlayerWrapperInfo vidInfo) {
            TVKLogUtil.i(TAG, "****************************************************************");
            TVKLogUtil.i(TAG, "CGI : ** videoInfo Response **");
            StringBuilder sb = new StringBuilder();
            String vid = "unknown";
            String format = "unknown";
            String codec = "unknown";
            String defaultDef = "unknown";

            if (vidInfo.netVideoInfo() == null) {
                TVKLogUtil.i(TAG, "CGI : response : null");
                TVKLogUtil.i(TAG, "****************************************************************");
                return;
            }

            TVKNetVideoInfo netInfo = vidInfo.netVideoInfo();

            if (netInfo instanceof TVKLiveVideoInfo) {
                TVKLiveVideoInfo liveVidInfo = (TVKLiveVideoInfo) netInfo;
                vid = liveVidInfo.getVid();
                // Live stream 2 is logged as hls, 1 as flv, and anything else as unknown.
                format = liveVidInfo.getStream() == 2 ? "hls"
                        : liveVidInfo.getStream() == 1 ? "flv"
                        : "unknown";

                // Each definition is appended as "(defn:name) ", so two entries read like "(hd:HD)
                // (sd:SD) ".
                for (TVKNetVideoInfo.DefnInfo defnInfo : liveVidInfo.getDefinitionList()) {
                    sb.append("(").append(defnInfo.getDefn()).append(":").append(defnInfo.getDefnName()).append(") ");
                }
                codec = liveVidInfo.isHevc() ? "h265" : "h264";
                // A null current definition prints as an empty string rather than "unknown".
                if (liveVidInfo.getCurDefinition() == null) {
                    defaultDef = "";
                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append(liveVidInfo.getCurDefinition().getDefn())
                            .append(":")
                            .append(liveVidInfo.getCurDefinition().getDefnName());
                    StringOptimizer.recycleStringBuilder(builder);
                    defaultDef = builder.toString();
                }
            }

            if (netInfo instanceof TVKVideoInfo) {
                TVKVideoInfo vodVidInfo = (TVKVideoInfo) netInfo;
                vid = vodVidInfo.getVid();

                // Download types 3 and 8 both print as hls; 1, 4 and 5 use the same names as
                // dumpMediaFormat, and any other type stays "unknown".
                if (3 == vodVidInfo.getDownloadType()
                        || 8 == vodVidInfo.getDownloadType()) {
                    format = "hls";
                } else if (1 == vodVidInfo.getDownloadType()) {
                    format = "http";
                } else if (4 == vodVidInfo.getDownloadType()) {
                    format = "5min_mp4";
                } else if (5 == vodVidInfo.getDownloadType()) {
                    format = "20min_mp4";
                }

                for (TVKNetVideoInfo.DefnInfo defnInfo : vodVidInfo.getDefinitionList()) {
                    sb.append("(").append(defnInfo.getDefn()).append(":").append(defnInfo.getDefnName()).append(") ");
                }
                codec = vodVidInfo.isHevc() ? "h265" : "h264";
                if (vodVidInfo.getCurDefinition() == null) {
                    defaultDef = "";
                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append(vodVidInfo.getCurDefinition().getDefn())
                            .append(":")
                            .append(vodVidInfo.getCurDefinition().getDefnName());
                    StringOptimizer.recycleStringBuilder(builder);
                    defaultDef = builder.toString();
                }

            }

            StringBuilder typeBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI : response type :").append(reqTypeToString(type));
            StringOptimizer.recycleStringBuilder(typeBuilder);
            TVKLogUtil.i(TAG, typeBuilder.toString());
            StringBuilder vidBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI : response values : vid    :").append(vid);
            StringOptimizer.recycleStringBuilder(vidBuilder);
            TVKLogUtil.i(TAG, vidBuilder.toString());
            StringBuilder formatBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI : response values : format :").append(format);
            StringOptimizer.recycleStringBuilder(formatBuilder);
            TVKLogUtil.i(TAG, formatBuilder.toString());
            StringBuilder codecBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI : response values : codec  :").append(codec);
            StringOptimizer.recycleStringBuilder(codecBuilder);
            TVKLogUtil.i(TAG, codecBuilder.toString());
            StringBuilder defaultFormatBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI : response values : cur definition :").append(defaultDef);
            StringOptimizer.recycleStringBuilder(defaultFormatBuilder);
            TVKLogUtil.i(TAG, defaultFormatBuilder.toString());
            StringBuilder definitionBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI : response values : definitions :").append(sb.toString());
            StringOptimizer.recycleStringBuilder(definitionBuilder);
            TVKLogUtil.i(TAG, definitionBuilder.toString());
            StringBuilder durationBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI : response values : duration:").append(netInfo.getDuration());
            StringOptimizer.recycleStringBuilder(durationBuilder);
            TVKLogUtil.i(TAG, durationBuilder.toString());

            // The same preview test NetVideoInfoHelper.isNetVideoInfoPrePlay applies to VOD (st 8
            // or a positive exem), used here for any info type.
            if (netInfo.getSt() == 8 || netInfo.getExem() > 0) {
                StringBuilder prePlayBuilder = StringOptimizer.obtainStringBuilder()
                        .append("CGI : response values : preview:").append(netInfo.getPrePlayTime());
                StringOptimizer.recycleStringBuilder(prePlayBuilder);
                TVKLogUtil.i(TAG, prePlayBuilder.toString());
            }

            // -1 is the value dealNetVideoInfoDRM stores when no drm applies; otherwise both the
            // server drm type and the mapped player drm type are printed.
            if (vidInfo.getDrmType() != -1) {
                StringBuilder serverDrmBuilder = StringOptimizer.obtainStringBuilder()
                        .append("CGI : response values : special params : drm ").append(convertStringServerDrmType(vidInfo.serverDrmType()));
                StringOptimizer.recycleStringBuilder(serverDrmBuilder);
                TVKLogUtil.i(TAG, serverDrmBuilder.toString());
                StringBuilder drmBuilder = StringOptimizer.obtainStringBuilder()
                        .append("CGI : response values : special params : drm ").append(convertStringTPDrmType(vidInfo.getDrmType()));
                StringOptimizer.recycleStringBuilder(drmBuilder);
                TVKLogUtil.i(TAG, drmBuilder.toString());
            }

            if (vidInfo.isHDR10()) {
                TVKLogUtil.i(TAG, "CGI : response values : special params : HDR10");
            }

            StringBuilder fpsBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI : response values : fps:").append(netInfo.getFps());
            StringOptimizer.recycleStringBuilder(fpsBuilder);
            TVKLogUtil.i(TAG, fpsBuilder.toString());

            TVKLogUtil.i(TAG, "****************************************************************");
        }

        /**
         * Logs why and where playback stopped under the caller's tag, and logs nothing when
         * playerState.is(1, 10, 12) holds. Suspend 105 is reported as live back play, 102 as a
         * definition-switch reopen, and anything else as a user action.
         */
        static void printPlayerStopDetailInfo(String tag, TVKPlayerWrapperInfo vidInfo, TVKPlayerState playerState) {
            if (playerState.is(1, 10, 12)) {
                return;
            }

            TVKLogUtil.i(tag, "stop info : **************************************************");
            StringBuilder stateBuilder = StringOptimizer.obtainStringBuilder()
                    .append("stop info : state when stop : ").append(playerState);
            StringOptimizer.recycleStringBuilder(stateBuilder);
            TVKLogUtil.i(tag, stateBuilder.toString());

            if (playerState.suspendIs(105)) {
                TVKLogUtil.i(tag, "stop info : stop reason : live play back");
            } else if (playerState.suspendIs(102)) {
                TVKLogUtil.i(tag, "stop info : stop reason : switch definition re open");
            } else {
                TVKLogUtil.i(tag, "stop info : stop reason : user action");
            }

            StringBuilder positionBuilder = StringOptimizer.obtainStringBuilder()
                    .append("stop info : position when stop : ").append(vidInfo.lastPosition());
            StringOptimizer.recycleStringBuilder(positionBuilder);
            TVKLogUtil.i(tag, positionBuilder.toString());

            TVKLogUtil.i(tag, "stop info : **************************************************");

        }

        /**
         * Logs one of three seek-for-live cases. A position other than -1 during back play needs
         * no new request; -1 during back play returns to live and needs one; a position during
         * normal live needs one. -1 outside back play logs nothing.
         */
        static void printSeekForLiveInfo(String tag, long startPos, TVKPlayerWrapperInfo vidInfo) {
            if (startPos != -1L && vidInfo.isLiveBackPlay()) {
                StringBuilder positionBuilder = StringOptimizer.obtainStringBuilder()
                        .append("seek for live : position :").append(startPos);
                StringOptimizer.recycleStringBuilder(positionBuilder);
                TVKLogUtil.i(tag, positionBuilder.toString());
                TVKLogUtil.i(tag, "seek for live : current is live back play , and seek to other position , no need request video info");
                return;
            }

            if (startPos == -1L && vidInfo.isLiveBackPlay()) {
                StringBuilder positionBuilder = StringOptimizer.obtainStringBuilder()
                        .append("seek for live : position :").append(startPos);
                StringOptimizer.recycleStringBuilder(positionBuilder);
                TVKLogUtil.i(tag, positionBuilder.toString());
                TVKLogUtil.i(tag, "seek for live : current is live back play and back to original live play, need request video info");
                return;
            }


            if (startPos != -1L && !vidInfo.isLiveBackPlay()) {
                StringBuilder positionBuilder = StringOptimizer.obtainStringBuilder()
                        .append("seek for live : position :").append(startPos);
                StringOptimizer.recycleStringBuilder(positionBuilder);
                TVKLogUtil.i(tag, positionBuilder.toString());
                TVKLogUtil.i(tag, "seek for live : current is original live play , first seek for live , need request video info");
            }
        }

        /**
         * Names a server drm type; the ids agree with the doc comment on dealNetVideoInfoDRM, and
         * 4 or any unlisted id reads "drm_unknown".
         */
        static String convertStringServerDrmType(int drmType) {
            String drmStr = "";

            switch (drmType) {
                case 1:
                    drmStr = "server_drm_common";
                    break;
                case 2:
                    drmStr = "server_drm_taihe";
                    break;
                case 3:
                    drmStr = "server_drm_hls_enc";
                    break;
                case 5:
                    drmStr = "server_drm_widevine";
                    break;
                case 0:
                    drmStr = "server_drm_none";
                    break;
                case 6:
                    drmStr = "server_china_drm";
                    break;
                default:
                    drmStr = "drm_unknown";
                    break;
            }

            return drmStr;
        }

        /**
         * Names the player drm type that dealNetVideoInfoDRM stores; it yields 0, 2 or 3 there,
         * and its -1 reads "tp_drm_unknown".
         */
        static String convertStringTPDrmType(int drmType) {
            String drmStr = "";

            switch (drmType) {
                case 0:
                    drmStr = "tp_widevine_hw";
                    break;

                case 1:
                    drmStr = "tp_widevine_sw";
                    break;

                case 2:
                    drmStr = "tp_china_drm_hw";
                    break;

                case 3:
                    drmStr = "tp_self_china_drm";
                    break;

                default:
                    drmStr = "tp_drm_unknown";
                    break;
            }

            return drmStr;
        }

        /**
         * Single-method callback used only as the value type of mMessageHandler.
         */
        interface MessageExecutor {

            void execute();
        }
    }

    /**
     * Rejects open requests before any work starts. Each overload returns false on the first
     * failed check and true otherwise.
     */
    static class ParamsHelper {
        /**
         * Needs a context, a video info, and either a vid or a non-empty "vinfo_key_previd"
         * quick-play id. Start and end must be non-negative, so 0 passes. userInfo and testid are
         * not examined, so a null user info is accepted.
         */
        static boolean validParamsForOpenMedia(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo,
                String testid, long starttime, long endtime) {
            if (null == context) {
                return false;
            }

            if (null == videoInfo) {
                return false;
            }

            boolean vidEmpty = TextUtils.isEmpty(videoInfo.getVid());
            boolean preidEmpty = TextUtils.isEmpty(videoInfo.getConfigMapValue("vinfo_key_previd", ""));

            if (vidEmpty && preidEmpty) {
                return false;
            }

            if (starttime < 0 || endtime < 0) {
                return false;
            }

            return true;
        }

        /**
         * URL form: a context and a non-empty url are required, with the same non-negative time
         * rule.
         */
        static boolean validParamsForOpenMedia(Context context, String url, long starttime, long endtime) {
            if (null == context) {
                return false;
            }

            if (TextUtils.isEmpty(url)) {
                return false;
            }

            if (starttime < 0 || endtime < 0) {
                return false;
            }

            return true;
        }

        /**
         * Descriptor form: only a non-null context and descriptor and non-negative times are
         * checked; whether the descriptor is still open is not examined.
         */
        static boolean validParamsForOpenMedia(Context context, ParcelFileDescriptor parcelFileDescriptor, long starttime, long endtime) {
            if (null == context) {
                return false;
            }

            if (null == parcelFileDescriptor) {
                return false;
            }

            if (starttime < 0 || endtime < 0) {
                return false;
            }

            return true;
        }
    }

    /**
     * Holds report info for one playback and hands it to the report manager. setNetVideoInfo
     * writes into the report info without a null check, so initReportHelper must run first, while
     * setHlsTag does nothing before it. cgiRequest and cgiRequestFinish form a timed pair around
     * one video info request.
     */
    static class ReportHelper {
        /**
         * Event sink used by cgiRequestFinish; initReportHelper registers the report info object
         * on it.
         */
        private ITPBusinessReportManager mReportManager;
        /**
         * Registered with the manager as the report info getter. Its subclass (live, VOD or
         * default) is chosen from the play type in initReportHelper, and later setters change it
         * in place.
         */
        private TPDefaultReportInfo mDefaultReportInfo;

        /**
         * Never null after construction or setNetVideoInfo, because a null argument is replaced
         * with an empty instance.
         */
        private TVKNetVideoInfo mNetVideoInfo;
        /**
         * At most one of this and mVodVideoInfo is non-null, matching the runtime type of
         * mNetVideoInfo; setNetVideoInfo clears both before choosing.
         */
        private TVKLiveVideoInfo mLiveVideoInfo;
        private TVKVideoInfo mVodVideoInfo;
        /**
         * Stored as given; the live delay is computed from it once, when it is set.
         */
        private String mHlsTag;

        /**
         * Start time in milliseconds of the pending VOD request; 0 means none is pending, and
         * cgiRequestFinish reports only when it is positive.
         */
        private long mCgiRequestSTime;

        private TVKPlayerVideoInfo mPlayerVideoInfo;
        private TVKUserInfo mUserInfo;

        /**
         * Placeholder user, video and net infos keep the private getters from dereferencing null
         * before initReportHelper runs.
         */
        ReportHelper(ITPBusinessReportManager reportManager) {
            mReportManager = reportManager;
            mUserInfo = new TVKUserInfo();
            mPlayerVideoInfo = new TVKPlayerVideoInfo();
            mNetVideoInfo = new TVKNetVideoInfo();
            mLiveVideoInfo = null;
            mVodVideoInfo = null;
            mDefaultReportInfo = null;
        }

        /**
         * Null arguments become empty instances. Play type 1 builds live report info with program
         * id, look-back flag and properties; 2 or 3 builds VOD report info; anything else the
         * default. The shared fields are filled and the object registered. A second call registers
         * a fresh object, dropping fields an earlier setNetVideoInfo wrote.
         */
        public void initReportHelper(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo) {
            mPlayerVideoInfo = videoInfo;
            if (null == mPlayerVideoInfo) {
                mPlayerVideoInfo = new TVKPlayerVideoInfo();
            }

            mUserInfo = userInfo;
            if (null == mUserInfo) {
                mUserInfo = new TVKUserInfo();
            }

            if (mPlayerVideoInfo.getPlayType() == 1) {
                mDefaultReportInfo = new TPLiveReportInfo();
                ((TPLiveReportInfo) mDefaultReportInfo).programId = getLivePid();
                ((TPLiveReportInfo) mDefaultReportInfo).isLookBack = isLookBack();
                ((TPLiveReportInfo) mDefaultReportInfo).reportInfoProperties = mPlayerVideoInfo.getReportInfoProperties().getProperties();
            } else if (mPlayerVideoInfo.getPlayType() == 2 || mPlayerVideoInfo.getPlayType() == 3) {
                mDefaultReportInfo = new TPVodReportInfo();
            } else {
                mDefaultReportInfo = new TPDefaultReportInfo();
            }

            mDefaultReportInfo.configId = TVKCommParams.getConfid();
            mDefaultReportInfo.freeType = getFreeType();
            // A platform string that TVKUtils.optLong cannot parse is reported as 0.
            mDefaultReportInfo.platform = TVKUtils.optLong(TVKVersion.getPlatform(), 0L);
            mDefaultReportInfo.isOnline = isOnline();
            mDefaultReportInfo.guid = TVKCommParams.getStaGuid();
            mDefaultReportInfo.appVersion = getAppVersion();
            mDefaultReportInfo.loginType = getLoginType();
            mDefaultReportInfo.uin = mUserInfo.getUin();
            mDefaultReportInfo.qqOpenId = mUserInfo.getOpenId();
            mDefaultReportInfo.wxOpenId = mUserInfo.getWxOpenID();

            mReportManager.setReportInfoGetter(mDefaultReportInfo);
        }

        /**
         * Stores the response and copies its fields into the report info. A live response casts
         * the report info to TPLiveReportInfo, so it assumes initReportHelper saw play type 1. A
         * VOD response fills cdn id, download type, p2p, duration, resolution and bitrate. vid,
         * test id and current format are set for every type.
         */
        void setNetVideoInfo(TVKNetVideoInfo netVideoInfo) {
            mNetVideoInfo = netVideoInfo;
            mLiveVideoInfo = null;
            mVodVideoInfo = null;
            if (null == mNetVideoInfo) {
                mNetVideoInfo = new TVKNetVideoInfo();
            }

            if (mNetVideoInfo instanceof TVKLiveVideoInfo) {
                mLiveVideoInfo = (TVKLiveVideoInfo) mNetVideoInfo;
                ((TPLiveReportInfo) mDefaultReportInfo).programId = getLivePid();
                // A null current definition leaves the previously reported stream id in place.
                if (mLiveVideoInfo.getCurDefinition() != null) {
                    ((TPLiveReportInfo) mDefaultReportInfo).streamId = mLiveVideoInfo.getCurDefinition().getDefnId();
                }
                ((TPLiveReportInfo) mDefaultReportInfo).playTime = (int) mLiveVideoInfo.getPlayTime();
                ((TPLiveReportInfo) mDefaultReportInfo).liveType = TVKPlayerUtils.getReportLiveTypeWithVideoInfo(mLiveVideoInfo);
                ((TPLiveReportInfo) mDefaultReportInfo).isUserPay = mLiveVideoInfo.getIsPay() > 0;
                // Any non-zero hlsp2p counts as p2p enabled, as fp2p does for VOD below.
                mDefaultReportInfo.enableP2p = mNetVideoInfo.getHlsp2p() == 0 ? false : true;
            } else if (mNetVideoInfo instanceof TVKVideoInfo) {
                mVodVideoInfo = (TVKVideoInfo) mNetVideoInfo;

                // Only the first url's vt becomes the cdn id; an empty or null list keeps the
                // previous value.
                if (null != mVodVideoInfo.getUrlList() && mVodVideoInfo.getUrlList().size() > 0) {
                    mDefaultReportInfo.cdnId = mVodVideoInfo.getUrlList().get(0).getVt();
                }

                mDefaultReportInfo.dlType = mVodVideoInfo.getDownloadType();
                mDefaultReportInfo.enableP2p = ((TVKVideoInfo) mNetVideoInfo).getFp2p() == 0 ? false : true;
                mDefaultReportInfo.mediaDuration = mVodVideoInfo.getDuration();

                // Resolution is written as width*height, for example 1920*1080.
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(mVodVideoInfo.getWidth()).append("*").append(mVodVideoInfo.getHeight());
                StringOptimizer.recycleStringBuilder(sb);
                mDefaultReportInfo.mediaResolution = sb.toString();
                // A bitrate that TVKUtils.optInt cannot parse is reported as 0.
                mDefaultReportInfo.mediaRate = TVKUtils.optInt(mVodVideoInfo.getBitrate(), 0);
            }

            mDefaultReportInfo.vid = mNetVideoInfo.getVid();
            mDefaultReportInfo.testId = mNetVideoInfo.getTestId();
            // A null current definition keeps the previous media format.
            if (mNetVideoInfo.getCurDefinition() != null) {
                mDefaultReportInfo.mediaFormat = mNetVideoInfo.getCurDefinition().getDefnId();
            }
        }


        /**
         * The live delay is derived from the tag only when the report info is live and the tag is
         * non-empty; the tag itself is stored either way.
         */
        void setHlsTag(String hlsTag) {
            mHlsTag = hlsTag;
            if (null != mDefaultReportInfo && mDefaultReportInfo instanceof TPLiveReportInfo) {
                if (!TextUtils.isEmpty(mHlsTag)) {
                    ((TPLiveReportInfo) mDefaultReportInfo).liveDelay = (int) TVKReportUtils.getLiveDelayByHlsM3u8Tag(mHlsTag);
                }
            }
        }

        /**
         * Only VOD play types 2 and 3 are timed; any other type leaves the start time as it was.
         */
        void cgiRequest() {
            if (null != mPlayerVideoInfo && (mPlayerVideoInfo.getPlayType() == 2
                    || mPlayerVideoInfo.getPlayType() == 3)) {
                mCgiRequestSTime = System.currentTimeMillis();
            }
        }

        /**
         * Reports event 1000 with start, end, cdn ip and code, where a null ip becomes "" and a
         * null code "0". A code other than empty or "0" also reports event 1100 with reason 3 when
         * the player state is 2 or 3. The start is then reset to 0, so a second finish without a
         * new cgiRequest reports nothing.
         */
        void cgiRequestFinish(TVKPlayerState state, String cdnIP, String code) {
            if (null != mPlayerVideoInfo && (mPlayerVideoInfo.getPlayType() == 2
                    || mPlayerVideoInfo.getPlayType() == 3)
                    && mCgiRequestSTime > 0) {
                if (null != mReportManager) {
                    HashMap<String, Object> builder = new HashMap<>();
                    builder.put("stime", mCgiRequestSTime);
                    builder.put("etime", System.currentTimeMillis());
                    builder.put("ip", cdnIP == null ? "" : cdnIP);
                    builder.put("code", code == null ? "0" : code);
                    mReportManager.reportEvent(1000, builder);

                    if (!TextUtils.isEmpty(code) && !"0".equalsIgnoreCase(code)) {
                        if (state.state() == 2
                                || state.state() == 3) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("etime", System.currentTimeMillis());
                            hashMap.put("reason", 3);
                            hashMap.put("code", code == null ? "0" : code);
                            mReportManager.reportEvent(1100, hashMap);
                        }
                    }

                    mCgiRequestSTime = 0;
                }
            }
        }


        /**
         * App version name read from the application context kept in TVKCommParams.
         */
        private String getAppVersion() {
            return TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext());
        }

        /**
         * Maps the free-flow request map to a type. A non-empty "unicomtype" decides alone: 0 or 3
         * give 10, 1 gives 11, 2 gives 12, and anything else, including an unparseable value,
         * gives 0 without checking the next keys. Otherwise the next two keys, when non-empty,
         * give 20 and then 30; nothing matching gives 0.
         */
        private int getFreeType() {
            if (TVKCommParams.mFreeNetFlowRequestMap != null) {
                String unicomtype = TVKCommParams.mFreeNetFlowRequestMap.get("unicomtype");
                if (unicomtype != null && !TextUtils.isEmpty(unicomtype)) {
                    switch (TVKUtils.optInt(unicomtype, -1)) {
                        case 0:
                        case 3:
                            return 10;

                        case 1:
                            return 11;

                        case 2:
                            return 12;

                        default:
                            return 0;
                    }
                }

                String telcom = TVKCommParams.mFreeNetFlowRequestMap.get("telcom");
                if (telcom != null && !TextUtils.isEmpty(telcom)) {
                    return 20;
                }

                String cmcc = TVKCommParams.mFreeNetFlowRequestMap.get("cmcc");
                if (cmcc != null && !TextUtils.isEmpty(cmcc)) {
                    return 30;
                }
            }

            return 0;
        }

        /**
         * Program id comes from a "livepid" extra parameter first, then from the stored live
         * response, else 0; an unparseable value gives 0.
         */
        private int getLivePid() {
            if (null != mPlayerVideoInfo.getExtraRequestParamsMap()
                    && mPlayerVideoInfo.getExtraRequestParamsMap().containsKey("livepid")) {
                return TVKUtils.optInt(mPlayerVideoInfo.getExtraRequestParamsMap().get("livepid"), 0);
            }

            if (null != mLiveVideoInfo) {
                return TVKUtils.optInt(mLiveVideoInfo.getProgId(), 0);
            }

            return 0;
        }

        /**
         * True whenever "playbacktime" exists in the extra params, whatever its value;
         * configVideoInfoPlaybackTime is the helper that writes that key.
         */
        private boolean isLookBack() {
            if (null != mPlayerVideoInfo.getExtraRequestParamsMap()
                    && mPlayerVideoInfo.getExtraRequestParamsMap().containsKey("playbacktime")) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Play types 1, 2 and 5 count as online; 3 and any other type do not.
         */
        private boolean isOnline() {
            if (mPlayerVideoInfo.getPlayType() == 2
                    || mPlayerVideoInfo.getPlayType() == 1
                    || mPlayerVideoInfo.getPlayType() == 5) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * 0 : guest
         * <p>
         * 1 : QQ login
         * <p>
         * 2 : open id only
         * <p>
         * 3 : WX login
         */
        private int getLoginType() {
            // The explicit login type is checked before the open id, so a user with both set
            // reports the login type rather than 2.
            int loginType = 0;
            if (mUserInfo.getLoginType() == TVKUserInfo.LoginType.LOGIN_QQ) {
                loginType = 1;
            } else if (mUserInfo.getLoginType() == TVKUserInfo.LoginType.LOGIN_WX) {
                loginType = 3;
            } else if (!TextUtils.isEmpty(mUserInfo.getOpenId())) {
                loginType = 2;
            }

            return loginType;
        }
    }

    /**
     * Converts between thumb player values and wrapper values: message ids, player and decoder
     * types, track names and indexes, and audio frames for SonaConfig.
     */
    static class PlayerHelper {
        /**
         * define audio track which player choose
         */
        final static String original_audio_track_name = "tvk_original_audio_track_name";
        /**
         * define subtitle track which player choose
         */
        final static String original_subtitle_track_name = "tvk_original_subtitle_track_name";

        /**
         * Maps thumb player message ids to wrapper message ids, for example 103 to 102 and 1001 to
         * 201; read only by convertPlayerMsg.
         */
        private static Map<Integer/*thumb player msg*/, Integer/*wrapper msg*/> mMessageHandler = new HashMap<>();

        static {
            // -1 maps to 0, the same value convertPlayerMsg returns for an unmapped id, so the two
            // cases look alike afterwards.
            mMessageHandler.put(-1, 0);
            mMessageHandler.put(3, 111);
            mMessageHandler.put(4, 130);
            mMessageHandler.put(101, 100);
            mMessageHandler.put(102, 131);
            mMessageHandler.put(103, 102);
            mMessageHandler.put(104, 103);
            mMessageHandler.put(105, 104);
            mMessageHandler.put(106, 105);
            mMessageHandler.put(107, 106);
            mMessageHandler.put(150, 107);
            mMessageHandler.put(151, 108);
            mMessageHandler.put(152, 109);
            mMessageHandler.put(154, 110);
            mMessageHandler.put(200, 112);
            mMessageHandler.put(201, 113);
            mMessageHandler.put(203, 114);
            mMessageHandler.put(204, 115);
            mMessageHandler.put(205, 116);
            mMessageHandler.put(206, 117);
            mMessageHandler.put(207, 118);
            mMessageHandler.put(208, 119);
            mMessageHandler.put(501, 123);
            mMessageHandler.put(500, 122);
            mMessageHandler.put(1000, 124);
            mMessageHandler.put(1001, 201);
            mMessageHandler.put(1002, 203);
            mMessageHandler.put(1003, 204);
            mMessageHandler.put(1004, 206);
            mMessageHandler.put(1005, 205);
            mMessageHandler.put(1006, 207);
            mMessageHandler.put(1007, 208);
            mMessageHandler.put(1008, 209);
            mMessageHandler.put(5001, 526);
            mMessageHandler.put(5002, 527);
            mMessageHandler.put(1009, 210);
            mMessageHandler.put(1010, 211);
        }

        /**
         * Passes 0, 1 and 2 through unchanged and turns any other value into 0.
         */
        static int convertPlayerType(int player) {
            int playerType = 0;

            if (1 == player) {
                playerType = 1;
            } else if (2 == player) {
                playerType = 2;
            } else if (0 == player) {
                playerType = 0;
            }

            return playerType;
        }

        /**
         * Only 101 and 102 map to named decoders; -1 and every other value give
         * PLAYER_DECODER_UNKNOWN.
         */
        static int convertVideoDecoderType(int decoder) {
            int result;

            if (101 == decoder) {
                result = TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_FFMPEG;
            } else if (102 == decoder) {
                result = TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_MEDIACODEC;
            } else if (-1 == decoder) {
                result = TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN;
            } else {
                result = TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN;
            }

            return result;
        }

        /**
         * The audio side uses 1 and 2 for the two decoders; the -1 branch gives the same result as
         * the default.
         */
        static int convertAudioDecoderType(int decoder) {
            int result;

            if (1 == decoder) {
                result = TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_FFMPEG;
            } else if (2 == decoder) {
                result = TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_MEDIACODEC;
            } else if (-1 == decoder) {
                result = TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN;
            } else {
                result = TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN;
            }

            return result;
        }

        /**
         * Derives the name the wrapper would store for this subtitle, namely its name, else its
         * language, else the subtitle sentinel, and compares it with the current track. Example:
         * name "" and language "en" gives "en"; a null subtitle compares the sentinel itself.
         */
        static boolean isRequestSameSubtitleTrack(@Nullable TVKNetVideoInfo.SubTitle subTitle, TVKPlayerWrapperInfo playerInfo) {
            String originalSubTitleLangName = original_subtitle_track_name;
            String originalSubTitleName;

            if (null != subTitle && !TextUtils.isEmpty(subTitle.getmLang())) {
                originalSubTitleLangName = subTitle.getmLang();
            }

            if (null != subTitle && !TextUtils.isEmpty(subTitle.getmName())) {
                originalSubTitleName = subTitle.getmName();
            } else {
                originalSubTitleName = originalSubTitleLangName;
            }

            return originalSubTitleName.equals(playerInfo.currentSubtitleTrack());
        }

        /**
         * Null and "" both become the subtitle sentinel; any other name comes back unchanged.
         */
        static String wrapperSubTitleTrackName(String original) {
            String subtitleTrackName;

            if (null == original) {
                subtitleTrackName = original_subtitle_track_name;
            } else if ("".equals(original)) {
                subtitleTrackName = original_subtitle_track_name;
            } else {
                subtitleTrackName = original;
            }

            return subtitleTrackName;
        }

        /**
         * Recognises the sentinel produced by wrapperSubTitleTrackName; the comparison is exact.
         */
        static boolean isWrappedOriginalSubtitleName(String name) {
            return original_subtitle_track_name.equals(name);
        }

        /**
         * Returns the array index of the first selected subtitle track (type 3) with a non-null
         * name, or -1 when there is none, including for a null or empty array.
         */
        static int getPlayerSelectedSubTitleTrackId(TPTrackInfo[] trackInfos) {
            if (null == trackInfos || trackInfos.length == 0) {
                return -1;
            }

            for (int i = 0; i < trackInfos.length; i++) {
                if (null != trackInfos[i]
                        && null != trackInfos[i].getName()
                        && trackInfos[i].getTrackType() == 3
                        && trackInfos[i].isSelected) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * Same search as getPlayerSelectedSubTitleTrackId but returns the public name field, and
         * "" when nothing matches.
         */
        static String getPlayerSelectedSubTitleTrackName(TPTrackInfo[] trackInfos) {
            if (null == trackInfos || trackInfos.length == 0) {
                return "";
            }

            for (int i = 0; i < trackInfos.length; i++) {
                if (null != trackInfos[i]
                        && null != trackInfos[i].getName()
                        && trackInfos[i].getTrackType() == 3
                        && trackInfos[i].isSelected) {
                    return trackInfos[i].name;
                }
            }

            return "";
        }

        /**
         * Reports the first selected audio track (type 2). An internal track, no match, or a null
         * or empty array all give the audio sentinel, so only an external track is returned by its
         * own name.
         */
        static String getPlayerSelectedAudioTrackName(TPTrackInfo[] trackInfos) {
            if (null == trackInfos || trackInfos.length == 0) {
                return original_audio_track_name;
            }

            String trackName = original_audio_track_name;
            for (int i = 0; i < trackInfos.length; i++) {
                if (null != trackInfos[i]
                        && null != trackInfos[i].getName()
                        && trackInfos[i].getTrackType() == 2
                        && trackInfos[i].isSelected) {
                    if (trackInfos[i].isInternal) {
                        trackName = original_audio_track_name;
                    } else {
                        trackName = trackInfos[i].getName();
                    }
                    break;
                }
            }

            return trackName;
        }

        /**
         * Picks the duration kept in media info. For a preview, the net duration in seconds times
         * 1000 replaces the player's value; a player value of 0 or less falls back the same way.
         * Example: player 0 and net duration 120 give 120000. The net video info must be non-null
         * here.
         */
        static void dealMediaInfoDuration(TVKPlayerWrapperInfo playerInfo, long mediaDuration) {
            long playerDuration = mediaDuration;
            if (NetVideoInfoHelper.isNetVideoInfoPrePlay(playerInfo.netVideoInfo())) {
                playerDuration = playerInfo.netVideoInfo().getDuration() * 1000;
            }

            if (playerDuration <= 0) {
                playerDuration = playerInfo.netVideoInfo().getDuration() * 1000;
            }

            playerInfo.mediaInfo().duration(playerDuration);
        }

        /**
         * Index of the first subtitle track whose name equals trackName, -1 when none; unlike the
         * audio lookup there is no sentinel matching.
         */
        static int getSubtitleTrackIdByName(String trackName, TPTrackInfo[] trackInfos) {
            if (null == trackInfos || trackInfos.length == 0) {
                return -1;
            }

            int trackId = -1;
            for (int i = 0; i < trackInfos.length; i++) {
                if (null != trackInfos[i]
                        && null != trackInfos[i].getName()
                        && trackInfos[i].getTrackType() == 3
                        && trackInfos[i].getName().equals(trackName)) {
                    return i;
                }
            }

            return trackId;
        }

        /**
         * audioTrackName must be non-null; the comparison is exact, so the sentinel matches only a
         * stored sentinel.
         */
        static boolean isRequestSameAudioTrackName(String audioTrackName, TVKPlayerWrapperInfo playerInfo) {
            return audioTrackName.equals(playerInfo.currentAudioTrack());
        }

        /**
         * Index of the first audio track with a non-null name that equals trackName or, when
         * trackName is the sentinel, is internal. Example: tracks [video, internal audio "a",
         * audio "b"] with the sentinel give 1, and with "b" give 2.
         */
        static int getAudioTrackIdByName(@NonNull String trackName, TPTrackInfo[] trackInfos) {
            if (null == trackInfos || trackInfos.length == 0) {
                return -1;
            }

            int trackId = -1;

            for (int i = 0; i < trackInfos.length; i++) {
                if (null != trackInfos[i]
                        && null != trackInfos[i].getName()
                        && trackInfos[i].getTrackType() == 2
                        && (trackInfos[i].getName().equals(trackName)
                        || (isWrappedOriginalAudioTrackName(trackName) && trackInfos[i].isInternal))) {
                    return i;
                }
            }

            return trackId;
        }

        /**
         * Name of the first internal audio track, "" when none. Unlike the other lookups it
         * ignores selection and does not require a non-null name, so it can return null.
         */
        static String getOriginalAudioTrackNameWhenPrepared(TPTrackInfo[] trackInfos) {
            if (null == trackInfos || trackInfos.length == 0) {
                return "";
            }

            String trackName = "";
            for (int i = 0; i < trackInfos.length; i++) {
                if (null != trackInfos[i] && trackInfos[i].getTrackType() == 2 && trackInfos[i].isInternal) {
                    trackName = trackInfos[i].name;
                    break;
                }
            }

            return trackName;
        }

        /**
         * Pairs with reWrapperAudioTrackName: "" and null become the sentinel, and the sentinel
         * comes back as "", so a null name round-trips to "".
         */
        static String wrapperAudioTrackName(String original) {
            String audioTrackName = original;

            if (null == original) {
                audioTrackName = original_audio_track_name;
            } else if ("".equals(original)) {
                audioTrackName = original_audio_track_name;
            }

            return audioTrackName;
        }

        static String reWrapperAudioTrackName(String original) {
            String audioTrackName = original;

            if (original_audio_track_name.equals(original)) {
                audioTrackName = "";
            }

            return audioTrackName;
        }

        static boolean isWrappedOriginalAudioTrackName(String name) {
            return original_audio_track_name.equals(name);
        }

        /**
         * An unmapped raw id yields 0.
         */
        static int convertPlayerMsg(int rawMsg) {
            Integer message = mMessageHandler.get(rawMsg);

            return null != message ? message : 0;
        }

        /**
         * True only for 206 and 207, the wrapper ids that mMessageHandler gives for raw 1004 and
         * 1006.
         */
        static boolean isPlayerInfoRejectLogPrint(int message) {
            boolean reject = false;

            switch (message) {
                case 206:
                case 207:
                    reject = true;
                    break;
            }

            return reject;
        }

        /**
         * Tells whether a preview has passed its allowed range; it applies only when exem is 3 or
         * st is not 2. With enable_dolby_preview on, positions outside [start*1000, end*1000) time
         * out; otherwise any position at or past prePlayTime*1000 does. Example: prePlayTime 360
         * and pos 360000 give true, 359999 false.
         */
        static boolean permissionTimeoutByPos(TVKPlayerWrapperInfo playerInfo, long pos) {
            TVKNetVideoInfo netVideoInfo = playerInfo.netVideoInfo();
            if (null != netVideoInfo && (netVideoInfo.getExem() == 3 || 2 != netVideoInfo.getSt())) {
                if (TVKMediaPlayerConfig.PlayerConfig.enable_dolby_preview.getValue()) {
                    return pos >= netVideoInfo.getPrePlayEndPos() * 1000 || pos < netVideoInfo.getPrePlayStartPos() * 1000;
                } else {
                    return pos >= netVideoInfo.getPrePlayTime() * 1000;
                }
            }
            return false;
        }

        /**
         * Copies a thumb player frame into SonaConfig with a fixed pairing: sampleRate into
         * bitDepth, channelLayout into duration, channels into flags, format into channels and
         * nbSamples into sampleRate. convertToPostProcessFrame undoes exactly this pairing. The
         * timestamp is multiplied by 1000, and a null frame gives null.
         */
        static SonaConfig convertToSonaAudioFrame(TPPostProcessFrameBuffer frameBuffer) {
            if (frameBuffer == null) {
                return null;
            }
            SonaConfig sonaConfig = new SonaConfig();
            sonaConfig.frames = frameBuffer.data;
            sonaConfig.sizes = frameBuffer.size;
            sonaConfig.bitDepth = frameBuffer.sampleRate;
            sonaConfig.duration = frameBuffer.channelLayout;
            sonaConfig.flags = frameBuffer.channels;
            sonaConfig.channels = frameBuffer.format;
            sonaConfig.sampleRate = frameBuffer.nbSamples;
            sonaConfig.timestamp = frameBuffer.ptsMs * 1000;
            sonaConfig.tags = frameBuffer.perfData;
            return sonaConfig;
        }

        /**
         * Reverses convertToSonaAudioFrame; the timestamp is divided by 1000 with integer
         * truncation (1234567 becomes 1234), and mediaType is always 1. A frame converted there
         * and back keeps its copied fields.
         */
        static TPPostProcessFrameBuffer convertToPostProcessFrame(SonaConfig sonaConfig) {
            if (sonaConfig == null) {
                return null;
            }
            TPPostProcessFrameBuffer frame = new TPPostProcessFrameBuffer();
            frame.data = sonaConfig.frames;
            frame.size = sonaConfig.sizes;
            frame.sampleRate = sonaConfig.bitDepth;
            frame.channelLayout = sonaConfig.duration;
            frame.channels = sonaConfig.flags;
            frame.format = sonaConfig.channels;
            frame.nbSamples = sonaConfig.sampleRate;
            frame.ptsMs = sonaConfig.timestamp / 1000;
            frame.perfData = sonaConfig.tags;
            frame.mediaType = 1;
            return frame;
        }
    }

    /**
     * Turns a fetched TVKNetVideoInfo into wrapper state: media sources, drm type, pay and preview
     * flags, durations, subtitles and download-proxy parameters.
     */
    public static class NetVideoInfoHelper {
        /**
         * Chooses and stores the media source, stopping at the first case that applies: a direct
         * url, descriptor or asset source; nothing for non-vid sources or a null net info; a live
         * source; a drm source; a plain play url for non-mp4 formats; otherwise a track built from
         * the mp4 sections. Early returns without a source leave the player info's previous source
         * in place.
         */
        static void dealNetVideoInfoUpdateUrls(TVKPlayerWrapperInfo playerInfo, TVKPlayerWrapperParam params) {
            boolean result = false;
            if (null == playerInfo || null == params || null == params.mediaSource() || !params.mediaSource().isValid()) {
                TVKLogUtil.e(TAG, "dealNetVideoInfoUpdateUrls mediaSource is null, return");
                return;
            }

            TVKMediaSource commonTVKMediaSource = commonUrlConstruct(playerInfo, params);
            if (null != commonTVKMediaSource) {
                TVKLogUtil.i(TAG, "dealNetVideoInfoUpdateUrls commonUrlConstruct is not null, return");
                return;
            }

            // Types 1 to 3 were handled above, so any other non-zero type ends here with no
            // source.
            if (params.mediaSource().type() != 0) {
                TVKLogUtil.e(TAG, "dealNetVideoInfoUpdateUrls is not vid, return");
                return;
            }

            if (null == playerInfo.netVideoInfo()) {
                TVKLogUtil.e(TAG, "dealNetVideoInfoUpdateUrls netVideoInfo is null, return");
                return;
            }

            TVKMediaSource liveTVKMediaSource = liveSourceConstruct(playerInfo, params);
            if (null != liveTVKMediaSource) {
                result = true;
                TVKLogUtil.i(TAG, "dealNetVideoInfoUpdateUrls liveSourceConstruct, return");
            }

            // result becomes true only once a source is stored, and each later branch tests it, so
            // at most one source is stored per call.
            if (!result) {
                if (!(playerInfo.netVideoInfo() instanceof TVKVideoInfo)) {
                    TVKLogUtil.e(TAG, "dealNetVideoInfoUpdateUrls is not TVKVideoInfo, return");
                    return;
                }

                TVKVideoInfo videoInfo = (TVKVideoInfo) playerInfo.netVideoInfo();
                TVKMediaSource drmTVKMediaSource = drmSourceConstruct(playerInfo, params);
                if (null != drmTVKMediaSource) {
                    result = true;
                    TVKLogUtil.i(TAG, "dealNetVideoInfoUpdateUrls drmSourceConstruct, return");
                }

                if (!result) {
                    // Media formats 4 and 5, named 5min_mp4 and 20min_mp4 by dumpMediaFormat, are
                    // the only ones built from sections; any other format plays the single play
                    // url with its backup urls.
                    boolean isMp4 = (playerInfo.mediaFormat() == 4 || playerInfo.mediaFormat() == 5) ? true : false;
                    if (!isMp4) {
                        TVKMediaSource specialTVKMediaSource = new TVKMediaSource(videoInfo.getPlayUrl(), params.mediaSource().httpHeaders());
                        specialTVKMediaSource.setCaptureUrl(videoInfo.getPlayUrl());
                        specialTVKMediaSource.setBackupUrls(videoInfo.getBackPlayUrl());
                        specialTVKMediaSource.setTpVideoInfo(params.videoInfo(), params.userInfo(), videoInfo, params.definition(), params.startPosition(), params.skipEndPosition());
                        playerInfo.mediaSource(specialTVKMediaSource);
                        result = true;
                    }
                }

                if (!result) {
                    if (null == videoInfo.getClipUrl() || videoInfo.getClipUrl().length == 0) {
                        TVKLogUtil.e(TAG, "dealNetVideoInfoUpdateUrls clip is null");
                        return;
                    }

                    ITPMediaTrack track = TPMediaCompositionFactory.createMediaTrack(1);

                    try {
                        if (videoInfo.getSectionList() == null || videoInfo.getSectionList().size() <= 0) {
                            if (videoInfo.getSectionList() == null) {
                                TVKLogUtil.e(TAG, "dealNetVideoInfoUpdateUrls section is null");
                            } else {
                                TVKLogUtil.e(TAG, "dealNetVideoInfoUpdateUrls section size is 0");
                            }
                            // 上报错误
                            StringBuilder format = StringOptimizer.obtainStringBuilder()
                                    .append("dealNetVideoInfoUpdateUrls xml is ")
                                    .append(videoInfo.getXml());
                            StringOptimizer.recycleStringBuilder(format);
                            TVKLogUtil.i(TAG, format.toString());
                            TVKLogReporter logReporter = new TVKLogReporter();
                            logReporter.logReportForce("800012", "hd");
                        } else {
                            int segNum;
                            // For a preview only getPreviewClipCount sections are added, so the
                            // track stops where the preview does; otherwise every section is
                            // added.
                            boolean IsPrePlay = NetVideoInfoHelper.isNetVideoInfoPrePlay(videoInfo);
                            if (IsPrePlay) {
                                segNum = videoInfo.getCGIVideoInfo().getPreviewClipCount();
                            } else {
                                segNum = videoInfo.getSectionList().size();
                            }

                            for (int index = 0; index < segNum; index++) {
                                TVKVideoInfo.Section section = videoInfo.getSectionList().get(index);
                                // One empty section url abandons the whole track and returns,
                                // discarding clips already added and keeping the previous source.
                                if (TextUtils.isEmpty(section.getUrl())) {
                                    TVKLogUtil.i(TAG, "dealNetVideoInfoUpdateUrls section url is empty ");
                                    return;
                                }

                                ITPMediaTrackClip trackClip = TPMediaCompositionFactory.createMediaTrackClip(section.getUrl(),
                                        1, 0L, 0L);
                                // Section duration is in seconds and may be fractional; 12.5
                                // becomes 12500.
                                trackClip.setOriginalDurationMs((long) (section.getDuration() * 1000));
                                track.addTrackClip(trackClip);
                            }
                        }
                    } catch (NullPointerException e) {
                        // A null anywhere in the section data is reported under "800011" and ends
                        // processing without a new source.
                        TVKLogUtil.e(TAG, "dealNetVideoInfoUpdateUrls NullPointerException");
                        TVKLogReporter logReporter = new TVKLogReporter();
                        logReporter.logReportForce("800011", "hd");
                        return;
                    }

                    TVKMediaSource mediaSource = new TVKMediaSource(track, params.mediaSource().httpHeaders());
                    mediaSource.setBackupUrls(videoInfo.getBackPlayUrl());
                    mediaSource.setTpVideoInfo(params.videoInfo(), params.userInfo(), videoInfo, params.definition(), params.startPosition(), params.skipEndPosition());
                    playerInfo.mediaSource(mediaSource);
                }
            }
        }

        /**
         * deal with definition hdr type to request hdr type
         *
         * @param playerInfo playerInfo
         * @param netInfo    netInfo
         */
        static void dealNetVideoInfoHDREnhance(TVKPlayerWrapperInfo playerInfo, TVKNetVideoInfo netInfo) {
            // Enables HDR enhance only for the "hdr10" definition whose codec is not 3 and whose
            // enhance flag is 1; any other or missing current definition stores 0. The stored
            // value is that flag, so enabled always means 1.
            if ((netInfo.getCurDefinition() != null) && (netInfo.getCurDefinition()).getDefn().equals("hdr10")
                    && ((netInfo.getCurDefinition()).getVideoCodec() != 3)
                    && (netInfo.getCurDefinition().getHdr10EnHance() == 1)) {
                playerInfo.enableHDREnhance((netInfo.getCurDefinition()).getHdr10EnHance());
            } else {
                playerInfo.enableHDREnhance(0);
            }
        }

        /**
         * sets the first subtitle as current, then the requested one if it is valid
         *
         * @param videoInfo videoInfo
         * @param netInfo   netInfo
         */
        static void dealNetVideoInfoPresetSubtitle(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netInfo) {
            // Handles only VOD types 2 and 3 with a non-empty subtitle list. The first subtitle
            // becomes current even if invalid; one named by "subtitle_language" replaces it when
            // found. The final choice is stored again only when dealNetVideoInfoValidSubtitle
            // accepts it.
            if (null == videoInfo || null == netInfo) {
                return;
            }

            if (videoInfo.getPlayType() != 2
                    && videoInfo.getPlayType() != 3) {
                return;
            }

            if (null == netInfo.getSubTitleList() || netInfo.getSubTitleList().size() == 0) {
                return;
            }

            TVKNetVideoInfo.SubTitle defaultSubTitle = netInfo.getSubTitleList().get(0);
            netInfo.setCurSubtitle(defaultSubTitle);

            TVKNetVideoInfo.SubTitle currentSubTitle = defaultSubTitle;
            String requestName = videoInfo.getConfigMapValue("subtitle_language", "");
            if (!TextUtils.isEmpty(requestName)) {
                TVKNetVideoInfo.SubTitle find = netInfo.getSubIndex(requestName);
                if (null != find) {
                    currentSubTitle = find;
                }
            }

            if (dealNetVideoInfoValidSubtitle(currentSubTitle)) {
                netInfo.setCurSubtitle(currentSubTitle);
            }
        }

        /**
         * A subtitle is valid when it has a name or a language and a non-empty first url; later
         * urls are not checked.
         */
        static boolean dealNetVideoInfoValidSubtitle(TVKNetVideoInfo.SubTitle subTitle) {
            if (null == subTitle) {
                return false;
            }

            if (TextUtils.isEmpty(subTitle.getmName()) && TextUtils.isEmpty(subTitle.getmLang())) {
                return false;
            }

            if (null == subTitle.getUrlList() || subTitle.getUrlList().size() == 0) {
                return false;
            }

            if (TextUtils.isEmpty(subTitle.getUrlList().get(0))) {
                return false;
            }

            return true;
        }

        /**
         * 0 -- DRM_NONE
         * 1 -- DRM COMMON
         * 2 -- DRM TAIHE
         * 3 -- DRM HLS ENC
         * 5 -- DRM WIDEVINE
         * 6 -- DRM SELF CHINA DRM
         *
         * @param playerInfo playerInfo
         * @param netInfo    netInfo
         */
        static void dealNetVideoInfoDRM(TVKPlayerWrapperInfo playerInfo, TVKNetVideoInfo netInfo) {
            // Stores -1 unless the info is VOD with a current definition whose drm is non-zero and
            // a non-empty ckc. Server type 2 becomes 2, 5 becomes 0 only with widevine_drm_enable
            // on, 6 becomes 3 only with self_chinadrm_enable on; 1, 3 and others give -1.
            // drmSourceConstruct builds a drm source only when the value is not -1.
            if (null == playerInfo) {
                return;
            }

            if (null == netInfo) {
                playerInfo.setDrmType(-1);
                return;
            }

            if (!(netInfo instanceof TVKVideoInfo)) {
                playerInfo.setDrmType(-1);
                return;
            }

            if (null == netInfo.getCurDefinition()) {
                playerInfo.setDrmType(-1);
                return;
            }

            int drmType = netInfo.getCurDefinition().getDrm();
            String ckc = ((TVKVideoInfo) netInfo).getCkc();
            if (0 == drmType) {
                playerInfo.setDrmType(-1);
                return;
            }

            if (TextUtils.isEmpty(ckc)) {
                playerInfo.setDrmType(-1);
                return;
            }

            int drmTypeMine = -1;

            switch (drmType) {
                case 2:
                    drmTypeMine = 2;
                    break;
                case 5:
                    if (TVKMediaPlayerConfig.PlayerConfig.widevine_drm_enable.getValue()) {
                        drmTypeMine = 0;
                        break;
                    }
                    drmTypeMine = -1;
                    break;
                case 6:
                    if (TVKMediaPlayerConfig.PlayerConfig.self_chinadrm_enable.getValue()) {
                        drmTypeMine = 3;
                        break;
                    }
                    drmTypeMine = -1;
                    break;
                default:
                    drmTypeMine = -1;
            }

            playerInfo.setDrmType(drmTypeMine);
        }

        /**
         * whether the preview play of this video has to be rejected
         *
         * @param videoInfo video info
         * @param netInfo   net video info
         * @return true if the preview play is rejected
         */
        public static boolean isNetVideoInfoPrePlayReject(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netInfo) {
            // A VOD preview is rejected only for play types 2 and 3 with no preview time. A live
            // preview is rejected when live play (type 1) has no preview time, and otherwise
            // allowed only while getPrePlayCountPerDay is positive. A non-preview info or another
            // subclass is never rejected.
            boolean prePlayRejected = false;

            if (null == netInfo || null == videoInfo) {
                return false;
            }

            if (!isNetVideoInfoPrePlay(netInfo)) {
                return false;
            }

            if (netInfo instanceof TVKVideoInfo) {
                boolean filter = (2 == videoInfo.getPlayType()) || (3 == videoInfo.getPlayType());
                if (!filter) {
                    prePlayRejected = false;
                } else {
                    if (netInfo.getPrePlayTime() > 0) {
                        prePlayRejected = false;
                    } else {
                        prePlayRejected = true;
                    }
                }
            } else if (netInfo instanceof TVKLiveVideoInfo) {
                if (1 == videoInfo.getPlayType() && 0 >= netInfo.getPrePlayTime()) {
                    prePlayRejected = true;
                } else if (0 < netInfo.getPrePlayCountPerDay()) {
                    prePlayRejected = false;
                } else {
                    prePlayRejected = true;
                }
            }

            return prePlayRejected;
        }

        /**
         * VOD is a preview when exem is positive or st is 8. Live is one only when isPay is not 1
         * and needPay is 1. Any other subclass never is.
         */
        static boolean isNetVideoInfoPrePlay(@NonNull TVKNetVideoInfo netInfo) {
            boolean prePlay = false;

            if (netInfo instanceof TVKVideoInfo) {
                if (netInfo.getExem() > 0 || netInfo.getSt() == 8) {
                    prePlay = true;
                }
            } else if (netInfo instanceof TVKLiveVideoInfo) {
                if (netInfo.getIsPay() == 1) {
                    prePlay = false;
                } else if (netInfo.getNeedPay() != 1) {
                    prePlay = false;
                } else {
                    prePlay = true;
                }
            }

            return prePlay;
        }

        /*
         * define different pay type by different logic
         */
        static void dealNetVideoInfoPayType(TVKNetVideoInfo netInfo, TVKPlayerWrapperInfo playerInfo) {
            // VOD starts at pay type 1 and is refined. With a non-null getJceResponse(), status 8
            // gives 1, 2 or 9 for limit 1, 0 or other, and any other status gives 0. Without it,
            // st 8 gives 1, st 2 gives 2 for a positive pay channel and 0 for channel 0, and
            // everything else 9. Live infos leave the pay type untouched.
            if (null == netInfo) {
                return;
            }

            if (null == playerInfo) {
                return;
            }

            if (netInfo instanceof TVKVideoInfo) {
                TVKVideoInfo videoInfo = (TVKVideoInfo) netInfo;
                playerInfo.mediaPayType(1);

                if (null != videoInfo.getJceResponse()) {
                    if (videoInfo.getStatus() == 8) {
                        if (videoInfo.getLimit() == 1) {
                            playerInfo.mediaPayType(1);
                        } else if (videoInfo.getLimit() == 0) {
                            playerInfo.mediaPayType(2);
                        } else {
                            playerInfo.mediaPayType(9);
                        }
                    } else {
                        playerInfo.mediaPayType(0);
                    }
                } else {
                    int ch = videoInfo.getPayCh();
                    int st = videoInfo.getSt();
                    if (8 == st) {
                        playerInfo.mediaPayType(1);
                    } else if (ch > 0 && 2 == st) {
                        playerInfo.mediaPayType(2);
                    } else if (ch == 0 && 2 == st) {
                        playerInfo.mediaPayType(0);
                    } else {
                        playerInfo.mediaPayType(9);
                    }
                }
            }
        }

        /**
         * CGI 返回的格式可能是直播流或点播流
         *
         * @param netInfo    网络视频信息
         * @param playerInfo 播放信息
         */
        static void dealNetVideoInfoConvertMediaFormat(TVKNetVideoInfo netInfo, TVKPlayerWrapperInfo playerInfo) {
            // VOD stores its download type and live its stream type in the same mediaFormat field,
            // so one number means different things for each; the isMp4 tests for 4 and 5 are made
            // only on VOD paths.
            if (null == netInfo || null == playerInfo) {
                return;
            }

            if (netInfo instanceof TVKVideoInfo) {
                playerInfo.mediaFormat(((TVKVideoInfo) netInfo).getDownloadType());
            }

            if (netInfo instanceof TVKLiveVideoInfo) {
                playerInfo.mediaFormat(((TVKLiveVideoInfo) netInfo).getStream());
            }
        }

        /**
         * Net durations are in seconds, so 95 becomes 95000; playerInfo must be non-null.
         */
        static void dealNetVideoMediaInfoDuration(TVKNetVideoInfo videoInfo, TVKPlayerWrapperInfo playerInfo) {
            if (null == videoInfo) {
                return;
            }

            playerInfo.mediaInfo().duration(videoInfo.getDuration() * 1000);
        }

        /**
         * Adds to the last position the duration of each ad starting before it, ad starts measured
         * without earlier ads. Example: last 60000 with ads (start 0, 15 s) and (start 300, 30 s):
         * the first adds 15000 for 75000; the second starts at 15000 + 300000, past 75000, so the
         * loop stops and 75000 is stored. A position of 0 is left alone.
         */
        static void dealStartPosWhenHasPAd(String TAG, TVKNetVideoInfo netVideoInfo, TVKPlayerWrapperInfo playerInfo) {
            if (!(netVideoInfo instanceof TVKVideoInfo)) {
                return;
            }

            if (netVideoInfo.getAdInfo() == null || netVideoInfo.getAdInfo().getSessionId() == null || netVideoInfo.getAdInfo().getPAdInfos().isEmpty()) {
                return;
            }

            if (playerInfo.lastPosition() == 0) {
                TVKLogUtil.i(TAG, "deal with start position : last position = 0 , start position = 0");
                return;
            }

            long totalAdDuration = 0l;
            long totalPlayDuration = playerInfo.lastPosition();

            List<TVKNetVideoInfo.PAdInfo> adInfos = netVideoInfo.getAdInfo().getPAdInfos();
            for (TVKNetVideoInfo.PAdInfo adInfo : adInfos) {
                if (totalPlayDuration <= totalAdDuration + adInfo.getStartTime() * 1000) {
                    playerInfo.lastPosition(totalPlayDuration);
                    break;
                } else {
                    totalAdDuration += adInfo.getDuration() * 1000;
                    totalPlayDuration += adInfo.getDuration() * 1000;
                }
            }

            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("deal with start position : last position = ").append(playerInfo.lastPosition())
                    .append(" , start position = ").append(totalPlayDuration);
            StringOptimizer.recycleStringBuilder(builder);

            TVKLogUtil.i(TAG, builder.toString());

            playerInfo.lastPosition(totalPlayDuration);
        }

        /**
         * Adds every ad duration in seconds times 1000 to the stored media duration, so 600000
         * with ads of 15 and 30 seconds gives 645000. It starts from the stored value, so calling
         * it twice adds the ads twice.
         */
        static void dealMediaDurationWhenHasPAd(TVKNetVideoInfo netVideoInfo, TVKPlayerWrapperInfo playerInfo) {
            if (!(netVideoInfo instanceof TVKVideoInfo)) {
                return;
            }

            long totalDuration = playerInfo.mediaInfo().duration();

            if (netVideoInfo.getAdInfo() == null || netVideoInfo.getAdInfo().getPAdInfos() == null || netVideoInfo.getAdInfo().getPAdInfos().isEmpty()) {
                return;
            }

            List<TVKNetVideoInfo.PAdInfo> adInfos = netVideoInfo.getAdInfo().getPAdInfos();
            for (TVKNetVideoInfo.PAdInfo adInfo : adInfos) {
                totalDuration += adInfo.getDuration() * 1000;

                playerInfo.mediaInfo().duration(totalDuration);
            }
        }

        /**
         * Marks the player info as preview; a non-preview leaves that flag unchanged. For VOD with
         * a positive preview time it stores the window read by permissionTimeoutByPos: start is
         * the "atime" extra param only when exem is 3, else 0, and end is start plus
         * prePlayTime*1000. Example: exem 1 and prePlayTime 360 give 0 to 360000.
         */
        static void dealNetVideoInfoPrePlay(TVKPlayerVideoInfo playerVideoInfo, TVKNetVideoInfo netVideoInfo, TVKPlayerWrapperInfo playerInfo) {
            if (null == playerVideoInfo || null == netVideoInfo) {
                return;
            }

            if (isNetVideoInfoPrePlay(netVideoInfo)) {
                playerInfo.isPreplay(true);

                if (netVideoInfo.getPrePlayTime() > 0 && netVideoInfo instanceof TVKVideoInfo) {
                    long startTime = TVKUtils.optInt(playerVideoInfo.getExtraRequestParamValue("atime", "0"), 0);
                    if (netVideoInfo.getExem() != 3) {
                        startTime = 0;
                    }
                    long endTime = startTime + netVideoInfo.getPrePlayTime() * 1000l;

                    netVideoInfo.setPrePlayStartPos(startTime);
                    netVideoInfo.setPrePlayEndPos(endTime);
                }
            }
        }

        /**
         * Removes every definition that TVKUtils.defLevelCompare ranks above force_definition and
         * returns true if any was removed. An empty config or definition list leaves the list
         * unchanged and returns false; removal goes through the iterator, editing the info's own
         * list.
         */
        static boolean dealNetVideoInfoDefinitionList(TVKNetVideoInfo netInfo) {
            if (netInfo == null) {
                return false;
            }

            boolean result = false;

            String configDef = TVKMediaPlayerConfig.PlayerConfig.force_definition.getValue();
            if (TextUtils.isEmpty(configDef)) {
                return result;
            }

            if (netInfo.getDefinitionList() == null || netInfo.getDefinitionList().isEmpty()) {
                return result;
            }

            Iterator<TVKNetVideoInfo.DefnInfo> iterator = netInfo.getDefinitionList().iterator();
            while (iterator.hasNext()) {
                TVKNetVideoInfo.DefnInfo defnInfo = iterator.next();
                String defn = defnInfo.getDefn();
                if (TVKUtils.defLevelCompare(defn, TVKMediaPlayerConfig.PlayerConfig.force_definition.getValue()) > 0) {
                    iterator.remove();
                    result = true;
                }
            }

            return result;
        }

        /**
         * Builds the download file id. Live uses the program id. VOD dltype 3 or 8 uses keyid plus
         * ".hls", or vid.formatId.hls without a keyid. dltype 1 uses vid.selectedFormat when fc is
         * positive, else vid.curFormat, falling back to selectedFormat when curFormat is empty.
         * Other dltypes use vid.formatId. Example: vid "v1", format id 10, dltype 3, no keyid
         * gives "v1.10.hls". Null or other subclasses give "".
         */
        public static String dealNetVideoInfoBuildFileId(TVKNetVideoInfo netVideoInfo, String curFormat) {
            if (null == netVideoInfo) {
                return "";
            }

            StringBuilder fileId = new StringBuilder();
            if (netVideoInfo instanceof TVKLiveVideoInfo) {
                TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) netVideoInfo;
                fileId.append(liveVideoInfo.getProgId());
                return fileId.toString();
            }

            if (!(netVideoInfo instanceof TVKVideoInfo)) {
                return fileId.toString();
            }

            if (netVideoInfo.getCGIVideoInfo().getDltype() == 3
                    || netVideoInfo.getCGIVideoInfo().getDltype() == 8) {
                if (TextUtils.isEmpty(netVideoInfo.getCGIVideoInfo().getKeyid())) {
                    fileId.append(netVideoInfo.getCGIVideoInfo().getVid()).append(".")
                            .append(netVideoInfo.getCGIVideoInfo().getSelectedFormatID()).append(".hls");
                } else {
                    fileId.append(netVideoInfo.getCGIVideoInfo().getKeyid()).append(".hls");
                }
                return fileId.toString();
            }

            if (netVideoInfo.getCGIVideoInfo().getDltype() == 1) {
                if (netVideoInfo.getCGIVideoInfo().getFc() > 0) {
                    fileId.append(netVideoInfo.getCGIVideoInfo().getVid()).append(".")
                            .append(netVideoInfo.getCGIVideoInfo().getSelectedFormat());
                } else {
                    fileId.append(netVideoInfo.getCGIVideoInfo().getVid()).append(".");
                    if (TextUtils.isEmpty(curFormat)) {
                        fileId.append(netVideoInfo.getCGIVideoInfo().getSelectedFormat());
                    } else {
                        fileId.append(curFormat);
                    }
                }
            } else {
                fileId.append(netVideoInfo.getCGIVideoInfo().getVid()).append(".")
                        .append(netVideoInfo.getCGIVideoInfo().getSelectedFormatID());
            }

            return fileId.toString();
        }

        /**
         * Builds the proxy parameter list: one live entry (dlType 5, program id, definition,
         * optional flow id), one VOD hls entry (dlType 3), one entry per mp4 clip for download
         * types 4 and 5 (dlType 2), or one dlType 1 entry for other VOD types. Positions are
         * narrowed to int, so values above Integer.MAX_VALUE wrap. Other info types give an empty
         * list.
         */
        public static ArrayList<TPDownloadParamData> dealNetVideoInfoBuildDownloadParams(TVKPlayerVideoInfo playerVideoInfo,
                TVKUserInfo userInfo, TVKNetVideoInfo netVideoInfo, String curDefn, long startPosition, long endPosition) {
            ArrayList<TPDownloadParamData> paramsList = new ArrayList<>();

            if (netVideoInfo instanceof TVKLiveVideoInfo) {
                TPDownloadParamData paramData = new TPDownloadParamData();
                paramData.setDlType(5);
                paramData.setDownloadFileID(((TVKLiveVideoInfo) netVideoInfo).getProgId());
                paramData.setPlayDefinition(curDefn);

                if (playerVideoInfo != null) {
                    // The flow id is set only when non-empty; otherwise the data object keeps its
                    // own default.
                    String flowId = playerVideoInfo.getExtraRequestParamValue("flowid", "");
                    if (!TextUtils.isEmpty(flowId)) {
                        paramData.setFlowId(flowId);
                    }
                }

                paramsList.add(paramData);
                return paramsList;
            }

            if (!(netVideoInfo instanceof TVKVideoInfo)) {
                TVKLogUtil.e(TAG, "info instanceof TVKVideoInfo failed.");
                return paramsList;
            }

            TVKVideoInfo videoInfo = (TVKVideoInfo) netVideoInfo;

            if (videoInfo.getDownloadType() == 3 || videoInfo.getDownloadType() == 8) {
                TPDownloadParamData paramData = dealNetVideoInfoBuildCommonParamData(playerVideoInfo, userInfo, netVideoInfo, curDefn);
                paramData.setDlType(3);
                paramData.setUrlCdnidList(videoInfo.getCGIVideoInfo().getUrlList());
                paramData.setPlayDefinition(curDefn);
                paramData.setStarTimeMS((int) startPosition);
                paramData.setEndTimeMS((int) endPosition);
                paramsList.add(paramData);
                return paramsList;
            }

            if (videoInfo.getDownloadType() == 4 || videoInfo.getDownloadType() == 5) {
                // clipCount is the list size, so every clip entry carries the same total alongside
                // its own index.
                int clipCount = netVideoInfo.getCGIVideoInfo().getMp4ClipInfos().size();
                for (TVKCGIVideoInfo.TVKCGIVideoMp4ClipInfo mp4ClipInfo : netVideoInfo.getCGIVideoInfo().getMp4ClipInfos()) {
                    TPDownloadParamData paramData = dealNetVideoInfoBuildCommonParamData(playerVideoInfo, userInfo, netVideoInfo, curDefn);
                    paramData.setDlType(2);
                    paramData.setPlayDefinition(curDefn);
                    paramData.setFileSize(mp4ClipInfo.getSize());
                    // Clip durations are in seconds; 300.5 becomes 300500.
                    paramData.setFileDuration((long) (mp4ClipInfo.getDuration() * 1000));
                    paramData.setClipNo(mp4ClipInfo.getIdx());
                    paramData.setClipCount(clipCount);
                    paramData.setFileMD5(mp4ClipInfo.getCmd5());
                    paramData.setUrlCdnidList(mp4ClipInfo.getUrlList());
                    paramData.setDownloadFileID(mp4ClipInfo.getKeyid());
                    paramData.setStarTimeMS((int) startPosition);
                    paramData.setEndTimeMS((int) endPosition);
                    paramsList.add(paramData);
                }
                return paramsList;
            }

            TPDownloadParamData paramData = dealNetVideoInfoBuildCommonParamData(playerVideoInfo, userInfo, netVideoInfo, curDefn);
            paramData.setPlayDefinition(curDefn);
            paramData.setDlType(1);
            paramData.setUrlCdnidList(videoInfo.getCGIVideoInfo().getUrlList());
            paramData.setStarTimeMS((int) startPosition);
            paramData.setEndTimeMS((int) endPosition);
            paramsList.add(paramData);
            return paramsList;
        }

        /**
         * Fills fields shared by all VOD download entries from the CGI video info. The bitrate
         * list is built only when duration is positive, which keeps the division below from
         * dividing by zero, and userInfo is non-null; "audio" entries, empty names and VIP-only
         * definitions for non-VIP users are skipped. curDefn is passed to
         * dealNetVideoInfoBuildFileId as its curFormat.
         */
        static TPDownloadParamData dealNetVideoInfoBuildCommonParamData(TVKPlayerVideoInfo playerVideoInfo, TVKUserInfo userInfo,
                TVKNetVideoInfo netVideoInfo, String curDefn) {
            TPDownloadParamData paramData = new TPDownloadParamData();

            paramData.setCurrentFormat(netVideoInfo.getCGIVideoInfo().getSelectedFormat());
            paramData.setCurrentFormatID(netVideoInfo.getCGIVideoInfo().getSelectedFormatID());
            paramData.setDownloadFileID(dealNetVideoInfoBuildFileId(netVideoInfo, curDefn));
            paramData.setVid(netVideoInfo.getCGIVideoInfo().getVid());
            paramData.setExtraParam(netVideoInfo.getCGIVideoInfo().isExtraParam());
            paramData.setFileSize(netVideoInfo.getCGIVideoInfo().getSelectedFilesize());
            paramData.setFileDuration((long) (netVideoInfo.getCGIVideoInfo().getTd() * 1000));
            paramData.setUrlExpireTime(netVideoInfo.getCGIVideoInfo().getCt());
            paramData.setBase(netVideoInfo.getCGIVideoInfo().getBase());
            paramData.setM3u8(netVideoInfo.getCGIVideoInfo().getM3u8());
            paramData.setLinkVid(netVideoInfo.getCGIVideoInfo().getLnk());
            paramData.setFp2p(netVideoInfo.getCGIVideoInfo().getFp2p());
            paramData.setTestid(netVideoInfo.getCGIVideoInfo().getTstid());
            paramData.setTm(netVideoInfo.getCGIVideoInfo().getTm());

            List<Map<String, String>> definitionList = new ArrayList<>();
            if (netVideoInfo.getDuration() > 0 && null != userInfo) {
                for (TVKNetVideoInfo.DefnInfo defnInfo : netVideoInfo.getDefinitionList()) {
                    if (TextUtils.isEmpty(defnInfo.getDefn()) || defnInfo.getDefn().equalsIgnoreCase("audio")) {
                        continue;
                    }

                    if (defnInfo.isVip() == 1 && !userInfo.isVip()) {
                        continue;
                    }

                    Map<String, String> definition = new HashMap<>();
                    definition.put("dl_param_name", defnInfo.getDefn());
                    // The size is divided by the duration before narrowing to int. For example
                    // 300000000 / 600 gives "500000".
                    definition.put("dl_param_bitrate", String.valueOf((int) (defnInfo.getFileSize() / netVideoInfo.getDuration())));
                    definitionList.add(definition);
                }
            }
            paramData.setDefInfoList(definitionList);

            if (null != playerVideoInfo) {
                // Self adaption is on only when "self_adaptive" equals "true" ignoring case; a
                // missing video info turns it off.
                String value = playerVideoInfo.getConfigMapValue("self_adaptive", "false");
                if (value.equalsIgnoreCase("true")) {
                    paramData.setSelfAdaption(true);
                } else {
                    paramData.setSelfAdaption(false);
                }
            } else {
                paramData.setSelfAdaption(false);
            }

            if (null != playerVideoInfo) {
                String flowId = playerVideoInfo.getExtraRequestParamValue("flowid", "");
                if (!TextUtils.isEmpty(flowId)) {
                    paramData.setFlowId(flowId);
                }
            }

            // The vt and url lists are parallel: index i of one belongs with index i of the other.
            if (netVideoInfo.getCGIVideoInfo().getPcdnInfos() != null && !netVideoInfo.getCGIVideoInfo().getPcdnInfos().isEmpty()) {
                ArrayList<Integer> pcdnVtList = new ArrayList<>();
                ArrayList<String> pcdnUrlList = new ArrayList<>();
                for (TVKCGIVideoInfo.TVKCGIVideoPcdnInfo pcdnInfo : netVideoInfo.getCGIVideoInfo().getPcdnInfos()) {
                    pcdnVtList.add(pcdnInfo.getVt());
                    pcdnUrlList.add(pcdnInfo.getUrl());
                }

                paramData.setPcdnVtList(pcdnVtList);
                paramData.setPcdnUrlList(pcdnUrlList);
            }

            return paramData;
        }

        /**
         * Rebuilds a live url for back play: every &-separated part after the first that contains
         * "wsStreamTimeABS" is dropped, then one "wsStreamTimeABS=<seekToTime>" is appended.
         * Example: "p?a=1&wsStreamTimeABS=5&b=2" with 100 gives "p?a=1&b=2&wsStreamTimeABS=100".
         * The first part is always kept, so a match right after "?" stays.
         */
        static String dealNetVideoInfoLivePlayBackUrl(String playUrl, long seekToTime) {
            String newPlayUrl = playUrl;
            if (!TextUtils.isEmpty(newPlayUrl)) {
                String stepsArr[] = newPlayUrl.split("&");
                newPlayUrl = stepsArr[0];
                for (int i = 1; i < stepsArr.length; i++) {
                    if (!stepsArr[i].contains("wsStreamTimeABS")) {
                        StringBuilder temp = StringOptimizer.obtainStringBuilder()
                                .append(newPlayUrl).append("&").append(stepsArr[i]);
                        StringOptimizer.recycleStringBuilder(temp);
                        newPlayUrl = temp.toString();
                    }
                }
            }

            StringBuilder finalUrlBuilder = StringOptimizer.obtainStringBuilder()
                    .append(newPlayUrl).append("&").append("wsStreamTimeABS")
                    .append("=").append(String.valueOf(seekToTime));
            StringOptimizer.recycleStringBuilder(finalUrlBuilder);

            return finalUrlBuilder.toString();
        }

        /**
         * builds the live play source, or the live back play source with the seek time
         *
         * @param playerInfo playerInfo
         * @param params     params
         * @return live url source, or null when the video is not live
         */
        private static TVKMediaSource liveSourceConstruct(TVKPlayerWrapperInfo playerInfo, TVKPlayerWrapperParam params) {
            // Back play builds its url from getPlayUrl and the requested seconds, with no backup
            // urls or video info attached; normal live keeps the play url, backups and video info.
            // Both store the source in the player info. Non-live infos return null so the caller
            // moves on to the drm check.
            if (playerInfo.netVideoInfo() instanceof TVKLiveVideoInfo && playerInfo.isLiveBackPlay()) {
                TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) playerInfo.netVideoInfo();
                long seekToTime = params.livePlayBackTimeSec();
                String playUrl = dealNetVideoInfoLivePlayBackUrl(liveVideoInfo.getPlayUrl(), seekToTime);
                String captureUrl = dealNetVideoInfoLivePlayBackUrl(liveVideoInfo.getPlayUrl(), seekToTime);
                TVKMediaSource mediaSource = new TVKMediaSource(playUrl, params.mediaSource().httpHeaders());
                mediaSource.setCaptureUrl(captureUrl);
                playerInfo.mediaSource(mediaSource);
                return mediaSource;
            } else if (playerInfo.netVideoInfo() instanceof TVKLiveVideoInfo) {
                TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) playerInfo.netVideoInfo();
                TVKMediaSource mediaSource = new TVKMediaSource(liveVideoInfo.getPlayUrl(), params.mediaSource().httpHeaders());
                mediaSource.setCaptureUrl(liveVideoInfo.getPlayUrl());
                mediaSource.setBackupUrls(liveVideoInfo.getBackPlayUrl());
                mediaSource.setTpVideoInfo(params.videoInfo(), params.userInfo(), liveVideoInfo, params.definition(), params.startPosition(), params.skipEndPosition());
                playerInfo.mediaSource(mediaSource);
                return mediaSource;
            } else {
                return null;
            }
        }

        /**
         * Builds a drm asset for a non-mp4 VOD whose stored drm type is not -1, else returns null.
         * The license url is ckc without its last character ("abc/" gives "abc"), relying on
         * dealNetVideoInfoDRM storing -1 for an empty ckc. Type 0 adds "drm_property_use_l1"; type
         * 3 adds a cache path, guid, platform, app version and cookie. The caller must already
         * know the info is a TVKVideoInfo.
         */
        static TVKMediaSource drmSourceConstruct(TVKPlayerWrapperInfo playerInfo, TVKPlayerWrapperParam params) {
            boolean isMp4 = (playerInfo.mediaFormat() == 4 || playerInfo.mediaFormat() == 5) ? true : false;
            int drmType = playerInfo.getDrmType();
            if (!isMp4 && drmType != -1) {
                TVKVideoInfo vodVideoInfo = (TVKVideoInfo) playerInfo.netVideoInfo();
                ITPMediaDRMAsset mediaDRMAsset = TPMediaCompositionFactory.createMediaDRMAsset(drmType, vodVideoInfo.getPlayUrl());
                mediaDRMAsset.setDrmProperty("drm_property_license_url", vodVideoInfo.getCkc().substring(0, vodVideoInfo.getCkc().length() - 1));
                mediaDRMAsset.setDrmProperty("drm_property_provision_url", TVKMediaPlayerConfig.PlayerConfig.provision_url.getValue());
                switch (drmType) {
                    case 0:
                        mediaDRMAsset.setDrmProperty("drm_property_use_l1", "1");
                        break;
                    case 3:
                        String chinaDrmCachePath = "";
                        final Context context = TVKCommParams.getApplicationContext();
                        if (context != null) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                    .append(context.getCacheDir())
                                    .append(File.separator)
                                    .append("chinadrm");
                            StringOptimizer.recycleStringBuilder(builder);
                            chinaDrmCachePath = builder.toString();
                        }
                        mediaDRMAsset.setDrmProperty("drm_property_save_path", chinaDrmCachePath);
                        mediaDRMAsset.setDrmProperty("drm_property_guid", TVKCommParams.getStaGuid());
                        mediaDRMAsset.setDrmProperty("drm_property_platform", TVKVersion.getPlatform());
                        mediaDRMAsset.setDrmProperty("drm_property_app_ver", TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext()));
                        String loginCookie = params.userInfo().getLoginCookie();
                        mediaDRMAsset.setDrmProperty("drm_property_cookie", TextUtils.isEmpty(loginCookie) ? "" : loginCookie);
                        break;
                    default:
                        break;
                }
                TVKMediaSource mediaSource = new TVKMediaSource(mediaDRMAsset, params.mediaSource().httpHeaders());
                mediaSource.setBackupUrls(vodVideoInfo.getBackPlayUrl());
                mediaSource.setTpVideoInfo(params.videoInfo(), params.userInfo(), vodVideoInfo, params.definition(), params.startPosition(), params.skipEndPosition());
                playerInfo.mediaSource(mediaSource);
                return mediaSource;
            } else {
                return null;
            }
        }

        /**
         * Handles sources needing no response: type 1 url, carrying the vid, current definition
         * and server time when highSpeedRail is true and otherwise the url and file id; type 2
         * file descriptor; type 3 media asset. The response's current definition is preferred over
         * the requested one. Type 0 and unknown types return null.
         */
        static TVKMediaSource commonUrlConstruct(TVKPlayerWrapperInfo playerInfo, TVKPlayerWrapperParam params) {
            boolean isAccelerateEnable = PlayerVideoInfoHelper.highSpeedRail(params.videoInfo());
            String curDef = params.definition();
            if (null != playerInfo.netVideoInfo() && null != playerInfo.netVideoInfo().getCurDefinition()) {
                curDef = playerInfo.netVideoInfo().getCurDefinition().getDefn();
            }
            TVKMediaSource mediaSource = null;
            if (params.mediaSource().type() == 1 && isAccelerateEnable) {
                mediaSource = new TVKMediaSource(params.mediaSource().url(), params.mediaSource().httpHeaders());
                mediaSource.setTpVideoInfo(params.videoInfo().getVid(), curDef, params.mediaSource().serverTime());
                playerInfo.mediaSource(mediaSource);
                return mediaSource;
            } else if (params.mediaSource().type() == 1) {
                mediaSource = new TVKMediaSource(params.mediaSource().url(), params.mediaSource().httpHeaders());
                mediaSource.setTpVideoInfo(params.mediaSource().url(), params.mediaSource().getFileId());
                playerInfo.mediaSource(mediaSource);
                return mediaSource;
            } else if (params.mediaSource().type() == 2) {
                mediaSource = new TVKMediaSource(params.mediaSource().fileDescriptor());
                playerInfo.mediaSource(mediaSource);
                return mediaSource;
            } else if (params.mediaSource().type() == 3) {
                mediaSource = new TVKMediaSource(params.mediaSource().mediaAsset(), params.mediaSource().httpHeaders());
                playerInfo.mediaSource(mediaSource);

                return mediaSource;
            }
            return mediaSource;
        }
    }

    /**
     * Writes the extra request parameters of a video info request into TVKPlayerVideoInfo and
     * applies the response back onto it; most methods read TVKMediaPlayerConfig flags and device
     * capabilities.
     */
    public static class PlayerVideoInfoHelper {
        /**
         * 配置key表 , 用于将playerVideoInfo 的配置字段 和 request map 进行映射
         */
        private static Map<String, String> mGetVInfoKeyMap = null;

        static {
            // Config key to request key; configVideoInfoMapToExtralMap copies matching config
            // entries under the right-hand name. The map is made unmodifiable at the end of this
            // block.
            Map<String, String> getVInfoKeyMap = new HashMap<>();
            getVInfoKeyMap.put("vinfo_key_previd", "previd");
            getVInfoKeyMap.put("vinfo_key_toushe", "toushe");
            getVInfoKeyMap.put("vinfo_key_from_platform", "from_platform");
            getVInfoKeyMap.put("vinfo_key_sptest", "sptest");
            getVInfoKeyMap.put("vinfo_key_drm", "drm");
            getVInfoKeyMap.put("vinfo_key_spvideo", "spvideo");
            getVInfoKeyMap.put("vinfo_key_spaudio", "spaudio");
            mGetVInfoKeyMap = Collections.unmodifiableMap(getVInfoKeyMap);
        }

        /**
         * 配置extraRequestParamsMap通用参数
         */
        static void configVideoInfoMapToExtralMap(TVKPlayerVideoInfo videoinfo) {
            // Copies only keys present in both the table and the config map, renamed. Example:
            // config "vinfo_key_drm"="32" becomes extra "drm"="32", while unrelated config keys
            // are ignored and existing extra values for these keys are overwritten.
            if (videoinfo == null) {
                return;
            }
            final Map<String, String> configMaps = videoinfo.getConfigMap();
            final Map<String, String> extraMaps = videoinfo.getExtraRequestParamsMap();
            if (configMaps.isEmpty()) {
                return;
            }
            Set<String> keys = new HashSet<>();
            keys.addAll(mGetVInfoKeyMap.keySet());
            keys.retainAll(configMaps.keySet()); // 取两key set 的交集
            for (String key : keys) {
                extraMaps.put(mGetVInfoKeyMap.get(key), configMaps.get(key));
            }
        }

        /**
         * Caps the requested definition: one that compares above force_definition becomes it in
         * both request info and params. Otherwise an empty request is copied to params as is, and
         * a VOD "hd" request in any case with format id 1 becomes "mp4". Other requests leave
         * params untouched.
         */
        static void videoInfoConfigDefinition(TVKPlayerWrapperParam params, TVKPlayerWrapperInfo playerInfo) {
            if (null == params || null == playerInfo) {
                return;
            }

            if (null == params.videoInfo()) {
                return;
            }

            String forceDefinition = TVKMediaPlayerConfig.PlayerConfig.force_definition.getValue();
            if (null == forceDefinition) {
                forceDefinition = "";
            }

            String inputDefinition = playerInfo.requestInfo().definition();
            if (!TextUtils.isEmpty(forceDefinition) && TVKUtils.defLevelCompare(inputDefinition, forceDefinition) > 0) {
                playerInfo.requestInfo().definition(forceDefinition);
                params.definition(forceDefinition);
            } else {
                if (TextUtils.isEmpty(inputDefinition)) {
                    params.definition(inputDefinition);
                } else {
                    boolean isLimitPlay = (params.videoInfo().getPlayType() == 2)
                            || (params.videoInfo().getPlayType() == 3);
                    if (isLimitPlay && inputDefinition.equalsIgnoreCase("hd") && playerInfo.requestInfo().formatId() == 1) {
                        playerInfo.requestInfo().definition("mp4");
                        params.definition("mp4");
                    }
                }
            }
        }

        /**
         * Only adds "spsrt"=1; with the config off nothing is removed, so an earlier value stays.
         */
        static void videoInfoConfigSubtitle(TVKPlayerVideoInfo videoInfo) {
            boolean subtitleSwitch = TVKMediaPlayerConfig.PlayerConfig.is_use_subtitle.getValue();
            if (subtitleSwitch) {
                videoInfo.addExtraRequestParamsMap("spsrt", "1");
            }
        }

        /**
         * Chooses the request format id. Live asks TVKPlayerStrategy. VOD starts at 1; the system
         * player (thumb player off, or vod_player "system") uses 3 for an "hls" or "auto" config.
         * The thumb player maps "hls", "mp4", "5min_mp4" and "20min_mp4" to 3, 1, 4 and 5,
         * anything else to 0, unless a cache play mode with is_cache_video_fenpian off keeps 1.
         */
        public static int configVideoInfoFormat(TVKPlayerVideoInfo videoInfo) {
            int formatId = 1;
            if (videoInfo.getPlayType() == 1) {
                formatId = TVKPlayerStrategy.getLiveStreamingFormat(TVKCommParams.getApplicationContext(), videoInfo);
            } else {
                // 优先从外部配置项获取
                String confFormat = TVKMediaPlayerConfig.PlayerConfig.vod_fmt.getValue();
                if (confFormat == null) {
                    confFormat = "";
                }

                boolean isSystemPlayer = !TPPlayerMgr.isThumbPlayerEnable()
                        || TVKMediaPlayerConfig.PlayerConfig.vod_player.getValue().equals("system");
                boolean isThumbPlayerEnable;
                boolean vodFormatHlsAuto;

                // For the system player this flag only needs API 14 or later; below that the
                // format id stays 1.
                if (TPPlayerMgr.isThumbPlayerEnable() || ((isSystemPlayer) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
                    isThumbPlayerEnable = true;
                } else {
                    isThumbPlayerEnable = false;
                }

                if ("hls".equalsIgnoreCase(confFormat) || "auto".equalsIgnoreCase(confFormat)) {
                    vodFormatHlsAuto = true;
                } else {
                    vodFormatHlsAuto = false;
                }

                // Example: thumb player enabled, vod_player not "system", config "auto", no cache
                // mode gives 0; the same with "5min_mp4" gives 4.
                if (!isSystemPlayer || isThumbPlayerEnable) {
                    if (isSystemPlayer && vodFormatHlsAuto) {
                        formatId = 3;
                    } else if (!isSystemPlayer) {
                        boolean isCacheFenpian = TVKMediaPlayerConfig.PlayerConfig.is_cache_video_fenpian.getValue();
                        boolean isCacheMode = videoInfo.getConfigMapValue("playmode", "").equals("cache_extend_video")
                                || videoInfo.getConfigMapValue("playmode", "").equals("cache_video");
                        if (!isCacheMode || isCacheFenpian) {
                            if ("hls".equalsIgnoreCase(confFormat)) {
                                formatId = 3;
                            } else if ("mp4".equalsIgnoreCase(confFormat)) {
                                formatId = 1;
                            } else if ("5min_mp4".equalsIgnoreCase(confFormat)) {
                                formatId = 4;
                            } else if ("20min_mp4".equalsIgnoreCase(confFormat)) {
                                formatId = 5;
                            } else {
                                formatId = 0;
                            }
                        }
                    }
                }
            }

            return formatId;
        }

        /**
         * 配置请求音轨信息
         */
        static String configVideoInfoAudio(TVKPlayerVideoInfo videoInfo) {

            // Returns the "track" config value, or "" when it is absent.
            String audio = videoInfo.getConfigMapValue("track", "");
            return audio;
        }

        /**
         * 配置杜比使能字段
         */
        static void configVideoInfoDolbyVision(TVKPlayerVideoInfo videoInfo) {
            // Always writes "defnpayver", 5 with is_support_dolby_vision on and 1 otherwise, and
            // adds "spvideo"=8 when the strategy reports support. The HDR helpers later combine
            // their bits with whatever "spvideo" then holds.
            boolean isSupport = TVKMediaPlayerConfig.PlayerConfig.is_support_dolby_vision.getValue();
            if (isSupport) {
                videoInfo.addExtraRequestParamsMap("defnpayver", "5");
            } else {
                videoInfo.addExtraRequestParamsMap("defnpayver", "1");
            }

            if (TVKPlayerStrategy.isDolbyVisionSupport()) {
                videoInfo.addExtraRequestParamsMap("spvideo", "8");
            }
        }

        /**
         * 0 couldn't support anyone
         * <p>
         * 1 only common
         * <p>
         * 2 only dolby EAC3
         * <p>
         * 4 only Dolby AC4
         * <p>
         * 8 only Dolby ATMOS
         * <p>
         * multi dolby audio combination
         * <p>
         * common + eac3 =  3
         * <p>
         * common + ac4 + atmos = 4 + 8 + 1 = 13
         */
        static void configVideoInfoDolbyAudio(TVKPlayerVideoInfo videoInfo, boolean isShowLog) {
            // Builds a bit set: 1 for is_only_audio_support, plus 2|4|8 for
            // is_support_dolby_audio, so both on give 15 and only the second 14. The value is
            // removed again when isShowLog is false, and for live when live_dolbyaudio_enable is
            // off. It is written before those checks, so "spaudio" ends absent rather than holding
            // an older value.
            boolean onlyCommon = TVKMediaPlayerConfig.PlayerConfig.is_only_audio_support.getValue();
            int rule = onlyCommon ? 1 : 0;
            boolean supportDolby = TVKMediaPlayerConfig.PlayerConfig.is_support_dolby_audio.getValue();
            if (supportDolby) {
                rule = rule | 2 | 4 | 8;
            }

            videoInfo.addExtraRequestParamsMap("spaudio", String.valueOf(rule));
            if (!isShowLog) {
                videoInfo.getExtraRequestParamsMap().remove("spaudio");
            }

            if (videoInfo.getPlayType() == 1) {
                if (!TVKMediaPlayerConfig.PlayerConfig.live_dolbyaudio_enable.getValue()) {
                    videoInfo.getExtraRequestParamsMap().remove("spaudio");
                }
            }
        }

        /**
         * With multi-track support "spau"=1 is always sent; a non-empty track also sends "track"
         * and "atime" as the position divided by 1000, so 65432 gives "65". Without support
         * nothing is added or removed.
         */
        static void configVideoInfoMultiAudioTrack(TVKPlayerVideoInfo videoInfo, String useAudiotrack, long currentPosition) {
            boolean supportMultiAudioTrack = TVKMediaPlayerConfig.PlayerConfig.is_support_mutli_audiotrack.getValue();
            if (supportMultiAudioTrack) {
                videoInfo.addExtraRequestParamsMap("spau", String.valueOf(1));
                if (!TextUtils.isEmpty(useAudiotrack)) {
                    videoInfo.addExtraRequestParamsMap("atime", String.valueOf(currentPosition / 1000));
                    videoInfo.addExtraRequestParamsMap("track", useAudiotrack);
                }
            }
        }

        /**
         * Writes "drm" as a bit set: 8 with the proxy enabled, 0x20 when widevine_drm_enable is on
         * and drm 0 is supported, 0x40 when self_chinadrm_enable is on and drm 3 is supported.
         * With isShowLog false only the proxy bit is sent, even as 0; otherwise a zero result
         * removes "drm". Example: proxy plus the 0x20 case give 40.
         */
        @Deprecated
        public static void configVideoInfoDRM(TVKPlayerVideoInfo videoInfo, boolean isShowLog) {
            String logBuilder = "configVideoInfoDRM, videoInfo:" +
                    videoInfo +
                    ", runTimeEnable:" +
                    isShowLog;
            TVKLogUtil.i(TAG, logBuilder);
            if (videoInfo == null) {
                return;
            }

            int drmCap = 0;
            if (TPPlayerMgr.isProxyEnable()) {
                drmCap = drmCap | 8;
                TVKLogUtil.i(TAG, "hls encrypt support.");
            }

            if (!isShowLog) {
                videoInfo.addExtraRequestParamsMap("drm", String.valueOf(drmCap));
                return;
            }

            if (TVKMediaPlayerConfig.PlayerConfig.widevine_drm_enable.getValue() && TPCapability.isDRMsupport(0)) {
                drmCap |= 0x20;
                TVKLogUtil.i(TAG, "widevine support.");
            }

            if (TVKMediaPlayerConfig.PlayerConfig.self_chinadrm_enable.getValue() && TPCapability.isDRMsupport(3)) {
                drmCap |= 0x40;
                TVKLogUtil.i(TAG, "self ChinaDRM support.");
            }

            if (TPPlayerMgr.isProxyEnable()) {
                drmCap |= 8;
            }

            if (drmCap > 0) {
                videoInfo.addExtraRequestParamsMap("drm", String.valueOf(drmCap));
            } else {
                videoInfo.getExtraRequestParamsMap().remove("drm");
            }

            StringBuilder drmBuilder = StringOptimizer.obtainStringBuilder()
                    .append("getvinfo field, drmCap:").append(drmCap);
            StringOptimizer.recycleStringBuilder(drmBuilder);
            TVKLogUtil.i(TAG, drmBuilder.toString());
        }

        /**
         * Delegates to configVideoInfoDrmForAPhone; the return value is the capability just
         * written into the request.
         */
        static int configVideoInfoDRM(@NonNull String TAG, @NonNull TVKPlayerVideoInfo videoInfo, int runtimeDrmCap) {
            return configVideoInfoDrmForAPhone(TAG, videoInfo, runtimeDrmCap);
        }

        private static int configVideoInfoDrmForTV(@NonNull String TAG, @NonNull TVKPlayerVideoInfo videoInfo, int runtimeDrmCap) {
            final String drmFromCGI = videoInfo.getExtraRequestParamValue("drm", "0");
            final int drmCap = TVKUtils.optInt(drmFromCGI, 0);
            final int replaceDrmCap = drmCap;

            // proxy enable , hls encrypt first
            final int proxyEnableCap = TPPlayerMgr.isProxyEnable() ? 8 : 0;
            int finalDrmCap = replaceDrmCap | proxyEnableCap;

            // runtime drm override previous drm
            finalDrmCap = runtimeDrmCap != -1 ? runtimeDrmCap : finalDrmCap;

            if (finalDrmCap > 0) {
                videoInfo.addExtraRequestParamsMap("drm", String.valueOf(finalDrmCap));
            } else {
                videoInfo.getExtraRequestParamsMap().remove("drm");
            }

            StringBuilder drmBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI :drm capability : app drmCap :")
                    .append(drmCap);
            StringOptimizer.recycleStringBuilder(drmBuilder);
            TVKLogUtil.i(TAG, drmBuilder.toString());
            StringBuilder proxyBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI :drm capability : proxy drmCap :")
                    .append(TPPlayerMgr.isProxyEnable() ? 8 : 0);
            StringOptimizer.recycleStringBuilder(proxyBuilder);
            TVKLogUtil.i(TAG, proxyBuilder.toString());
            StringBuilder runtimeBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI :drm capability : runTime drmCap :")
                    .append(runtimeDrmCap);
            StringOptimizer.recycleStringBuilder(runtimeBuilder);
            TVKLogUtil.i(TAG, runtimeBuilder.toString());
            StringBuilder finalBuilder = StringOptimizer.obtainStringBuilder()
                    .append("CGI :drm capability : final drmCap :")
                    .append(finalDrmCap);
            StringOptimizer.recycleStringBuilder(finalBuilder);
            TVKLogUtil.i(TAG, finalBuilder.toString());

            return finalDrmCap;
        }

        /**
         * 获取drm capability
         * check的先后顺序 ： proxy first , 然后是 widevine , 然后是 china drm
         * proxy : hls enc 标志
         * widevine : widevine hw drm standard 标记
         * china : china drm 标记
         *
         * @param videoInfo     请求点参数
         * @param runtimeDrmCap cap
         * @return cap value
         */
        private static int configVideoInfoDrmForAPhone(@NonNull String TAG, @NonNull TVKPlayerVideoInfo videoInfo, int runtimeDrmCap) {
            // runtimeDrmCap replaces the computed set whenever it is not -1, including 0, and a
            // final 0 removes "drm". Example: proxy on and the widevine checks passing with china
            // drm off give 8|0x20 = 40, while runtimeDrmCap 8 would send 8 instead.
            final boolean replaceDrmcap = runtimeDrmCap != -1;

            // proxy
            final boolean proxyEnableCap = TPPlayerMgr.isProxyEnable();
            // widevine
            final boolean widevineEnableCap = TVKMediaPlayerConfig.PlayerConfig.widevine_drm_enable.getValue() && TPCapability.isDRMsupport(0);
            // china
            final boolean chinaDrmEnableCap = TVKMediaPlayerConfig.PlayerConfig.self_chinadrm_enable.getValue() && TPCapability.isDRMsupport(3);

            final int proxycap = proxyEnableCap ? 8 : 0;
            final int widevineCap = widevineEnableCap ? 0x20 : 0;
            final int chinaDrmCap = chinaDrmEnableCap ? 0x40 : 0;

            int drmCap = proxycap | widevineCap | chinaDrmCap;
            drmCap = replaceDrmcap ? runtimeDrmCap : drmCap;

            if (drmCap > 0) {
                videoInfo.addExtraRequestParamsMap("drm", String.valueOf(drmCap));
            } else {
                videoInfo.getExtraRequestParamsMap().remove("drm");
            }

            StringBuilder proxyBuilder = StringOptimizer.obtainStringBuilder()
                    .append("drm capability : proxy drmCap    :").append(proxycap);
            StringOptimizer.recycleStringBuilder(proxyBuilder);
            TVKLogUtil.i(TAG, proxyBuilder.toString());
            StringBuilder wevineBuilder = StringOptimizer.obtainStringBuilder()
                    .append("drm capability : widevine drmCap :").append(widevineCap);
            StringOptimizer.recycleStringBuilder(wevineBuilder);
            TVKLogUtil.i(TAG, wevineBuilder.toString());
            StringBuilder chinaBuilder = StringOptimizer.obtainStringBuilder()
                    .append("drm capability : chinaDrm drmCap :").append(chinaDrmCap);
            StringOptimizer.recycleStringBuilder(chinaBuilder);
            TVKLogUtil.i(TAG, chinaBuilder.toString());
            StringBuilder runtimeBuilder = StringOptimizer.obtainStringBuilder()
                    .append("drm capability : runTime drmCap  :").append(runtimeDrmCap);
            StringOptimizer.recycleStringBuilder(runtimeBuilder);
            TVKLogUtil.i(TAG, runtimeBuilder.toString());
            StringBuilder finalBuilder = StringOptimizer.obtainStringBuilder()
                    .append("drm capability : final drmCap    :").append(drmCap);
            StringOptimizer.recycleStringBuilder(finalBuilder);
            TVKLogUtil.i(TAG, finalBuilder.toString());
            return drmCap;
        }

        /**
         * Copies the quick-play id to "previd" whenever the config key exists, even when its value
         * is empty.
         */
        static void configVideoInfoPreplay(TVKPlayerVideoInfo videoinfo) {
            if (videoinfo.configMapContainsKey("vinfo_key_previd")) {
                videoinfo.addExtraRequestParamsMap("previd", videoinfo.getConfigMapValue("vinfo_key_previd", ""));
            }
        }

        /**
         * Live only: moves "live_playbacktime" from the config map to the "playbacktime" extra
         * param. A value longer than 10 characters is treated as milliseconds and divided by 1000,
         * so "12345678901" becomes "12345678"; such a value must parse as a long or
         * NumberFormatException is thrown. Removing the config key makes the next call return
         * early.
         */
        static void configVideoInfoPlaybackTime(TVKPlayerVideoInfo videoInfo) {
            if (null == videoInfo) {
                return;
            }

            if (videoInfo.getPlayType() != 1) {
                return;
            }

            if (!videoInfo.configMapContainsKey("live_playbacktime")) {
                return;
            }

            String backPlayTime = videoInfo.getConfigMapValue("live_playbacktime", "");
            if (backPlayTime.length() > 10) {
                backPlayTime = String.valueOf(Long.parseLong(backPlayTime) / 1000);
            }

            videoInfo.getExtraRequestParamsMap().remove("playbacktime");
            videoInfo.addExtraRequestParamsMap("playbacktime", backPlayTime);
            videoInfo.removeConfigMap("live_playbacktime");
        }

        /**
         * "play_window" of "hot_video" gives 1 and "mini_video" 2, ignoring case; anything else
         * gives 0.
         */
        static int videoInfoHotFlag(TVKPlayerVideoInfo info) {
            int hotFlag = 0;
            String playWindow = info.getConfigMapValue("play_window", "");
            if ("hot_video".equalsIgnoreCase(playWindow)) {
                hotFlag = 1;
            } else if ("mini_video".equalsIgnoreCase(playWindow)) {
                hotFlag = 2;
            }

            return hotFlag;
        }

        /**
         * True only for a "live_type" of "QAGame" ignoring case; a null video info gives false.
         */
        static boolean liveStreamingQuiz(TVKPlayerVideoInfo videoInfo) {
            boolean ret = false;
            if ((null != videoInfo) && "QAGame".equalsIgnoreCase(videoInfo.getConfigMapValue("live_type", ""))) {
                ret = true;
            }

            return ret;
        }

        /**
         * True when "playbacktime" exists in the extra params; ReportHelper.isLookBack and
         * dealVideoInfoLiveBackPlay test the same key.
         */
        static boolean liveStreamingBackPlay(TVKPlayerVideoInfo videoInfo) {
            if (null == videoInfo) {
                return false;
            }

            if (null == videoInfo.getExtraRequestParamsMap()) {
                return false;
            }

            if (videoInfo.getExtraRequestParamsMap().containsKey("playbacktime")) {
                return true;
            }

            return false;
        }

        /**
         * Exact, case-sensitive match on "playmode"; commonUrlConstruct uses it to pick the
         * vid-based url source.
         */
        static boolean highSpeedRail(TVKPlayerVideoInfo videoInfo) {
            return null != videoInfo && "gaotie_LAN".equals(videoInfo.getConfigMapValue("playmode", ""));
        }

        /**
         * @param videoinfo videoinfo
         */
        static void configVideoInfoHdrEnhanceParams(TVKPlayerVideoInfo videoinfo) {
            // Precedence groups this as (all config, VOD, blacklist and API 23 checks) ||
            // isWhiteListForHdr10Enhance(), so a whitelisted device enables enhance even outside
            // VOD or with the configs off. The flag is bit 0x80 of "spvideo": enabling ORs it in,
            // disabling masks with 0x7F, which also clears bits above 7. Example: 4 becomes 132
            // when enabled, and 132 becomes 4 when disabled.
            boolean enableHDREnhance = TVKMediaPlayerConfig.PlayerConfig.hdr_enable.getValue()
                    && TVKMediaPlayerConfig.PlayerConfig.hdr_enhance_decode_enable.getValue()
                    && (videoinfo.getPlayType() == 2)
                    && !TVKCodecUtils.isBlackListForHdr10Enhance()
                    && !TVKCodecUtils.isBlackListForVidHdr10Enhance(videoinfo.getVid())
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) || TVKCodecUtils.isWhiteListForHdr10Enhance();

            String currentEnhanceValue = videoinfo.getExtraRequestParamValue("spvideo", String.valueOf(0));
            int finalEnhanceValue = TVKUtils.optInt(currentEnhanceValue, 0);

            finalEnhanceValue = enableHDREnhance ? (finalEnhanceValue | 0b10000000) : (finalEnhanceValue & 0b01111111);

            videoinfo.getExtraRequestParamsMap().remove("spvideo");
            videoinfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(finalEnhanceValue));
        }

        /**
         * HDR10 support read from the default display's capabilities; below API 24 it is always
         * false.
         */
        static boolean getHDR10Cap(WindowManager mWindowManager) {
            boolean isHdr10Cap = false;
            Display display = mWindowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Display.HdrCapabilities hdrCap = display.getHdrCapabilities();
                if (hdrCap != null) {
                    int[] hdrTypes = hdrCap.getSupportedHdrTypes();
                    if (hdrTypes != null && hdrTypes.length > 0) {
                        for (int type : hdrTypes) {
                            if (Display.HdrCapabilities.HDR_TYPE_HDR10 == type) {
                                isHdr10Cap = true;
                                break;
                            }
                        }
                    }
                }
            }
            return  isHdr10Cap;
        }

        /**
         * Only VOD type 2 is changed. Bit 0x04 of "spvideo" is set when HDR10 passes every check;
         * otherwise the value is masked with 250, clearing bits 0x01 and 0x04 and anything above 8
         * bits. Checks: API 24, HDR configs, h265 allowed and enabled, no view or a SurfaceView,
         * and hdrViewType. A whitelisted device skips the display and decoder checks. Example: 13
         * masked with 250 gives 8.
         */
        static void configVideoInfoHdr10Params(Context context, TVKPlayerVideoInfo videoinfo, ITVKPlayerView playerView, boolean canUseH265, boolean hdrViewType) {
            if (videoinfo.getPlayType() == 2) {
                String oldSpvideoValueStr = videoinfo.getExtraRequestParamValue("spvideo", String.valueOf(0));
                int oldSpvideoValue = TVKUtils.optInt(oldSpvideoValueStr, 0);
                boolean isChecked = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        && TVKMediaPlayerConfig.PlayerConfig.hdr_enable.getValue()
                        && TVKMediaPlayerConfig.PlayerConfig.hdr_decode_enable.getValue()
                        && (canUseH265)
                        && TVKMediaPlayerConfig.PlayerConfig.is_use_hevc.getValue()
                        && (null == playerView || (null != playerView && playerView.getCurrentDisplayView() instanceof SurfaceView))
                        && hdrViewType;

                if (!isChecked) {
                    videoinfo.getExtraRequestParamsMap().remove("spvideo");
                    videoinfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(oldSpvideoValue & 250));
                    return;
                }
                if (TVKCodecUtils.isWhiteListForHdr10()) {
                    videoinfo.getExtraRequestParamsMap().remove("spvideo");
                    videoinfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(oldSpvideoValue | 0x04));
                    return;
                }
                // 查询设备是否支持HDR

                WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (mWindowManager == null) {
                    videoinfo.getExtraRequestParamsMap().remove("spvideo");
                    videoinfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(oldSpvideoValue & 250));
                    return;
                }

                // The remaining path needs display HDR10 support, no device or manufacturer
                // blacklist, TPCapability HDR support and hardware decoding enabled.
                boolean checkResult = getHDR10Cap(mWindowManager) && !TVKCodecUtils.isBlackListForHdr10() && !TVKCodecUtils.isManufacturerBlackListForHdr10();
                TVKLogUtil.i(TAG, "HDR is support:" + TPCapability.isHDRsupport(0, 0, 0));
                checkResult = checkResult && TPCapability.isHDRsupport(0, 0, 0);
                TVKLogUtil.i(TAG, "HDR isEnabledHWDec:" + TVKPlayerStrategy.isEnabledHWDec(context));
                checkResult = checkResult && TVKPlayerStrategy.isEnabledHWDec(context);
                oldSpvideoValue = checkResult ? (oldSpvideoValue | 0x04) : (oldSpvideoValue & 250);

                videoinfo.getExtraRequestParamsMap().remove("spvideo");
                videoinfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(oldSpvideoValue));
            }
        }

        /**
         * 配置真彩视听参数
         */
        static void configVideoInfoZhenCaiShiTing(TVKPlayerVideoInfo videoinfo) {
            // Sends "spsfrhdr" only with zhencaishiting_enable on. The requested rate is bucketed
            // by requestFrameRateFilter, limited by getMaxFrameRate for the codec (172 with
            // "hevclv" set, else 26), then encoded by frameRateTransformToParam. Without bit 0x04
            // in "spvideo" or on a blacklisted device it encodes 0. Example: request 50, bit set,
            // supported gives 60, then 200.
            int codecType = videoinfo.getExtraRequestParamsMap().containsKey("hevclv") ? 172 : 26;

            String oldSpvideoValueStr = videoinfo.getExtraRequestParamValue("spvideo", String.valueOf(0));
            int oldSpvideoValue = TVKUtils.optInt(oldSpvideoValueStr, 0);

            boolean hdr10Enabled = (oldSpvideoValue & 0b00000100) > 0;
            String cgiReqFps = videoinfo.getConfigMapValue("vinfo_key_request_frame_rate", "");
            int requestFps = TVKUtils.optInt(cgiReqFps, 0);
            TVKLogUtil.i(TAG,"请求帧率：" + requestFps);
            requestFps = requestFrameRateFilter(requestFps);
            int maxFps = 0;
            if (hdr10Enabled && !TVKCodecUtils.isBlackListForZhenCaiShiTing()) {

                // The forced mode keeps the bucketed rate without asking the codec whether it can
                // decode it.
                if (TVKCodecUtils.isForceFrameRateForZhenCaiShiTing()) {
                    maxFps = requestFps;
                    TVKLogUtil.i(TAG,"强制帧率：" + maxFps);
                }else{
                    if (requestFps <= 0) {
                        maxFps = 0;
                        TVKLogUtil.i(TAG,"最大帧率：直接使用0");
                    } else {
                        maxFps = getMaxFrameRate(codecType, requestFps);
                        TVKLogUtil.i(TAG,"最大帧率：" + maxFps);
                    }
                }
            }
            requestFps = frameRateTransformToParam(maxFps);
            if (TVKMediaPlayerConfig.PlayerConfig.zhencaishiting_enable.getValue()) {
                videoinfo.getExtraRequestParamsMap().put("spsfrhdr", String.valueOf(requestFps));

            }
        }

        /**
         * @param requestFps requestFps
         */
        private static int requestFrameRateFilter(int requestFps) {
            // Buckets a requested rate: 100 and above to 120, 81 to 99 to 90, 48 to 80 to 60, 24
            // to 47 to 30, below 24 to 0. Example: 85 gives 90.
            if (requestFps >= 100) {
                return 120;
            } else if (requestFps > 80) {
                return 90;
            } else if (requestFps >= 48) {
                return 60;
            } else if (requestFps >= 24) {
                return 30;
            } else {
                return 0;
            }
        }

        /**
         *@param    requestFps  requestFps
         */
        private static int frameRateTransformToParam(int requestFps) {
            // Encodes a bucket: 120, 90, 60 and 30 give 300, 250, 200 and 100; any other value
            // gives 0.
            if (requestFps == 120) {
                return 300;
            } else if (requestFps == 90) {
                return 250;
            } else if (requestFps == 60) {
                return 200;
            } else if (requestFps == 30) {
                return 100;
            } else {
                return 0;
            }
        }

        /**
         * @param codecType   codecType
         * @param requestFps  requestFps
         */
        private static int getMaxFrameRate(int codecType, int requestFps) {
            // Asks whether the codec decodes 1920x1080 at the rate and, if not, steps down and
            // retries: 96 and above to 60, otherwise to 30, while a failing rate from 1 to 30
            // becomes 30 without another check. So 120 unsupported tries 60, then 30, returning 30
            // at worst; recursion ends because 30 never recurses.
            boolean isSupport = TPCapability.isVCodecCapabilityCanSupport(codecType, 1920, 1080, 0, 0, requestFps);
            if (!isSupport) {
                if(0>=requestFps||requestFps>30){
                    int newRequestPfs;
                    if (96 <= requestFps) {
                        newRequestPfs = 60;
                    } else if (48 <= requestFps && requestFps<96) {
                        newRequestPfs = 30;
                    } else {
                        newRequestPfs = 30;
                    }
                    return getMaxFrameRate(codecType, newRequestPfs);
                }else{
                    requestFps=30;
                }
            }
            return requestFps;
        }

        /**
         * "spwm" is 3 with dynamic_logo_v2 on, else 2.
         */
        static void configVideoInfoLogo(TVKPlayerVideoInfo videoinfo) {
            boolean dynamicLogoV2Version = TVKMediaPlayerConfig.PlayerConfig.dynamic_logo_v2.getValue();
            if (dynamicLogoV2Version) {
                videoinfo.addExtraRequestParamsMap("spwm", String.valueOf(3));
            } else {
                videoinfo.addExtraRequestParamsMap("spwm", String.valueOf(2));
            }
        }

        /**
         * Sends the last dot-separated part of the player version as "incver", so "a.b.c" gives
         * "c"; a version without dots is sent whole.
         */
        static void configVideoInfoVersion(TVKPlayerVideoInfo videoinfo) {
            String buildVersion = TVKVersion.getPlayerVersion();
            if (!TextUtils.isEmpty(buildVersion)) {
                String[] split = buildVersion.split("[.]");
                if (split.length > 0) {
                    videoinfo.addExtraRequestParamsMap("incver", split[split.length - 1]);
                }
            }
        }

        /**
         * The flag is negated before the call, so shouldChangeHevcLevel true passes false to
         * dealHevcLv.
         */
        static void configVideoInfoHEVCLevel(TVKPlayerVideoInfo videoInfo, String currentAudioTrackNAme, boolean shouldChangeHevcLevel) {
            TVKPlayerUtils.dealHevcLv(videoInfo, currentAudioTrackNAme, !shouldChangeHevcLevel);
        }

        /**
         * Bit 1 is set when the download proxy is enabled and bit 2 when it is and
         * enable_hls_plugin_ad is on, so the flags are 0, 1 or 3. Zero removes both "spadseg" and
         * "adpinfo". Otherwise "adpinfo" carries the given response's ad infos as JSON and is
         * removed when that response is null or has no ads.
         */
        static void configVideoInfoAdInfos(TVKPlayerVideoInfo videoInfo, @Nullable TVKNetVideoInfo videoInfo1) {
            int adFlags = 0;
            if (TPPlayerMgr.isProxyEnable()) {
                adFlags = adFlags | 1;
            }

            if (TPPlayerMgr.isProxyEnable() && TVKMediaPlayerConfig.PlayerConfig.enable_hls_plugin_ad.getValue()) {
                adFlags = adFlags | 2;
            }

            if (adFlags <= 0) {
                videoInfo.getExtraRequestParamsMap().remove("spadseg");
                videoInfo.getExtraRequestParamsMap().remove("adpinfo");
            } else {
                videoInfo.addExtraRequestParamsMap("spadseg", String.valueOf(adFlags));
                if (null == videoInfo1) {
                    videoInfo.getExtraRequestParamsMap().remove("adpinfo");
                } else if (null == videoInfo1.getAdInfo() || null == videoInfo1.getAdInfo().getPAdInfos()
                        || videoInfo1.getAdInfo().getPAdInfos().isEmpty()) {
                    videoInfo.getExtraRequestParamsMap().remove("adpinfo");
                } else {
                    videoInfo.addExtraRequestParamsMap("adpinfo", videoInfo1.getAdInfo().getPAdInfosJson());
                }
            }
        }

        /**
         * Only adds "sppcdn"=1; with the config off nothing is removed.
         */
        static void configVideoInfoPcdn(TVKPlayerVideoInfo videoInfo) {
            if (TVKMediaPlayerConfig.PlayerConfig.enable_pcdn.getValue()) {
                videoInfo.getExtraRequestParamsMap().put("sppcdn", String.valueOf(1));
            }
        }

        /**
         * True only for a "compatible_mode" of exactly "cache_record_video"; a null video info
         * gives false.
         */
        static boolean dealVideoInfoHasCacheRecord(TVKPlayerVideoInfo videoInfo) {
            if (null == videoInfo) {
                return false;
            }

            return "cache_record_video".equals(videoInfo.getConfigMapValue("compatible_mode", ""));
        }

        /**
         * @param videoInfo      playerVideoInfo
         * @param netVideoInfo   netVideoInfo
         */
        static void dealVideoInfoMergeFromNetVideoInfo(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netVideoInfo) {
            // For a quick-play request (non-empty previd) the requested vid is replaced by the vid
            // the response returned; a VOD response also stores its ad session id.
            if(null == videoInfo || null == netVideoInfo ){
                return;
            }
            if (!TextUtils.isEmpty(videoInfo.getConfigMapValue("vinfo_key_previd",""))) {
                videoInfo.setVid(netVideoInfo.getVid());
            }
            if(netVideoInfo instanceof TVKVideoInfo){
                TVKVideoInfo vodInfo = (TVKVideoInfo)netVideoInfo;
                videoInfo.setSessionId(vodInfo.getAdsid());
            }
        }

        /**
         * for a quick play vod video, uses the offline video info when a cached definition is found
         *
         * @param videoInfo    playerVideoInfo
         * @param netVideoInfo netVideoInfo from CGI
         * @return offline video info, or the given netVideoInfo
         */
        static TVKNetVideoInfo dealOfflinePlayNetVideoInfo(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netVideoInfo) {
            // For quick-play VOD only, looks for a cached definition from
            // TVKDefinitionUtils.getHigherDefList of the current one. When found and the proxy
            // returns its status xml, that xml is parsed into an offline video info that replaces
            // the response, and the play type is switched to 3. Any failed step returns the
            // response unchanged.
            if (null == videoInfo || null == netVideoInfo || TextUtils.isEmpty(netVideoInfo.getVid())
                    || null == netVideoInfo.getCurDefinition()) {
                return netVideoInfo;
            }

            if (TextUtils.isEmpty(videoInfo.getConfigMapValue("vinfo_key_previd", ""))) {
                TVKLogUtil.i(TAG, "dealOfflinePlayNetVideoInfo, this is not quickplay and return ");
                return netVideoInfo;
            }

            if (videoInfo.getPlayType() != 2 && videoInfo.getPlayType() != 3) {
                TVKLogUtil.i(TAG, "dealOfflinePlayNetVideoInfo, this is not vod play and return");
                return netVideoInfo;
            }

            String curDefn = netVideoInfo.getCurDefinition().getDefn();
            String cacheDef = getOfflineCacheDef(netVideoInfo.getVid(), curDefn);
            boolean isNeedOfflinePlay = !TextUtils.isEmpty(cacheDef);

            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("dealOfflinePlayNetVideoInfo, vid: ").append(netVideoInfo.getVid())
                    .append(", isNeedOfflinePlay = ").append(isNeedOfflinePlay)
                    .append(", cacheDef: ").append(cacheDef)
                    .append(", curDefn: ").append(curDefn);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());

            if (!isNeedOfflinePlay) {
                return netVideoInfo;
            }

            String offlineXml = TPDownloadProxyHelper.checkVideoStatus(netVideoInfo.getVid(), cacheDef);
            if (TextUtils.isEmpty(offlineXml)) {
                TVKLogUtil.i(TAG, "dealOfflinePlayNetVideoInfo,  offline videoinfo is empty and use CGI netvideoinfo");
                return netVideoInfo;
            }

            TVKCGIParser parser = new TVKCGIParser(offlineXml);
            parser.init();
            TVKCGIVideoInfo cgiVideoInfo = parser.parseOfflineVideoInfo();
            if (null == cgiVideoInfo) {
                return netVideoInfo;
            }

            TVKVideoInfo offlineVideoInfo = TVKVideoInfoTransfer.transfer(cgiVideoInfo);
            StringBuilder offlineBuilder = StringOptimizer.obtainStringBuilder()
                    .append("dealOfflinePlayNetVideoInfo, use offline videoinfo, defn:")
                    .append(offlineVideoInfo.getCurDefinition().getDefn())
                    .append(", cachePlayUrl: ").append(offlineVideoInfo.getPlayUrl());
            StringOptimizer.recycleStringBuilder(offlineBuilder);
            TVKLogUtil.i(TAG, offlineBuilder.toString());
            // Type 3 is still accepted wherever 2 and 3 both mean VOD, but
            // dealVideoInfoStartSkipTime requires 2 and resets positions for it.
            videoInfo.setPlayType(3);

            return offlineVideoInfo;
        }

        /**
         * get current definition which is downloaded
         *
         * @param vid                vid
         * @param currentDefinition currentDefinition
         * @return definition which is downloaded
         */
        static String getOfflineCacheDef(String vid, String currentDefinition) {
            // Returns the first definition in getHigherDefList order whose recorded download
            // duration is positive, or "" when none is.
            String cacheDef = "";

            ArrayList<String> highterDefnList = TVKDefinitionUtils.getHigherDefList(currentDefinition);
            if (null == highterDefnList || highterDefnList.isEmpty()) {
                return cacheDef;
            }

            TVKLogUtil.i(TAG, "dealOfflinePlayNetVideoInfo,  highterDeflist: " + highterDefnList.toString());

            for (String def : highterDefnList) {
                long duration = TPDownloadProxyHelper.getRecordDuration(vid, def);
                if (duration > 0) {
                    cacheDef = def;
                    break;
                }
            }

            return cacheDef;
        }

        /**
         * @param skipEndOpenType   skipEndOpenType
         * @param params            params
         * @param netVideoInfo      netVideoInfo
         * @param playerInfo        playerInfo
         */
        static void dealVideoInfoStartSkipTime(int skipEndOpenType, @NonNull TVKPlayerWrapperParam params, @NonNull TVKNetVideoInfo netVideoInfo, @NonNull TVKPlayerWrapperInfo playerInfo) {
            // A play type other than 2 resets start and skip-end to 0. For quick play: same vid
            // with skip on keeps non-zero inputs and fills zeros from the response (seconds times
            // 1000); a different vid with skip on takes the response values; a different vid
            // without it uses 0. Example: same vid, skip on, start 0, response start 90 gives
            // 90000.
            if (null == params.videoInfo()) {
                return;
            }

            if (params.videoInfo().getPlayType() != 2) {
                params.startPosition(0);
                params.skipEndPosition(0);
                return;
            }

            long startPosition = params.startPosition();
            long skipEndPosition = params.skipEndPosition();
            long startPosNetInfo = netVideoInfo.getStartPos() * 1000l;
            long endPosNetInfo = netVideoInfo.getEndPos() * 1000l;
            boolean isQuickPlay = isVideoInfoQuickPlay(params.videoInfo());
            boolean isPreplay = NetVideoInfoHelper.isNetVideoInfoPrePlay(netVideoInfo);
            String cachedVideoId = params.videoInfo().getConfigMapValue("historyVid", "");
            boolean isEnableSkipStartEnd = "true".equals(params.videoInfo().getConfigMapValue("skip_start_end", ""));
            boolean isConsistencyVid = cachedVideoId.equals(netVideoInfo.getVid());
            if (isQuickPlay && isConsistencyVid && isEnableSkipStartEnd) {
                startPosition = startPosition != 0 ? startPosition : startPosNetInfo;
                skipEndPosition = skipEndPosition != 0 ? skipEndPosition : endPosNetInfo;
            } else if (isQuickPlay && !isConsistencyVid && isEnableSkipStartEnd) {
                startPosition = startPosNetInfo;
                skipEndPosition = endPosNetInfo;
            } else if (isQuickPlay && !isConsistencyVid) {
                startPosition = 0;
                skipEndPosition = 0;
            }
            // Tests the incoming start position, not the adjusted one: when st is not 2 and it is
            // at or past prePlayTime*1000, the start becomes 0. Example: st 8, prePlayTime 360,
            // incoming 400000 gives 0.
            if (netVideoInfo.getSt() != 2 && params.startPosition() >= netVideoInfo.getPrePlayTime() * 1000l) {
                startPosition = 0;
            }

            // A preview never skips the ending, whatever the quick-play rules chose.
            if (isPreplay) {
                skipEndPosition = 0;
            }
            params.startPosition(startPosition);
            params.skipEndPosition(skipEndPosition);

            // deal with player info history start position
            if (skipEndOpenType == 0) {
                playerInfo.lastPosition(params.startPosition());
            }
        }

        /**
         * Removes the quick-play marker from both maps, so isVideoInfoQuickPlay turns false and no
         * "previd" is sent.
         */
        static void dealVideoInfoRemoveQuickPlay(TVKPlayerVideoInfo videoInfo) {
            if (videoInfo == null) {
                return;
            }

            videoInfo.getExtraRequestParamsMap().remove("previd");
            videoInfo.removeConfigMap("vinfo_key_previd");
        }

        /**
         * Live only: a response whose getPlayBackStart is 0 drops the "playbacktime" param, and
         * the live play type then follows whether that param remains.
         */
        static void dealVideoInfoLiveBackPlay(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netVideoInfo, TVKPlayerWrapperInfo playerInfo) {
            if(null == videoInfo || null == netVideoInfo ){
                return;
            }
            if (videoInfo.getPlayType() != 1) {
                return;
            }

            if(netVideoInfo.getPlayBackStart() == 0){
                videoInfo.getExtraRequestParamsMap().remove("playbacktime");
                playerInfo.livePlayType(false);
            }

            if (videoInfo.getExtraRequestParamsMap().containsKey("playbacktime")) {
                playerInfo.livePlayType(true);
            } else {
                playerInfo.livePlayType(false);
            }
        }

        /**
         * Quick play means a non-empty "vinfo_key_previd" config value.
         */
        static boolean isVideoInfoQuickPlay(@NonNull TVKPlayerVideoInfo videoInfo) {
            String previd = videoInfo.getConfigMapValue("vinfo_key_previd", "");
            return !TextUtils.isEmpty(previd);
        }

        /**
         * True for a "playmode" of exactly "cache_extend_video" or "cache_video", the same two
         * modes configVideoInfoFormat checks.
         */
        static boolean isCacheRequestVideoInfo(TVKPlayerVideoInfo videoInfo) {
            if (null == videoInfo) {
                return false;
            }

            return "cache_extend_video".equals(videoInfo.getConfigMapValue("playmode", "")) || "cache_video".equals(videoInfo.getConfigMapValue("playmode", ""));
        }
    }

}

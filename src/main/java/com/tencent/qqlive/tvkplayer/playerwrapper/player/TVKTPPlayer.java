/*
 * Wraps one ITPPlayer behind the ITVKTPPlayer interface and forwards playback, data-source, track,
 * definition-switch and property calls straight to it. Listeners supplied by callers are kept in a
 * TVKTPPlayerListeners holder, not on the TP player. A single inner adapter is registered with the
 * TP player for every callback type. It relays each event to that holder and hands over this
 * wrapper in place of the ITPPlayer argument. That registration happens only inside prepareAsync,
 * while capture results reach the adapter through each captureVideo call. Private helpers turn a
 * TVKCGIVideoInfo into a download file key and into TPDownloadParamData lists.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.vinfo.vod.TVKCGIVideoInfo;
import com.tencent.thumbplayer.api.ITPPlayer;
import com.tencent.thumbplayer.api.ITPPlayerListener;
import com.tencent.thumbplayer.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.TPCaptureCallBack;
import com.tencent.thumbplayer.api.TPCaptureParams;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.TPPlayerFactory;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;
import com.tencent.thumbplayer.api.TPTrackInfo;
import com.tencent.thumbplayer.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.TPVideoInfo;
import com.tencent.thumbplayer.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.api.proxy.ITPPlayerProxy;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;
import com.tencent.thumbplayer.api.report.ITPBusinessReportManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 功能：TP播放器的包装类
 */

public class TVKTPPlayer implements ITVKTPPlayer
{
    /**
     * Log tag handed to the TVKTPPlayerListeners holder when init builds it.
     */
    private static final String TAG = "TVKPlayer[TVKTPPlayer]";

    /**
     * Non-static inner class, so every relay reads the enclosing wrapper's mListeners at the
     * moment the event arrives; one instance serves as the listener for all the callback
     * interfaces it implements and as the capture callback.
     */
    public class TPPlayerListeners implements ITPPlayerListener.IOnPreparedListener, ITPPlayerListener.IOnCompletionListener,
            ITPPlayerListener.IOnInfoListener, ITPPlayerListener.IOnErrorListener, ITPPlayerListener.IOnSeekCompleteListener, ITPPlayerListener.IOnVideoSizeChangedListener,
            ITPPlayerListener.IOnSubtitleDataListener, ITPPlayerListener.IOnVideoFrameOutListener, TPCaptureCallBack, ITPPlayerListener.IOnAudioFrameOutputListener,
            ITPPlayerListener.IOnAudioProcessFrameOutputListener, ITPPlayerListener.IOnVideoProcessFrameOutputListener, ITPPlayerListener.IOnGetHlsEncryptionKeyListener, ITPPlayerListener.IOnSetStartProgramIdListener
    {
        @Override
        public void onPrepared(ITPPlayer iTPPlayer)
        {
            // Passes TVKTPPlayer.this instead of iTPPlayer so callers' listeners receive the
            // wrapper they hold; each relay below that carries a player makes the same
            // substitution.
            mListeners.onPrepared(TVKTPPlayer.this);
        }

        @Override
        public void onCompletion(ITPPlayer iTPPlayer)
        {
            mListeners.onCompletion(TVKTPPlayer.this);
        }

        @Override
        public void onInfo(ITPPlayer iTPPlayer, int what, long arg1, long arg2, Object extraData)
        {
            mListeners.onInfo(TVKTPPlayer.this, what, arg1, arg2, extraData);
        }

        @Override
        public void onError(ITPPlayer iTPPlayer, int what, int extra, long arg1, long arg2)
        {
            mListeners.onError(TVKTPPlayer.this, what, extra, arg1, arg2);
        }

        @Override
        public void onSeekComplete(ITPPlayer iTPPlayer)
        {
            mListeners.onSeekComplete(TVKTPPlayer.this);
        }

        @Override
        public void onVideoSizeChanged(ITPPlayer itpPlayer, long width, long height)
        {
            mListeners.onVideoSizeChanged(TVKTPPlayer.this, width, height);
        }

        @Override
        public void onVideoFrameOut(ITPPlayer iTPPlayer, TPVideoFrameBuffer tpVideoFrameBuffer)
        {
            mListeners.onVideoFrameOut(TVKTPPlayer.this, tpVideoFrameBuffer);
        }

        /**
         * Capture results carry no player argument and come through the callback object given to
         * captureVideo, not through a listener registered in prepareAsync.
         */
        @Override
        public void onCaptureVideoSuccess(Bitmap bitmap)
        {
            mListeners.onCaptureVideoSuccess(bitmap);
        }

        @Override
        public void onCaptureVideoFailed(int i)
        {
            mListeners.onCaptureVideoFailed(i);
        }

        @Override
        public void onAudioFrameOut(ITPPlayer iTPPlayer, TPAudioFrameBuffer tpAudioFrameBuffer)
        {
            mListeners.onAudioFrameOut(TVKTPPlayer.this, tpAudioFrameBuffer);
        }

        @Override
        public void onSubtitleData(ITPPlayer iTPPlayer, TPSubtitleData tpSubtitleData)
        {
            mListeners.onSubtitleData(TVKTPPlayer.this, tpSubtitleData);
        }

        @Override
        public TPPostProcessFrameBuffer onVideoProcessFrameOut(ITPPlayer iTPPlayer, TPPostProcessFrameBuffer postProcessFrameBuffer) {
            // Whatever buffer the holder returns is handed back to the TP player unchanged as the
            // processed frame; the audio variant below works the same way.
            return mListeners.onVideoProcessFrameOut(TVKTPPlayer.this, postProcessFrameBuffer);
        }

        @Override
        public TPPostProcessFrameBuffer onAudioProcessFrameOut(ITPPlayer iTPPlayer, TPPostProcessFrameBuffer postProcessFrameBuffer) {
            return mListeners.onAudioProcessFrameOut(TVKTPPlayer.this, postProcessFrameBuffer);
        }

        @Override
        public byte[] onGetHlsEncryptionKey(String key) {
            // The requested key string passes through as is, and the holder's byte array is
            // returned to the TP player without copying or checks.
            return mListeners.onGetHlsEncryptionKey(TVKTPPlayer.this, key);
        }

        @Override
        public int onSetStartProgramId(TPProgramInfo[] programInfoList) {
            // No player argument exists here; the holder's int result goes back to the TP player
            // untouched.
            return mListeners.onSetStartProgramId(programInfoList);
        }
    }

    /**
     * Created once in a constructor and never replaced; every forwarding method dereferences it
     * directly.
     */
    private ITPPlayer mTPPlayer;
    /**
     * Stores the caller-facing listeners; the set* methods write here, and TPPlayerListeners reads
     * from here.
     */
    private TVKTPPlayerListeners mListeners;
    /**
     * The adapter registered with the TP player in prepareAsync and passed to captureVideo.
     */
    private TPPlayerListeners mTPListeners;

    public TVKTPPlayer(Context context)
    {
        mTPPlayer = TPPlayerFactory.createTPPlayer(context);
        init();
    }
    public TVKTPPlayer(Context context, Looper looper) {
        // Read on every construction. When true, the same looper fills both looper parameters of
        // the factory's three-argument overload; otherwise the two-argument overload is used.
        if (TVKMediaPlayerConfig.PlayerConfig.is_support_tpplayer_callbackloop.getValue()) {
            mTPPlayer = TPPlayerFactory.createTPPlayer(context, looper, looper);
        }else{
            mTPPlayer = TPPlayerFactory.createTPPlayer(context, looper);
        }
        init();
    }

    /**
     * Both constructors call this after creating mTPPlayer; without it mListeners and mTPListeners
     * stay null and any relay or prepareAsync registration would fail.
     */
    private void init()
    {
        mListeners = new TVKTPPlayerListeners(TAG);
        mTPListeners = new TPPlayerListeners();
    }

    @Override
    public void setPlayerOptionalParam(TPOptionalParam param)
    {
        mTPPlayer.setPlayerOptionalParam(param);
    }

    @Override
    public ITPPlayerProxy getPlayerProxy()
    {
        return mTPPlayer.getPlayerProxy();
    }

    @Override
    public ITPBusinessReportManager getReportManager()
    {
        return mTPPlayer.getReportManager();
    }

    @Override
    public void setOnPreparedListener(IOnPreparedListener listener)
    {
        // Listener setters only update the holder, so they can be called before or after
        // prepareAsync; the adapter always reads the current holder contents when relaying.
        mListeners.setOnPreparedListener(listener);
    }

    @Override
    public void setOnCompletionListener(IOnCompletionListener listener)
    {
        mListeners.setOnCompletionListener(listener);
    }

    @Override
    public void setOnInfoListener(IOnInfoListener listener)
    {
        mListeners.setOnInfoListener(listener);
    }

    @Override
    public void setOnErrorListener(IOnErrorListener listener)
    {
        mListeners.setOnErrorListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(IOnSeekCompleteListener listener)
    {
        mListeners.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(IOnVideoSizeChangedListener listener)
    {
        mListeners.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnSubtitleDataListener(IOnSubtitleDataListener listener)
    {
        mListeners.setOnSubtitleDataListener(listener);
    }

    @Override
    public void setOnVideoFrameOutListener(IOnVideoFrameOutListener listener) throws IllegalStateException
    {
        // Declares IllegalStateException, but the body only stores the listener in the holder.
        mListeners.setOnVideoFrameOutListener(listener);
    }

    @Override
    public void setOnAudioPcmOutputListener(IOnAudioFrameOutListener listener) throws IllegalStateException {
        mListeners.setOnAudioPcmOutputListener(listener);
    }

    @Override
    public void setOnVideoProcessFrameOutputListener(IOnVideoProcessFrameOutListener listener) {
        // The holder method name differs from this interface method's name; the listener is stored
        // the same way as the others.
        mListeners.setOnVideoProcessOutputListener(listener);
    }

    @Override
    public void setOnAudioProcessFrameOutputListener(IOnAudioProcessFrameOutListener listener) {
        mListeners.setOnAudioProcessOutputListener(listener);
    }

    @Override
    public void setOnGetHlsEncryptionKeyListener(IOnGetHlsEncryptionKeyListener listener) {
        mListeners.setOnGetHlsEncryptionKeyListener(listener);
    }

    @Override
    public void setOnSetStartProgramIdListener(IOnSetStartProgramIdListener listener) {
        mListeners.setOnSetStartProgramIdListener(listener);
    }

    @Override
    public void setSurface(Surface surface)
    {
        mTPPlayer.setSurface(surface);
    }

    @Override
    public void setDataSource(String url) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException
    {
        // The data-source overloads forward unchanged, and any IOException or state exception from
        // the TP player propagates to the caller.
        mTPPlayer.setDataSource(url);
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        mTPPlayer.setDataSource(url, headers);
    }

    @Override
    public void setDataSource(ParcelFileDescriptor pfd) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException
    {
        mTPPlayer.setDataSource(pfd);
    }

    @Override
    public void setDataSource(ITPMediaAsset mediaAsset) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        mTPPlayer.setDataSource(mediaAsset);
    }


    @Override
    public void setTPVideoInfo(TPVideoInfo info)
    {
        // Both setTPVideoInfo and updateTpVideoInfo end in the same setVideoInfo call, so they
        // behave identically here.
        mTPPlayer.setVideoInfo(info);
    }

    @Override
    public void updateTpVideoInfo(TPVideoInfo info){
        mTPPlayer.setVideoInfo(info);
    }

    @Override
    public void addSubtitleSource(String[] url, String name, String type)
    {
        // Only the first URL is used. An empty array throws ArrayIndexOutOfBoundsException, and a
        // null array throws NullPointerException before the TP player is reached.
        mTPPlayer.addSubtitleSource(url[0], name, type);
    }

    @Override
    public void addAudioTrackSource(String[] urls, String audioName, TPDownloadParamData downloadData) {
        // Same rule as addSubtitleSource: only urls[0] is forwarded, with the name and download
        // data passed along as given.
        mTPPlayer.addAudioTrackSource(urls[0], audioName, downloadData);
    }

    @Override
    public void pauseDownload() {
        mTPPlayer.pauseDownload();
    }

    @Override
    public void resumeDownload() {
        mTPPlayer.resumeDownload();
    }

    @Override
    public void selectTrack(int trackIndex, long startTimeMS) {
        mTPPlayer.selectTrack(trackIndex, startTimeMS);
    }

    @Override
    public void deselectTrack(int trackIndex, long switchStartTimeMs) {
        mTPPlayer.deselectTrack(trackIndex, switchStartTimeMs);
    }

    @Override
    public void prepareAsync() throws IllegalStateException, IOException
    {
        // All thirteen TP listener slots get the one adapter before preparing, so the prepared,
        // error and info events raised during preparation can reach the holder. Calling this again
        // re-registers the same object.
        mTPPlayer.setOnPreparedListener(mTPListeners);
        mTPPlayer.setOnCompletionListener(mTPListeners);
        mTPPlayer.setOnInfoListener(mTPListeners);
        mTPPlayer.setOnErrorListener(mTPListeners);
        mTPPlayer.setOnSeekCompleteListener(mTPListeners);
        mTPPlayer.setOnVideoSizeChangedListener(mTPListeners);
        mTPPlayer.setOnSubtitleDataListener(mTPListeners);
        mTPPlayer.setOnVideoFrameOutListener(mTPListeners);
        mTPPlayer.setOnAudioFrameOutputListener(mTPListeners);
        mTPPlayer.setOnAudioProcessFrameOutputListener(mTPListeners);
        mTPPlayer.setOnVideoProcessFrameOutputListener(mTPListeners);
        mTPPlayer.setOnGetHlsEncryptionKeyListener(mTPListeners);
        mTPPlayer.setOnStartProgramIdListener(mTPListeners);
        // Starts preparation only after every registration above; moving this call earlier would
        // leave early events without a listener on the TP player.
        mTPPlayer.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException
    {
        mTPPlayer.start();
    }

    @Override
    public void pause() throws IllegalStateException
    {
        mTPPlayer.pause();
    }

    @Override
    public void stop() throws IllegalStateException
    {
        mTPPlayer.stop();
    }

    @Override
    public void reset() throws IllegalStateException
    {
        mTPPlayer.reset();
    }

    @Override
    public void release()
    {
        mTPPlayer.release();
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException
    {
        // The one-argument seek passes the millisecond position alone, and the overload below adds
        // the caller's mode value unchanged.
        mTPPlayer.seekTo(msec);
    }

    @Override
    public void seekTo(int msec, int mode) throws IllegalStateException
    {
        mTPPlayer.seekTo(msec, mode);
    }

    @Override
    public void setOutputMute(boolean bMute)
    {
        mTPPlayer.setOutputMute(bMute);
    }

    @Override
    public void setAudioGainRatio(float fRatio)
    {
        mTPPlayer.setAudioGainRatio(fRatio);
    }

    @Override
    public void setPlaySpeedRatio(float fSpeedRatio)
    {
        mTPPlayer.setPlaySpeedRatio(fSpeedRatio);
    }

    @Override
    public void setLoopback(boolean isLoopback)
    {
        mTPPlayer.setLoopback(isLoopback);
    }

    @Override
    public void setLoopback(boolean isLoopback, long startPositionMs, long endPositionMs) throws IllegalStateException, IllegalArgumentException {
        mTPPlayer.setLoopback(isLoopback, startPositionMs, endPositionMs);
    }

    @Override
    public void switchDefinition(String url, long mCurrentPos, TPVideoInfo mTPVideoInfo) throws IllegalStateException
    {
        // The four switchDefinition overloads differ only in URL versus media asset and an
        // optional start type, and each forwards all its arguments as received.
        mTPPlayer.switchDefinition(url, mCurrentPos, mTPVideoInfo);
    }

    @Override
    public void switchDefinition(@NonNull ITPMediaAsset mediaAsset, long mCurrentPos, TPVideoInfo mTPVideoInfo) throws IllegalStateException
    {
        mTPPlayer.switchDefinition(mediaAsset, mCurrentPos, mTPVideoInfo);
    }

    @Override
    public void switchDefinition(String url, long mCurrentPos, TPVideoInfo mTPVideoInfo, int switchDefStartType) throws IllegalStateException
    {
        mTPPlayer.switchDefinition(url, mCurrentPos, mTPVideoInfo, switchDefStartType);
    }

    @Override
    public void switchDefinition(@NonNull ITPMediaAsset mediaAsset, long mCurrentPos, TPVideoInfo mTPVideoInfo, int switchDefStartType) throws IllegalStateException
    {
        mTPPlayer.switchDefinition(mediaAsset, mCurrentPos, mTPVideoInfo, switchDefStartType);
    }

    @Override
    public long getPropertyLong(int id) throws IllegalStateException
    {
        // Property getters forward the id unchanged and return the TP player's value, so unknown
        // ids follow the TP player's own behaviour.
        return mTPPlayer.getPropertyLong(id);
    }

    @Override
    public String getPropertyString(int id) throws IllegalStateException
    {
        return mTPPlayer.getPropertyString(id);
    }

    @Override
    public long getDurationMs()
    {
        return mTPPlayer.getDurationMs();
    }

    @Override
    public long getCurrentPositionMs()
    {
        return mTPPlayer.getCurrentPositionMs();
    }

    @Override
    public int getBufferPercent()
    {
        return mTPPlayer.getBufferPercent();
    }

    @Override
    public int getVideoWidth()
    {
        return mTPPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight()
    {
        return mTPPlayer.getVideoHeight();
    }

    @Override
    public TPTrackInfo[] getTrackInfo()
    {
        return mTPPlayer.getTrackInfo();
    }

    @Override
    public TPProgramInfo[] getProgramInfo()
    {
        return mTPPlayer.getProgramInfo();
    }

    @Override
    public void selectProgram(int nSelectProgramID) {
        // Always passes 0 as the second argument of the TP player's selectProgram, so callers
        // cannot set it through this wrapper.
        mTPPlayer.selectProgram(nSelectProgramID, 0);
    }

    @Override
    public int getPlayerType()
    {
        return mTPPlayer.getPlayerType();
    }

    @Override
    public void captureVideo(TPCaptureParams param, IOnCaptureCallback callback) {
        // The callback is stored before the capture request so a result delivered to mTPListeners
        // finds it. A later capture replaces it, so overlapping captures report to the most recent
        // callback.
        mListeners.setOnCaptureListener(callback);
        mTPPlayer.captureVideo(param, mTPListeners);
    }

    /**
     * 构建下载文件的键
     *
     * @param videoInfo 视频信息
     * @return 构建下载文件的键
     */
    private String buildVideoInfoFileID(TVKCGIVideoInfo videoInfo) {
        // A null videoInfo yields an empty string rather than null.
        if (null == videoInfo) {
            return "";
        }
        StringBuffer downloadFileID = new StringBuffer();
        // The m3u8 branch matches dltype 3 or 8 and appends ".hls". Example: keyid empty, vid
        // "v1", format id 2 gives "v1.2.hls", and keyid "k9" gives "k9.hls".
        if (videoInfo.getDltype() == 3||videoInfo.getDltype() == 8) { // m3u8
            if(TextUtils.isEmpty(videoInfo.getKeyid())){
                downloadFileID.append(videoInfo.getVid());
                downloadFileID.append(".");
                downloadFileID.append(videoInfo.getSelectedFormatID());
                downloadFileID.append(".hls");
            }else {
                downloadFileID.append(videoInfo.getKeyid());
                downloadFileID.append(".hls");
            }
        } else {
            // Outside the m3u8 branch the same keys are built without the suffix, e.g. "v1.2" or
            // "k9"; a non-empty keyid always wins over vid and format.
            if(TextUtils.isEmpty(videoInfo.getKeyid())){
                downloadFileID.append(videoInfo.getVid());
                downloadFileID.append(".");
                downloadFileID.append(videoInfo.getSelectedFormatID());
            }else {
                downloadFileID.append(videoInfo.getKeyid());

            }
        }
        return downloadFileID.toString();
    }

    /**
     * 构建下载内部使用的自定义下载参数
     *
     * @param videoInfo 视频信息
     * @return 构建下载内部使用的自定义下载参数
     */
    private ArrayList<TPDownloadParamData> buildDownloadParamDataList(TVKCGIVideoInfo videoInfo) {
        // Null input returns null, not an empty list; any non-null input returns a list with at
        // least one entry.
        if (null == videoInfo) {
            return null;
        }
        ArrayList<TPDownloadParamData> downloadParamDataList = new ArrayList<TPDownloadParamData>();
        // 判断是否是m3u8
        if (videoInfo.getDltype() == 3||videoInfo.getDltype() == 8) {
            // The m3u8 case produces exactly one entry, whose dlType is overwritten to 3 after the
            // common fields are filled.
            TPDownloadParamData commonParamData = buildCommonParamData(videoInfo);
            commonParamData.setDlType(3);
            downloadParamDataList.add(commonParamData);
        } else {
            // The clip path needs both dltype 1 and a non-empty clip list. With dltype 1 and no
            // clips, control falls through to the single-entry branch with dlType 1.
            if (videoInfo.getDltype() == 1 && videoInfo.getMp4ClipInfos().size() > 0) {
                // 多clip，根据clip数构造多个下载
                int commonClipCount = videoInfo.getMp4ClipInfos().size();
                // Each clip gets its own fresh common object, so per-clip fields set below do not
                // leak between list entries.
                for (TVKCGIVideoInfo.TVKCGIVideoMp4ClipInfo mp4ClipInfo : videoInfo.getMp4ClipInfos()) {
                    TPDownloadParamData clipCommonParamData = buildCommonParamData(videoInfo);
                    clipCommonParamData.setDlType(2);
                    clipCommonParamData.setFileSize(mp4ClipInfo.getSize());
                    // Scales by 1000.0 and truncates toward zero: a clip duration of 12.3456
                    // becomes 12345.
                    clipCommonParamData.setFileDuration(
                            (long) (mp4ClipInfo.getDuration() * 1000.0));
                    clipCommonParamData.setClipNo(mp4ClipInfo.getIdx());
                    // Every clip entry carries the same total, the list size counted before the
                    // loop.
                    clipCommonParamData.setClipCount(commonClipCount);
                    clipCommonParamData.setFileMD5(mp4ClipInfo.getCmd5());
                    // Replaces the video-level keyid that buildCommonParamData set, so each clip
                    // is keyed by its own keyid.
                    clipCommonParamData.setDownloadFileID(mp4ClipInfo.getKeyid());
                    downloadParamDataList.add(clipCommonParamData);
                }
            } else { // 单clip
                TPDownloadParamData commonParamData = buildCommonParamData(videoInfo);
                commonParamData.setDlType(1);
                downloadParamDataList.add(commonParamData);
            }
        }
        return downloadParamDataList;
    }

    /**
     * 构造m3u8或mp4通用的下载相关参数
     *
     * @param videoInfo 视频信息
     * @return m3u8或mp4通用的下载相关参数
     */
    private TPDownloadParamData buildCommonParamData(TVKCGIVideoInfo videoInfo) {
        // Fills the fields shared by m3u8, single-clip and multi-clip entries. Callers then
        // override dlType and, for clips, size, duration, clip numbers, MD5 and file id.
        TPDownloadParamData commonParamData = new TPDownloadParamData();
        commonParamData.setCurrentFormat(videoInfo.getSelectedFormat());
        commonParamData.setDownloadFileID(videoInfo.getKeyid());
        commonParamData.setFileSize(videoInfo.getSelectedFilesize());
        // The td value times 1000 is cast to long, dropping any fraction: a td of 8.0004 gives
        // 8000.
        commonParamData.setFileDuration((long) (videoInfo.getTd() * 1000));
        commonParamData.setUrlExpireTime(videoInfo.getCt());
        commonParamData.setBase(videoInfo.getBase());
        commonParamData.setM3u8(videoInfo.getM3u8());
        commonParamData.setLinkVid(videoInfo.getLnk());
        commonParamData.setFp2p(videoInfo.getFp2p());
        commonParamData.setTestid(videoInfo.getTstid());
        commonParamData.setTm(videoInfo.getTm());
        return commonParamData;
    }

}

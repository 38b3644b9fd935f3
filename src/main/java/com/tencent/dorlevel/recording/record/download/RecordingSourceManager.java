package com.tencent.dorlevel.recording.record.download;

import android.text.TextUtils;

import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils;
import com.tencent.dorlevel.recording.voicecontroller.data.BgAudio;
import com.tencent.dorlevel.recording.voicecontroller.data.PictureInfo;
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo;
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.view.DataConvertExtentionKt;
import com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo;
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0`\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001,B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u0007J&\u0010\u000e\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u00112\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014J\u001e\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u00042\u0006\u0010\u0017\u001a\u00020\u00042\u0006\u0010\u0018\u001a\u00020\u0019J\u0010\u0010\u001a\u001a\u0004\u0018\u00010\n2\u0006\u0010\u001b\u001a\u00020\u0004J\u0018\u0010\u001c\u001a\u0004\u0018\u00010\u001d2\u0006\u0010\u001e\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u0004J\u0016\u0010\u001f\u001a\u00020\u00042\u0006\u0010 \u001a\u00020!2\u0006\u0010\u0016\u001a\u00020\u0004J\u0016\u0010\"\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010#\u001a\u00020\u0019J(\u0010$\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010%\u001a\u00020&2\u0006\u0010'\u001a\u00020\u00192\u0006\u0010(\u001a\u00020\u0004H\u0002J\u000e\u0010)\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u0007J\u0016\u0010*\u001a\u00020\f2\u0006\u0010\u001b\u001a\u00020\u00042\u0006\u0010+\u001a\u00020\nR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\n0\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006-", d2 = {"Lcom/tencent/dorlevel/recording/record/download/RecordingSourceManager;", "", "()V", "TAG", "", "listenerList", "Ljava/util/concurrent/CopyOnWriteArrayList;", "Lcom/tencent/dorlevel/recording/record/download/RecordingSourceManager$ListTaskDownloadListener;", "recordActivitySourceMap", "Ljava/util/concurrent/ConcurrentHashMap;", "Lcom/tencent/dorlevel/recording/voicecontroller/data/VoiceRecordInfo;", "addListener", "", "listener", "downloadRecordPicSource", "taskKey", "dataList", "", "Lcom/tencent/dorlevel/wns/protocols/community/originMaterialPicInfo;", "bgmData", "Lcom/tencent/dorlevel/wns/protocols/community/soundAndBGMItem;", "getLocalPicPath", "uniqueId", "picUrl", "fromType", "", "getRecordActivitySource", "key", "getRecordFilePath", "Ljava/io/File;", "recordName", "getSoundFilePath", "voice", "Lcom/tencent/dorlevel/recording/voicecontroller/data/VoiceSegment;", "notifyListenerProgress", "progress", "notifyListenerResult", "success", "", "errorCode", "errMsg", "removeListener", "updateRecordActivitySource", "data", "ListTaskDownloadListener", "app_release"})
public final class RecordingSourceManager {
    public static final RecordingSourceManager INSTANCE;
    static String TAG;
    private static final ConcurrentHashMap<String, VoiceRecordInfo> recordActivitySourceMap;
    private static final CopyOnWriteArrayList<ListTaskDownloadListener> listenerList;

    static {
        TAG = "recordinLogUtil_RecordingSourceManager";
        INSTANCE = new RecordingSourceManager();
        TAG = "recordinLogUtil_RecordingSourceManager";
        recordActivitySourceMap = new ConcurrentHashMap();
        listenerList = new CopyOnWriteArrayList();
    }

    private RecordingSourceManager() {
    }

    public final void addListener(ListTaskDownloadListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    public final void removeListener(ListTaskDownloadListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        listenerList.remove(listener);
    }

    final void notifyListenerResult(String taskKey, boolean success, int errorCode, String errMsg) {
        for (ListTaskDownloadListener listener : listenerList) {
            listener.downloadFinish(taskKey, success, errorCode, errMsg);
        }
    }

    public final void notifyListenerProgress(String taskKey, int progress) {
        Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
        for (ListTaskDownloadListener listener : listenerList) {
            listener.onProgress(taskKey, progress);
        }
    }

    public final void updateRecordActivitySource(String key, VoiceRecordInfo data) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(data, "data");
        recordActivitySourceMap.put(key, data);
    }

    public final VoiceRecordInfo getRecordActivitySource(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return recordActivitySourceMap.get(key);
    }

    public final String getSoundFilePath(VoiceSegment voiceSegment, String uniqueId) {
        String audiofile;
        Intrinsics.checkParameterIsNotNull(voiceSegment, "voice");
        Intrinsics.checkParameterIsNotNull(uniqueId, "uniqueId");
        switch (voiceSegment.getType()) {
            case 1:
            case 2:
                audiofile = DataConvertExtentionKt.toStringExt(getRecordFilePath(voiceSegment.getAudiofile(), uniqueId));
                break;
            case 3:
                audiofile = new File(RecordFileUtils.INSTANCE.currentRecordAudioFile(uniqueId), voiceSegment.getAudiofile()).toString();
                Intrinsics.checkExpressionValueIsNotNull(audiofile, "File(RecordFileUtils.cur…ice.audiofile).toString()");
                break;
            default:
                audiofile = voiceSegment.getAudiofile();
                break;
        }
        return audiofile;
    }

    public final File getRecordFilePath(String recordName, String uniqueId) {
        Intrinsics.checkParameterIsNotNull(recordName, "recordName");
        Intrinsics.checkParameterIsNotNull(uniqueId, "uniqueId");
        // A blank record name has no file
        if (!StringsKt.isBlank((CharSequence) recordName)) {
            return new File(RecordFileUtils.INSTANCE.currentRecordAudioFile(uniqueId), recordName);
        }
        return null;
    }

    public final void downloadRecordPicSource(final String taskKey, final List<originMaterialPicInfo> dataList, final soundAndBGMItem bgmData) {
        Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
        Intrinsics.checkParameterIsNotNull(dataList, "dataList");
        if (dataList.isEmpty()) {
            LogUtil.INSTANCE.d(TAG, "downloadRecordPicSource data error");
            notifyListenerResult(taskKey, false, -1, "data error");
            return;
        }
        final List<String> urlList = new ArrayList<>();
        for (originMaterialPicInfo picInfo : dataList) {
            urlList.add(picInfo.pic_url);
        }
        LogUtil.INSTANCE.d(TAG, "downloadRecordPicSource urlList size = " + urlList.size());
        ThreadManager.INSTANCE.post(new Runnable() {
            public final void run() {
                SourceListDownloadTask.ListTaskListener taskListener = new SourceListDownloadTask.ListTaskListener() {
                    public void onDownloading(String taskKey, int progress) {
                        Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
                        RecordingSourceManager.INSTANCE.notifyListenerProgress(taskKey, progress);
                    }

                    public void onTaskComplete(String taskKey) {
                        Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
                        LogUtil.INSTANCE.d(RecordingSourceManager.TAG, "downloadRecordPicSource onTaskComplete taskKey = " + taskKey);
                        ArrayList<PictureInfo> pictureList = new ArrayList<>();
                        for (originMaterialPicInfo picInfo : dataList) {
                            String url = picInfo.pic_url;
                            Iterable<String> words = picInfo.words;
                            List<VoiceSegment> segments = new ArrayList<>();
                            for (String word : words) {
                                VoiceSegment voiceSegment = new VoiceSegment(0, 0, null, null, 0.0d, null, 0, null, null, 0, 0.0f, false, 0, null, 0, 32767, null);
                                Intrinsics.checkExpressionValueIsNotNull(word, "word");
                                voiceSegment.setWords(word);
                                segments.add(voiceSegment);
                            }
                            pictureList.add(new PictureInfo("", segments, 0, url, 4, null));
                        }
                        VoiceRecordInfo voiceRecordInfo = new VoiceRecordInfo(pictureList);
                        if (bgmData != null) {
                            long id = bgmData.id;
                            RecordingSoundSourceManager recordingSoundSourceManager = RecordingSoundSourceManager.INSTANCE;
                            String downloadUrl = bgmData.downloadUr;
                            Intrinsics.checkExpressionValueIsNotNull(downloadUrl, "bgmData.downloadUr");
                            String soundFilePath = recordingSoundSourceManager.getSoundFilePath(downloadUrl);
                            String name = bgmData.name;
                            Intrinsics.checkExpressionValueIsNotNull(name, "bgmData.name");
                            String bgmUrl = bgmData.downloadUr;
                            Intrinsics.checkExpressionValueIsNotNull(bgmUrl, "bgmData.downloadUr");
                            String coverUrl = bgmData.coverUrl;
                            Intrinsics.checkExpressionValueIsNotNull(coverUrl, "bgmData.coverUrl");
                            voiceRecordInfo.setBgaudio(new BgAudio(id, 0, name, soundFilePath, bgmUrl, 0.0d, 0.0d, coverUrl, 98, null));
                        }
                        RecordingSourceManager.INSTANCE.updateRecordActivitySource(taskKey, voiceRecordInfo);
                        RecordingSourceManager.INSTANCE.notifyListenerResult(taskKey, true, 0, "");
                    }

                    public void onTaskFail(String taskKey) {
                        Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
                        LogUtil.INSTANCE.d(RecordingSourceManager.TAG, "downloadRecordPicSource onTaskFail taskKey = " + taskKey);
                        RecordingSourceManager.INSTANCE.notifyListenerResult(taskKey, false, -1, "");
                    }

                    public void onSubTaskComplete(String taskKey, String url) {
                        Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
                        LogUtil.INSTANCE.d(RecordingSourceManager.TAG, "downloadRecordPicSource onSubTaskComplete taskKey = " + taskKey + ", url = " + url);
                    }

                    public void onSubTaskFail(String taskKey, String url) {
                        Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
                        LogUtil.INSTANCE.d(RecordingSourceManager.TAG, "downloadRecordPicSource onSubTaskFail taskKey = " + taskKey + ", url = " + url);
                    }
                };
                RecordMaterialHelper.INSTANCE.clearWorkspace(taskKey, false);
                if (bgmData == null || TextUtils.isEmpty(bgmData.downloadUr)) {
                    LogUtil.INSTANCE.d(RecordingSourceManager.TAG, "downloadRecordPicSource bgmData is empty");
                    FrescoUrlListDownloader frescoUrlListDownloader = new FrescoUrlListDownloader(taskKey, urlList, false, 4, null);
                    frescoUrlListDownloader.setListTaskListener(taskListener);
                    frescoUrlListDownloader.start();
                    return;
                }
                String soundFileDirPath = RecordingSoundSourceManager.INSTANCE.getSoundFileDirPath();
                RecordingSoundSourceManager recordingSoundSourceManager = RecordingSoundSourceManager.INSTANCE;
                String downloadUrl = bgmData.downloadUr;
                Intrinsics.checkExpressionValueIsNotNull(downloadUrl, "bgmData.downloadUr");
                String soundFileName = recordingSoundSourceManager.getSoundFileName(downloadUrl);
                recordingSoundSourceManager = RecordingSoundSourceManager.INSTANCE;
                String bgmUrl = bgmData.downloadUr;
                Intrinsics.checkExpressionValueIsNotNull(bgmUrl, "bgmData.downloadUr");
                boolean soundFileExist = recordingSoundSourceManager.soundFileExist(bgmUrl);
                LogUtil.INSTANCE.d(RecordingSourceManager.TAG, "downloadRecordPicSource bgmFileExist = " + soundFileExist);
                // Background music already on disk: only the pictures need downloading
                if (soundFileExist) {
                    FrescoUrlListDownloader frescoUrlListDownloader2 = new FrescoUrlListDownloader(taskKey, urlList, false, 4, null);
                    frescoUrlListDownloader2.setListTaskListener(taskListener);
                    frescoUrlListDownloader2.start();
                    return;
                }
                List<String> otherUrlList = new ArrayList<>();
                List<String> otherDirList = new ArrayList<>();
                List<String> otherNameList = new ArrayList<>();
                otherUrlList.add(bgmData.downloadUr);
                otherDirList.add(soundFileDirPath);
                otherNameList.add(soundFileName);
                FrescoUrlAndOtherSourceListDownloader frescoUrlAndOtherSourceListDownloader = new FrescoUrlAndOtherSourceListDownloader(taskKey, urlList, otherUrlList, otherDirList, otherNameList);
                frescoUrlAndOtherSourceListDownloader.setListTaskListener(taskListener);
                frescoUrlAndOtherSourceListDownloader.start();
            }
        }, 5);
    }

    public final String getLocalPicPath(String uniqueId, String picUrl, int fromType) {
        String recordingImagePath;
        Intrinsics.checkParameterIsNotNull(uniqueId, "uniqueId");
        Intrinsics.checkParameterIsNotNull(picUrl, "picUrl");
        switch (fromType) {
            case 1:
            case 4:
            case 6:
                recordingImagePath = DaXiSourceManager.INSTANCE.getRecordingImagePath(uniqueId, picUrl);
                return recordingImagePath;
            case 2:
            case 5:
                recordingImagePath = DaXiSourceManager.INSTANCE.getDaXiImagePath(uniqueId, picUrl);
                return recordingImagePath;
            default:
                return picUrl;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J(\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0005H&J\u0018\u0010\u000b\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\f\u001a\u00020\tH&\u00a8\u0006\r", d2 = {"Lcom/tencent/dorlevel/recording/record/download/RecordingSourceManager$ListTaskDownloadListener;", "", "downloadFinish", "", "taskKey", "", "success", "", "errorCode", "", "errMsg", "onProgress", "progress", "app_release"})
    public interface ListTaskDownloadListener {
        void downloadFinish(String taskKey, boolean success, int errorCode, String errMsg);

        void onProgress(String taskKey, int progress);
    }
}

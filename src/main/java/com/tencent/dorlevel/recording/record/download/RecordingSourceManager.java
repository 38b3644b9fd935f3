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

    public interface ListTaskDownloadListener {
        void downloadFinish(String taskKey, boolean success, int errorCode, String errMsg);

        void onProgress(String taskKey, int progress);
    }
}

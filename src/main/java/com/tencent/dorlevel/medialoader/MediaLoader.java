/*
 * Loads images, videos or audio files from MediaStore through the support LoaderManager and hands
 * them to a MediaLoaderCallback grouped into directories, and separately looks up the path of the
 * most recently modified JPEG or PNG. Each load call registers a FileLoaderCallbacks under a
 * loader id equal to the media type. That object creates the matching CursorLoader subclass,
 * copies the finished cursor into memory and posts the copy to ThreadManager, whose task builds
 * the directory list for that type. Each non-empty list starts with a catch-all directory holding
 * every accepted file, followed by one directory per bucket or parent folder in order of first
 * appearance.
 */
package com.tencent.dorlevel.medialoader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;

import com.tencent.dorlevel.medialoader.entity.AudioFile;
import com.tencent.dorlevel.medialoader.entity.BaseFile;
import com.tencent.dorlevel.medialoader.entity.Directory;
import com.tencent.dorlevel.medialoader.entity.ImageFile;
import com.tencent.dorlevel.medialoader.entity.VideoFile;
import com.tencent.dorlevel.medialoader.loaders.AudioLoader;
import com.tencent.dorlevel.medialoader.loaders.ImageLoader;
import com.tencent.dorlevel.medialoader.loaders.VideoLoader;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.FilePathUtil;
import com.tencent.dorlevel.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MediaLoader {
    private static final String TAG = "MediaLoader";
    /**
     * Media type codes that also serve as LoaderManager ids, so each type has one loader per
     * activity and a repeated call for the same type goes to the existing loader instead of
     * creating another.
     */
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final MediaLoader INSTANCE = new MediaLoader();
    
    /**
     * Starts or reattaches the image loader on the activity's LoaderManager; the callback later
     * receives Directory<ImageFile> lists.
     */
    public final void loadImages(FragmentActivity activity, MediaLoaderCallback<ImageFile> callback) {
        activity.getSupportLoaderManager()
                .initLoader(TYPE_IMAGE, null, new FileLoaderCallbacks<>(activity, TYPE_IMAGE, callback));
    }
    
    /**
     * Same as loadImages, keyed by TYPE_VIDEO and delivering Directory<VideoFile> lists.
     */
    public final void loadVideos(FragmentActivity activity, MediaLoaderCallback<VideoFile> callback) {
        activity.getSupportLoaderManager()
                .initLoader(TYPE_VIDEO, null, new FileLoaderCallbacks<>(activity, TYPE_VIDEO, callback));
    }
    
    /**
     * Same as loadImages, keyed by TYPE_AUDIO and delivering Directory<AudioFile> lists.
     */
    public final void loadAudios(FragmentActivity activity, MediaLoaderCallback<AudioFile> callback) {
        activity.getSupportLoaderManager()
                .initLoader(TYPE_AUDIO, null, new FileLoaderCallbacks<>(activity, TYPE_AUDIO, callback));
    }
    
    /**
     * Returns the _data path of the newest JPEG or PNG by date_modified, or null when the resolver
     * or cursor is null or no such image exists. Example: rows modified at 200 and 100 come back
     * in that order, so moveToFirst lands on the one modified at 200.
     */
    public final java.lang.String getLatestPhoto(android.content.Context context) {
        String[] projection = {"_data", "date_modified"};
        String[] mimeTypes = {"image/jpeg", "image/png"};
        String latestPath = null;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor;
        if (contentResolver != null) {
            // Newest JPEG or PNG first
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    "mime_type=? or mime_type=?", mimeTypes, "date_modified DESC");
        } else {
            cursor = null;
        }
        if (cursor != null) {
            // try-with-resources closes the cursor on every exit, including when getString throws.
            try (Cursor photos = cursor) {
                if (photos.moveToFirst()) {
                    latestPath = photos.getString(photos.getColumnIndex("_data"));
                }
                if (!photos.isClosed()) {
                    photos.close();
                }
            }
        }
        return latestPath;
    }
    
    private MediaLoader() {
        super();
    }
    
    /**
     * Per-load LoaderManager callbacks for one media type; T must match type, because the parsed
     * lists are cast unchecked to Directory<T>.
     */
    public static final class FileLoaderCallbacks<T extends BaseFile> implements LoaderManager.LoaderCallbacks<android.database.Cursor> {
        /**
         * May be null, in which case lists are built and then dropped.
         */
        private final MediaLoaderCallback<T> callback;
        /**
         * Last loader built by onCreateLoader.
         */
        private androidx.loader.content.CursorLoader loader;
        private final int type;
        /**
         * Held weakly; once the context is collected, onCreateLoader has nothing to build a loader
         * from.
         */
        private final java.lang.ref.WeakReference<android.content.Context> contextRef;
        
        @java.lang.Override
        public androidx.loader.content.Loader<android.database.Cursor> onCreateLoader(int id, android.os.Bundle args) {
            Context context = contextRef.get();
            CursorLoader created = null;
            if (context != null) {
                switch (type) {
                    case TYPE_IMAGE:
                        created = new ImageLoader(context);
                        break;
                    case TYPE_VIDEO:
                        created = new VideoLoader(context);
                        break;
                    case TYPE_AUDIO:
                        created = new AudioLoader(context);
                        break;
                    default:
                        break;
                }
            }
            this.loader = created;
            if (this.loader == null) {
                throw new NullPointerException();
            }
            return this.loader;
        }
        
        @java.lang.Override
        public void onLoadFinished(androidx.loader.content.Loader<android.database.Cursor> loader, final android.database.Cursor data) {
            if (data != null) {
                final Cursor rows = copyCursor(data);
                ThreadManager.INSTANCE.postImmediately(new Runnable() {
                    @Override
                    public final void run() {
                        switch (type) {
                            case TYPE_IMAGE:
                                onImageLoadFinished(rows);
                                break;
                            case TYPE_VIDEO:
                                onVideoLoadFinished(rows);
                                break;
                            case TYPE_AUDIO:
                                onAudioLoadFinished(rows);
                                break;
                            default:
                                break;
                        }
                    }
                }, null, true);
            }
        }
        
        @java.lang.Override
        public void onLoaderReset(androidx.loader.content.Loader<android.database.Cursor> loader) {
        }
        
        /**
         * Copies every row of source into an in-memory MatrixCursor with the same column names,
         * reading each cell by its reported type: integers as Long, floats as Double, blobs as
         * byte[], null as null and anything else as String. Math.max keeps the initial capacity
         * non-negative if getCount reports a negative value.
         */
        private static Cursor copyCursor(Cursor source) {
            String[] columns = source.getColumnNames();
            MatrixCursor copy = new MatrixCursor(columns, Math.max(source.getCount(), 0));
            // The caller's position is saved here and restored after the copy, so source looks
            // untouched.
            int position = source.getPosition();
            source.moveToPosition(-1);
            while (source.moveToNext()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            row[i] = source.getString(i);
                            break;
                    }
                }
                copy.addRow(row);
            }
            source.moveToPosition(position);
            return copy;
        }
        
        /**
         * Turns image rows into directories: the catch-all first, then one per distinct bucket,
         * matched through Directory.equals by contains and indexOf. Example: images a and b in
         * bucket X and c in bucket Y, read in order a, c, b, give [all: a, c, b], [X: a, b], [Y:
         * c].
         */
        private final void onImageLoadFinished(android.database.Cursor data) {
            List<Directory<ImageFile>> directories = new ArrayList<>();
            // The first directory collects every image; the others group them by bucket
            Directory<ImageFile> allImages = new Directory<>();
            // Fixed display name of the catch-all directory.
            allImages.setName("\u6240\u6709\u7167\u7247");
            directories.add(allImages);
            try {
                // Rewinds so the loop starts at the first row whatever position the cursor arrived
                // at.
                if (data.getPosition() != -1) {
                    data.moveToPosition(-1);
                }
                while (data.moveToNext()) {
                    ImageFile file = new ImageFile();
                    // getColumnIndexOrThrow throws if a column is absent; the catch below then
                    // ends the loop and the directories built so far are still delivered.
                    file.setMimeType(data.getString(data.getColumnIndexOrThrow("mime_type")));
                    file.setId(data.getLong(data.getColumnIndexOrThrow("_id")));
                    file.setName(data.getString(data.getColumnIndexOrThrow("title")));
                    file.setPath(data.getString(data.getColumnIndexOrThrow("_data")));
                    file.setSize(data.getLong(data.getColumnIndexOrThrow("_size")));
                    file.setBucketId(data.getString(data.getColumnIndexOrThrow("bucket_id")));
                    file.setBucketName(data.getString(data.getColumnIndexOrThrow("bucket_display_name")));
                    file.setDate(data.getLong(data.getColumnIndexOrThrow("date_added")));
                    file.setOrientation(data.getInt(data.getColumnIndexOrThrow("orientation")));
                    // A fresh Directory per row serves as the lookup key and is kept only when no
                    // equal directory is in the list yet.
                    Directory<ImageFile> bucket = new Directory<>();
                    bucket.setId(file.getBucketId());
                    bucket.setName(file.getBucketName());
                    String path = file.getPath();
                    // Rows with a null _data path are left out of every directory, the catch-all
                    // included.
                    if (path != null) {
                        bucket.setPath(FilePathUtil.INSTANCE.extractPathWithoutSeparator(path));
                        allImages.addFile(file);
                        if (!directories.contains(bucket)) {
                            bucket.addFile(file);
                            directories.add(bucket);
                            continue;
                        }
                        directories.get(directories.indexOf(bucket)).addFile(file);
                    }
                }
            } catch (Throwable e) {
                LogUtil.INSTANCE.e(TAG, "load image failed.", e);
            }
            // With no accepted files the catch-all is dropped, so the callback receives an empty
            // list.
            if (allImages.getFilelist().isEmpty()) {
                directories.remove(allImages);
            }
            if (callback != null) {
                // Raw cast to the callback's element type; it holds only because loadImages pairs
                // TYPE_IMAGE with an ImageFile callback.
                callback.onLoadFinished((List) directories);
            }
        }
        
        /**
         * Same grouping as for images, with duration read in place of orientation; a failing row
         * ends the loop and the partial list is delivered.
         */
        private final void onVideoLoadFinished(android.database.Cursor data) {
            List<Directory<VideoFile>> directories = new ArrayList<>();
            // The first directory collects every video; the others group them by bucket
            Directory<VideoFile> allVideos = new Directory<>();
            allVideos.setName("\u6240\u6709\u89c6\u9891");
            directories.add(allVideos);
            try {
                if (data.getPosition() != -1) {
                    data.moveToPosition(-1);
                }
                while (data.moveToNext()) {
                    VideoFile file = new VideoFile();
                    file.setMimeType(data.getString(data.getColumnIndexOrThrow("mime_type")));
                    file.setId(data.getLong(data.getColumnIndexOrThrow("_id")));
                    file.setName(data.getString(data.getColumnIndexOrThrow("title")));
                    file.setPath(data.getString(data.getColumnIndexOrThrow("_data")));
                    file.setSize(data.getLong(data.getColumnIndexOrThrow("_size")));
                    file.setBucketId(data.getString(data.getColumnIndexOrThrow("bucket_id")));
                    file.setBucketName(data.getString(data.getColumnIndexOrThrow("bucket_display_name")));
                    file.setDate(data.getLong(data.getColumnIndexOrThrow("date_added")));
                    file.setDuration(data.getLong(data.getColumnIndexOrThrow("duration")));
                    Directory<VideoFile> bucket = new Directory<>();
                    bucket.setId(file.getBucketId());
                    bucket.setName(file.getBucketName());
                    String path = file.getPath();
                    if (path != null) {
                        // Bucket path comes from the file path; it is set before contains, so it
                        // can take part in the equality match.
                        bucket.setPath(FilePathUtil.INSTANCE.extractPathWithoutSeparator(path));
                        allVideos.addFile(file);
                        if (!directories.contains(bucket)) {
                            bucket.addFile(file);
                            directories.add(bucket);
                            continue;
                        }
                        directories.get(directories.indexOf(bucket)).addFile(file);
                    }
                }
            } catch (Throwable e) {
                LogUtil.INSTANCE.e(TAG, "load video failed.", e);
            }
            // An empty catch-all is removed, leaving an empty list for the callback.
            if (allVideos.getFilelist().isEmpty()) {
                directories.remove(allVideos);
            }
            if (callback != null) {
                callback.onLoadFinished((List) directories);
            }
        }
        
        /**
         * Groups audio rows by parent folder instead of MediaStore bucket: each folder directory
         * takes its path from extractPathWithoutSeparator and its name from
         * extractFileNameWithSuffix of that path, and gets no id.
         */
        private final void onAudioLoadFinished(android.database.Cursor data) {
            List<Directory<AudioFile>> directories = new ArrayList<>();
            // The first directory collects every audio file; the others group them by parent folder
            Directory<AudioFile> allAudios = new Directory<>();
            allAudios.setName("\u6240\u6709\u97f3\u9891");
            directories.add(allAudios);
            try {
                if (data.getPosition() != -1) {
                    data.moveToPosition(-1);
                }
                while (data.moveToNext()) {
                    AudioFile file = new AudioFile();
                    // Mime type is read first so excluded rows stop before any other column is
                    // read; they never reach the catch-all either.
                    String mimeType = data.getString(data.getColumnIndexOrThrow("mime_type"));
                    // FLAC and APE files are skipped
                    if (!"audio/ext-flac".equals(mimeType) && !"audio/ext-ape".equals(mimeType)) {
                        file.setMimeType(mimeType);
                        file.setId(data.getLong(data.getColumnIndexOrThrow("_id")));
                        file.setName(data.getString(data.getColumnIndexOrThrow("title")));
                        file.setPath(data.getString(data.getColumnIndexOrThrow("_data")));
                        file.setSize(data.getLong(data.getColumnIndexOrThrow("_size")));
                        file.setDate(data.getLong(data.getColumnIndexOrThrow("date_added")));
                        file.setDuration(data.getLong(data.getColumnIndexOrThrow("duration")));
                        file.setAuthor(data.getString(data.getColumnIndexOrThrow("artist")));
                        // Serves only as a lookup key unless no equal folder is in the list yet.
                        Directory<AudioFile> folder = new Directory<>();
                        String path = file.getPath();
                        if (path != null) {
                            folder.setName(FilePathUtil.INSTANCE.extractFileNameWithSuffix(
                                    FilePathUtil.INSTANCE.extractPathWithoutSeparator(path)));
                            folder.setPath(FilePathUtil.INSTANCE.extractPathWithoutSeparator(path));
                            allAudios.addFile(file);
                            if (!directories.contains(folder)) {
                                folder.addFile(file);
                                directories.add(folder);
                                continue;
                            }
                            directories.get(directories.indexOf(folder)).addFile(file);
                        }
                    }
                }
            } catch (Throwable e) {
                LogUtil.INSTANCE.e(TAG, "load audio failed.", e);
            }
            // An empty catch-all is removed here as well.
            if (allAudios.getFilelist().isEmpty()) {
                directories.remove(allAudios);
            }
            if (callback != null) {
                callback.onLoadFinished((List) directories);
            }
        }
        
        /**
         * The context is wrapped in a WeakReference; loaderCallback may be null.
         */
        public FileLoaderCallbacks(android.content.Context context, int type, MediaLoaderCallback<T> loaderCallback) {
            super();
            this.contextRef = new WeakReference<>(context);
            this.callback = loaderCallback;
            this.type = type;
        }
    }
}

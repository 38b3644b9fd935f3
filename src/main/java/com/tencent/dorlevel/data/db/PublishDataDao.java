package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.dorlevel.upload.PublishData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for entity PublishData, stored in table PUBLISH_DATA: the 30 fields of PublishData's full
 * constructor, in its argument order. The COMMENT column holds the cover (getCover/setCover), not
 * getComment. Written from its callers (UploadManager and the upload jobs, through DaoImpl).
 */
public class PublishDataDao extends AbstractDao<PublishData, Long> {

    public static final String TABLENAME = "PUBLISH_DATA";

    /** Properties of entity PublishData: column names and positions. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Media = new Property(4, String.class, "media", false, "MEDIA");
        public final static Property Labels = new Property(5, String.class, "labels", false, "LABELS");
        public final static Property DefaultLabels = new Property(6, String.class, "defaultLabels", false, "DEFAULT_LABELS");
        public final static Property Thumbnail = new Property(7, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
        public final static Property ProgressNumerator = new Property(9, int.class, "progressNumerator", false, "PROGRESS_NUMERATOR");
        public final static Property ProgressDenominator = new Property(10, int.class, "progressDenominator", false, "PROGRESS_DENOMINATOR");
        public final static Property State = new Property(11, int.class, "state", false, "STATE");
        public final static Property ErrCode = new Property(12, int.class, "errCode", false, "ERR_CODE");
        public final static Property Remark = new Property(13, String.class, "remark", false, "REMARK");
        public final static Property Priority = new Property(14, Integer.class, "priority", false, "PRIORITY");
        public final static Property ThumbPath = new Property(15, String.class, "thumbPath", false, "THUMB_PATH");
        public final static Property Comment = new Property(16, String.class, "comment", false, "COMMENT");
        public final static Property CoverUrl = new Property(17, String.class, "coverUrl", false, "COVER_URL");
        public final static Property VideoPath = new Property(18, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property SortOrder = new Property(19, Integer.class, "sortOrder", false, "SORT_ORDER");
        public final static Property Topic = new Property(20, String.class, "topic", false, "TOPIC");
        public final static Property ActivityId = new Property(21, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property IsPrivate = new Property(22, Boolean.class, "isPrivate", false, "IS_PRIVATE");
        public final static Property RetryTimes = new Property(23, Integer.class, "retryTimes", false, "RETRY_TIMES");
        public final static Property Description = new Property(24, String.class, "description", false, "DESCRIPTION");
        public final static Property Visibility = new Property(25, Integer.class, "visibility", false, "VISIBILITY");
        public final static Property UploadStatus = new Property(26, Integer.class, "uploadStatus", false, "UPLOAD_STATUS");
        public final static Property Flags = new Property(27, Integer.class, "flags", false, "FLAGS");
        public final static Property Tag = new Property(28, String.class, "tag", false, "TAG");
        public final static Property GroupId = new Property(29, Integer.class, "groupId", false, "GROUP_ID");
    }

    public PublishDataDao(DaoConfig config) {
        super(config);
    }

    public PublishDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"TYPE\" INTEGER NOT NULL ," + //
                "\"TITLE\" TEXT ," + //
                "\"CONTENT\" TEXT ," + //
                "\"MEDIA\" TEXT ," + //
                "\"LABELS\" TEXT ," + //
                "\"DEFAULT_LABELS\" TEXT ," + //
                "\"THUMBNAIL\" TEXT ," + //
                "\"EXTRA\" TEXT ," + //
                "\"PROGRESS_NUMERATOR\" INTEGER NOT NULL ," + //
                "\"PROGRESS_DENOMINATOR\" INTEGER NOT NULL ," + //
                "\"STATE\" INTEGER NOT NULL ," + //
                "\"ERR_CODE\" INTEGER NOT NULL ," + //
                "\"REMARK\" TEXT ," + //
                "\"PRIORITY\" INTEGER ," + //
                "\"THUMB_PATH\" TEXT ," + //
                "\"COMMENT\" TEXT ," + //
                "\"COVER_URL\" TEXT ," + //
                "\"VIDEO_PATH\" TEXT ," + //
                "\"SORT_ORDER\" INTEGER ," + //
                "\"TOPIC\" TEXT ," + //
                "\"ACTIVITY_ID\" TEXT ," + //
                "\"IS_PRIVATE\" INTEGER ," + //
                "\"RETRY_TIMES\" INTEGER ," + //
                "\"DESCRIPTION\" TEXT ," + //
                "\"VISIBILITY\" INTEGER ," + //
                "\"UPLOAD_STATUS\" INTEGER ," + //
                "\"FLAGS\" INTEGER ," + //
                "\"TAG\" TEXT ," + //
                "\"GROUP_ID\" INTEGER);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        String media = entity.getMedia();
        if (media != null) {
            stmt.bindString(5, media);
        }
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(6, labels);
        }
        String defaultLabels = entity.getDefaultLabels();
        if (defaultLabels != null) {
            stmt.bindString(7, defaultLabels);
        }
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(8, thumbnail);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }
        stmt.bindLong(10, entity.getProgressNumerator());
        stmt.bindLong(11, entity.getProgressDenominator());
        stmt.bindLong(12, entity.getState());
        stmt.bindLong(13, entity.getErrCode());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(15, priority);
        }
        String thumbPath = entity.getThumbPath();
        if (thumbPath != null) {
            stmt.bindString(16, thumbPath);
        }
        String comment = entity.getCover();
        if (comment != null) {
            stmt.bindString(17, comment);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(18, coverUrl);
        }
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(19, videoPath);
        }
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(20, sortOrder);
        }
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(21, topic);
        }
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(22, activityId);
        }
        Boolean isPrivate = entity.getPrivate();
        if (isPrivate != null) {
            stmt.bindLong(23, isPrivate ? 1L : 0L);
        }
        Integer retryTimes = entity.getRetryTimes();
        if (retryTimes != null) {
            stmt.bindLong(24, retryTimes);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(25, description);
        }
        Integer visibility = entity.getVisibility();
        if (visibility != null) {
            stmt.bindLong(26, visibility);
        }
        Integer uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindLong(27, uploadStatus);
        }
        Integer flags = entity.getFlags();
        if (flags != null) {
            stmt.bindLong(28, flags);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(29, tag);
        }
        Integer groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(30, groupId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        String media = entity.getMedia();
        if (media != null) {
            stmt.bindString(5, media);
        }
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(6, labels);
        }
        String defaultLabels = entity.getDefaultLabels();
        if (defaultLabels != null) {
            stmt.bindString(7, defaultLabels);
        }
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(8, thumbnail);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }
        stmt.bindLong(10, entity.getProgressNumerator());
        stmt.bindLong(11, entity.getProgressDenominator());
        stmt.bindLong(12, entity.getState());
        stmt.bindLong(13, entity.getErrCode());
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(14, remark);
        }
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(15, priority);
        }
        String thumbPath = entity.getThumbPath();
        if (thumbPath != null) {
            stmt.bindString(16, thumbPath);
        }
        String comment = entity.getCover();
        if (comment != null) {
            stmt.bindString(17, comment);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(18, coverUrl);
        }
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(19, videoPath);
        }
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(20, sortOrder);
        }
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(21, topic);
        }
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(22, activityId);
        }
        Boolean isPrivate = entity.getPrivate();
        if (isPrivate != null) {
            stmt.bindLong(23, isPrivate ? 1L : 0L);
        }
        Integer retryTimes = entity.getRetryTimes();
        if (retryTimes != null) {
            stmt.bindLong(24, retryTimes);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(25, description);
        }
        Integer visibility = entity.getVisibility();
        if (visibility != null) {
            stmt.bindLong(26, visibility);
        }
        Integer uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindLong(27, uploadStatus);
        }
        Integer flags = entity.getFlags();
        if (flags != null) {
            stmt.bindLong(28, flags);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(29, tag);
        }
        Integer groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(30, groupId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PublishData readEntity(Cursor cursor, int offset) {
        PublishData entity = new PublishData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // media
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // labels
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // defaultLabels
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // thumbnail
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra
                cursor.getInt(offset + 9), // progressNumerator
                cursor.getInt(offset + 10), // progressDenominator
                cursor.getInt(offset + 11), // state
                cursor.getInt(offset + 12), // errCode
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // remark
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // priority
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // thumbPath
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // comment
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // coverUrl
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // videoPath
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // sortOrder
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // topic
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // activityId
                cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isPrivate
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // retryTimes
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // description
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // visibility
                cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // uploadStatus
                cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // flags
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tag
                cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29) // groupId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PublishData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMedia(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabels(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDefaultLabels(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThumbnail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProgressNumerator(cursor.getInt(offset + 9));
        entity.setProgressDenominator(cursor.getInt(offset + 10));
        entity.setState(cursor.getInt(offset + 11));
        entity.setErrCode(cursor.getInt(offset + 12));
        entity.setRemark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPriority(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setThumbPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCover(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCoverUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVideoPath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSortOrder(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setTopic(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setActivityId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPrivate(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setRetryTimes(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setDescription(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVisibility(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setUploadStatus(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setFlags(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setTag(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setGroupId(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
    }

    @Override
    protected final Long updateKeyAfterInsert(PublishData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PublishData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PublishData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

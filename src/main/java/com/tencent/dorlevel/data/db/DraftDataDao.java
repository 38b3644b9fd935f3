package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.publisher.draft.DraftData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRAFT_DATA".
 */
public class DraftDataDao extends AbstractDao<DraftData, Long> {

    public static final String TABLENAME = "DRAFT_DATA";

    /** Properties of entity DraftData with their column names. */
    public static class Properties {
        public final static Property DraftId = new Property(0, Long.class, "draftId", true, "_id");
        public final static Property PageCount = new Property(1, int.class, "pageCount", false, "PAGE_COUNT");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property CoverUrl = new Property(4, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Category = new Property(5, String.class, "category", false, "CATEGORY");
        public final static Property Tags = new Property(6, String.class, "tags", false, "TAGS");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property Language = new Property(8, String.class, "language", false, "LANGUAGE");
        public final static Property Source = new Property(9, String.class, "source", false, "SOURCE");
        public final static Property Link = new Property(10, String.class, "link", false, "LINK");
        public final static Property Path = new Property(11, String.class, "path", false, "PATH");
        public final static Property ImageCount = new Property(12, int.class, "imageCount", false, "IMAGE_COUNT");
        public final static Property LikeCount = new Property(13, int.class, "likeCount", false, "LIKE_COUNT");
        public final static Property UpdateTime = new Property(14, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Published = new Property(15, Boolean.class, "published", false, "PUBLISHED");
        public final static Property State = new Property(16, Integer.class, "state", false, "STATE");
        public final static Property Summary = new Property(17, String.class, "summary", false, "SUMMARY");
        public final static Property Mode = new Property(18, Integer.class, "mode", false, "MODE");
        public final static Property Order = new Property(19, Integer.class, "order", false, "ORDER");
        public final static Property Level = new Property(20, Integer.class, "level", false, "LEVEL");
        public final static Property MediaData = new Property(21, String.class, "mediaData", false, "MEDIA_DATA");
        public final static Property PostType = new Property(22, int.class, "postType", false, "POST_TYPE");
        public final static Property CreateTime = new Property(23, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property DeletePath = new Property(24, String.class, "deletePath", false, "DELETE_PATH");
        public final static Property VideoType = new Property(25, Integer.class, "videoType", false, "VIDEO_TYPE");
        public final static Property VideoWidth = new Property(26, Integer.class, "videoWidth", false, "VIDEO_WIDTH");
        public final static Property VideoHeight = new Property(27, Integer.class, "videoHeight", false, "VIDEO_HEIGHT");
        public final static Property Content = new Property(28, String.class, "content", false, "CONTENT");
        public final static Property LabelData = new Property(29, String.class, "labelData", false, "LABEL_DATA");
        public final static Property RelatedWorksData = new Property(30, String.class, "relatedWorksData", false, "RELATED_WORKS_DATA");
        public final static Property ExtraData = new Property(31, String.class, "extraData", false, "EXTRA_DATA");
        public final static Property MaterialId = new Property(32, String.class, "materialId", false, "MATERIAL_ID");
        public final static Property DubId = new Property(33, String.class, "dubId", false, "DUB_ID");
        public final static Property MusicId = new Property(34, String.class, "musicId", false, "MUSIC_ID");
        public final static Property DubType = new Property(35, int.class, "dubType", false, "DUB_TYPE");
        public final static Property GenderWant = new Property(36, int.class, "genderWant", false, "GENDER_WANT");
        public final static Property ComicSectionId = new Property(37, String.class, "comicSectionId", false, "COMIC_SECTION_ID");
        public final static Property HasVoiceChange = new Property(38, Boolean.class, "hasVoiceChange", false, "HAS_VOICE_CHANGE");
        public final static Property VoiceBeautifyId = new Property(39, Integer.class, "voiceBeautifyId", false, "VOICE_BEAUTIFY_ID");
    }

    public DraftDataDao(DaoConfig config) {
        super(config);
    }

    public DraftDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"DRAFT_DATA\" (");
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"PAGE_COUNT\" INTEGER NOT NULL,");
        builder.append("\"TITLE\" TEXT,");
        builder.append("\"AUTHOR\" TEXT,");
        builder.append("\"COVER_URL\" TEXT,");
        builder.append("\"CATEGORY\" TEXT,");
        builder.append("\"TAGS\" TEXT,");
        builder.append("\"DESCRIPTION\" TEXT,");
        builder.append("\"LANGUAGE\" TEXT,");
        builder.append("\"SOURCE\" TEXT,");
        builder.append("\"LINK\" TEXT,");
        builder.append("\"PATH\" TEXT,");
        builder.append("\"IMAGE_COUNT\" INTEGER NOT NULL,");
        builder.append("\"LIKE_COUNT\" INTEGER NOT NULL,");
        builder.append("\"UPDATE_TIME\" INTEGER,");
        builder.append("\"PUBLISHED\" INTEGER,");
        builder.append("\"STATE\" INTEGER,");
        builder.append("\"SUMMARY\" TEXT,");
        builder.append("\"MODE\" INTEGER,");
        builder.append("\"ORDER\" INTEGER,");
        builder.append("\"LEVEL\" INTEGER,");
        builder.append("\"MEDIA_DATA\" TEXT,");
        builder.append("\"POST_TYPE\" INTEGER NOT NULL,");
        builder.append("\"CREATE_TIME\" INTEGER,");
        builder.append("\"DELETE_PATH\" TEXT,");
        builder.append("\"VIDEO_TYPE\" INTEGER,");
        builder.append("\"VIDEO_WIDTH\" INTEGER,");
        builder.append("\"VIDEO_HEIGHT\" INTEGER,");
        builder.append("\"CONTENT\" TEXT,");
        builder.append("\"LABEL_DATA\" TEXT,");
        builder.append("\"RELATED_WORKS_DATA\" TEXT,");
        builder.append("\"EXTRA_DATA\" TEXT,");
        builder.append("\"MATERIAL_ID\" TEXT,");
        builder.append("\"DUB_ID\" TEXT,");
        builder.append("\"MUSIC_ID\" TEXT,");
        builder.append("\"DUB_TYPE\" INTEGER NOT NULL,");
        builder.append("\"GENDER_WANT\" INTEGER NOT NULL,");
        builder.append("\"COMIC_SECTION_ID\" TEXT,");
        builder.append("\"HAS_VOICE_CHANGE\" INTEGER,");
        builder.append("\"VOICE_BEAUTIFY_ID\" INTEGER);");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"DRAFT_DATA\"");
        StringOptimizer.recycleStringBuilder(builder);
        db.execSQL(builder.toString());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DraftData entity) {
        stmt.clearBindings();
        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(1, draftId);
        }
        stmt.bindLong(2, entity.getPageCount());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(7, tags);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(9, language);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(10, source);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(11, link);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(12, path);
        }
        stmt.bindLong(13, entity.getImageCount());
        stmt.bindLong(14, entity.getLikeCount());
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(15, updateTime);
        }
        Boolean published = entity.getPublished();
        if (published != null) {
            stmt.bindLong(16, published ? 1L : 0L);
        }
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(17, state);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(18, summary);
        }
        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(19, mode);
        }
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(20, order);
        }
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(21, level);
        }
        String mediaData = entity.getMediaData();
        if (mediaData != null) {
            stmt.bindString(22, mediaData);
        }
        stmt.bindLong(23, entity.getPostType());
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(24, createTime);
        }
        String deletePath = entity.getDeletePath();
        if (deletePath != null) {
            stmt.bindString(25, deletePath);
        }
        Integer videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindLong(26, videoType);
        }
        Integer videoWidth = entity.getVideoWidth();
        if (videoWidth != null) {
            stmt.bindLong(27, videoWidth);
        }
        Integer videoHeight = entity.getVideoHeight();
        if (videoHeight != null) {
            stmt.bindLong(28, videoHeight);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(29, content);
        }
        String labelData = entity.getLabelData();
        if (labelData != null) {
            stmt.bindString(30, labelData);
        }
        String relatedWorksData = entity.getRelatedWorksData();
        if (relatedWorksData != null) {
            stmt.bindString(31, relatedWorksData);
        }
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(32, extraData);
        }
        String materialId = entity.getMaterialId();
        if (materialId != null) {
            stmt.bindString(33, materialId);
        }
        String dubId = entity.getDubId();
        if (dubId != null) {
            stmt.bindString(34, dubId);
        }
        String musicId = entity.getMusicId();
        if (musicId != null) {
            stmt.bindString(35, musicId);
        }
        stmt.bindLong(36, entity.getDubType());
        stmt.bindLong(37, entity.getGenderWant());
        String comicSectionId = entity.getComicSectionId();
        if (comicSectionId != null) {
            stmt.bindString(38, comicSectionId);
        }
        Boolean hasVoiceChange = entity.getHasVoiceChange();
        if (hasVoiceChange != null) {
            stmt.bindLong(39, hasVoiceChange ? 1L : 0L);
        }
        Integer voiceBeautifyId = entity.getVoiceBeautifyId();
        if (voiceBeautifyId != null) {
            stmt.bindLong(40, voiceBeautifyId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DraftData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DraftData readEntity(Cursor cursor, int offset) {
        DraftData entity = new DraftData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DraftData entity, int offset) {
        entity.setDraftId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPageCount(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTags(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLanguage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLink(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImageCount(cursor.getInt(offset + 12));
        entity.setLikeCount(cursor.getInt(offset + 13));
        entity.setUpdateTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setPublished(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setState(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSummary(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMode(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setOrder(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setLevel(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setMediaData(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPostType(cursor.getInt(offset + 22));
        entity.setCreateTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setDeletePath(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVideoType(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setVideoWidth(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setVideoHeight(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setContent(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLabelData(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRelatedWorksData(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setExtraData(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMaterialId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDubId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMusicId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDubType(cursor.getInt(offset + 35));
        entity.setGenderWant(cursor.getInt(offset + 36));
        entity.setComicSectionId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setHasVoiceChange(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        entity.setVoiceBeautifyId(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
    }

    @Override
    protected final Long updateKeyAfterInsert(DraftData entity, long rowId) {
        entity.setDraftId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DraftData entity) {
        if (entity != null) {
            return entity.getDraftId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DraftData entity) {
        return entity.getDraftId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

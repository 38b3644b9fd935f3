/*
 * Builds a fixed set of 21 greenDAO DAOs for one Database and keeps them for the life of the
 * session. The constructor works in three passes that must stay in this order. First it clones
 * each entry of the caller's config map and gives the clone this session's identity scope. Then it
 * builds each DAO from its finished config, and finally it registers each DAO under its entity
 * class so that generic session calls can route by type. The per-DAO configs are the state shared
 * by the constructor and clear, which empties their caches, while the getters only hand back the
 * DAOs built in the constructor.
 */
package com.tencent.dorlevel.data.db;

import com.tencent.dorlevel.av.token2.TokenInfo2;
import com.tencent.dorlevel.data.ContentInfo;
import com.tencent.dorlevel.data.ExpCfg;
import com.tencent.dorlevel.data.ExtraInfo;
import com.tencent.dorlevel.data.IdNamePair;
import com.tencent.dorlevel.data.Label;
import com.tencent.dorlevel.data.MangaData;
import com.tencent.dorlevel.data.MangaProgressInfo;
import com.tencent.dorlevel.data.ReadPicTimeInfo;
import com.tencent.dorlevel.data.SplashData;
import com.tencent.dorlevel.data.SubareaData;
import com.tencent.dorlevel.download.comics.db.ComicData;
import com.tencent.dorlevel.download.comics.db.PictureData;
import com.tencent.dorlevel.download.comics.db.SectionData;
import com.tencent.dorlevel.publisher.draft.DraftData;
import com.tencent.dorlevel.report.db.ReportRecord;
import com.tencent.dorlevel.theme.ThemeData;
import com.tencent.dorlevel.upload.PublishData;
import com.tencent.dorlevel.videotool.preview.music.MusicDbData;
import com.tencent.nijigen.download.comics.db.TsFileKeyData;
import com.tencent.nijigen.download.comics.db.VideoFileData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Hands out one DAO per entity type. Each DAO works on its own copy of the shared config, so the
 * identity scope set up here belongs to this session alone.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a clone owned by this session; clear reaches each cache only
     * through these fields, so a DAO whose config is not kept here cannot have its cache emptied
     * by clear.
     */
    private final DaoConfig draftDataDaoConfig;
    private final DaoConfig musicDbDataDaoConfig;
    private final DaoConfig comicDataDaoConfig;
    private final DaoConfig sectionDataDaoConfig;
    private final DaoConfig tsFileKeyDataDaoConfig;
    private final DaoConfig pictureDataDaoConfig;
    private final DaoConfig videoFileDataDaoConfig;
    private final DaoConfig tVKTokenDaoConfig;
    private final DaoConfig themeDataDaoConfig;
    private final DaoConfig reportingDaoConfig;
    private final DaoConfig splashDataDaoConfig;
    private final DaoConfig readPicTimeInfoDaoConfig;
    private final DaoConfig expCfgDaoConfig;
    private final DaoConfig labelDaoConfig;
    private final DaoConfig mangaDataDaoConfig;
    private final DaoConfig h5DataDaoConfig;
    private final DaoConfig subareaDataDaoConfig;
    private final DaoConfig attentionUserDataDaoConfig;
    private final DaoConfig extraInfoDaoConfig;
    private final DaoConfig mangaProgressInfoDaoConfig;
    private final DaoConfig publishDataDaoConfig;

    /**
     * Final DAO references set once in the constructor; each pairs with the config field of the
     * same prefix, and the two lists must stay in step when an entity table is added or removed.
     */
    private final DraftDataDao draftDataDao;
    private final MusicDbDataDao musicDbDataDao;
    private final ComicDataDao comicDataDao;
    private final SectionDataDao sectionDataDao;
    private final TsFileKeyDataDao tsFileKeyDataDao;
    private final PictureDataDao pictureDataDao;
    private final VideoFileDataDao videoFileDataDao;
    private final TVKTokenDao tVKTokenDao;
    private final ThemeDataDao themeDataDao;
    private final ReportingDao reportingDao;
    private final SplashDataDao splashDataDao;
    private final ReadPicTimeInfoDao readPicTimeInfoDao;
    private final ExpCfgDao expCfgDao;
    private final LabelDao labelDao;
    private final MangaDataDao mangaDataDao;
    private final H5DataDao h5DataDao;
    private final SubareaDataDao subareaDataDao;
    private final AttentionUserDataDao attentionUserDataDao;
    private final ExtraInfoDao extraInfoDao;
    private final MangaProgressInfoDao mangaProgressInfoDao;
    private final PublishDataDao publishDataDao;

    /**
     * The map must hold an entry for every one of the 21 DAO classes below; a missing entry makes
     * get return null and the clone call throws. Configs are cloned and scoped before any DAO is
     * built, because each DAO constructor receives its finished config.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Java requires this call first; the base class keeps the Database and the entity-to-DAO
        // registry that the registerDao calls below fill.
        super(db);

        // Clone before initIdentityScope so entities cached by this session never show up in
        // another session built from the same map.
        draftDataDaoConfig = daoConfigMap.get(DraftDataDao.class).clone();
        // The same scope type is applied to all 21 configs, so every entity type in one session
        // follows the caching rule chosen by the caller.
        draftDataDaoConfig.initIdentityScope(identityScopeType);

        // A throw at any of these lookups aborts the constructor before any DAO receives this
        // session, so no half-built session reaches a caller.
        musicDbDataDaoConfig = daoConfigMap.get(MusicDbDataDao.class).clone();
        musicDbDataDaoConfig.initIdentityScope(identityScopeType);

        comicDataDaoConfig = daoConfigMap.get(ComicDataDao.class).clone();
        comicDataDaoConfig.initIdentityScope(identityScopeType);

        sectionDataDaoConfig = daoConfigMap.get(SectionDataDao.class).clone();
        sectionDataDaoConfig.initIdentityScope(identityScopeType);

        // TsFileKeyData and VideoFileData come from a different package than the other download
        // entities, but their configs and DAOs go through exactly the same steps.
        tsFileKeyDataDaoConfig = daoConfigMap.get(TsFileKeyDataDao.class).clone();
        tsFileKeyDataDaoConfig.initIdentityScope(identityScopeType);

        pictureDataDaoConfig = daoConfigMap.get(PictureDataDao.class).clone();
        pictureDataDaoConfig.initIdentityScope(identityScopeType);

        videoFileDataDaoConfig = daoConfigMap.get(VideoFileDataDao.class).clone();
        videoFileDataDaoConfig.initIdentityScope(identityScopeType);

        // The map is keyed by DAO class, so this entry is looked up as TVKTokenDao.class; the
        // entity class it stores is paired with it separately in the registration pass.
        tVKTokenDaoConfig = daoConfigMap.get(TVKTokenDao.class).clone();
        tVKTokenDaoConfig.initIdentityScope(identityScopeType);

        themeDataDaoConfig = daoConfigMap.get(ThemeDataDao.class).clone();
        themeDataDaoConfig.initIdentityScope(identityScopeType);

        reportingDaoConfig = daoConfigMap.get(ReportingDao.class).clone();
        reportingDaoConfig.initIdentityScope(identityScopeType);

        splashDataDaoConfig = daoConfigMap.get(SplashDataDao.class).clone();
        splashDataDaoConfig.initIdentityScope(identityScopeType);

        readPicTimeInfoDaoConfig = daoConfigMap.get(ReadPicTimeInfoDao.class).clone();
        readPicTimeInfoDaoConfig.initIdentityScope(identityScopeType);

        expCfgDaoConfig = daoConfigMap.get(ExpCfgDao.class).clone();
        expCfgDaoConfig.initIdentityScope(identityScopeType);

        labelDaoConfig = daoConfigMap.get(LabelDao.class).clone();
        labelDaoConfig.initIdentityScope(identityScopeType);

        mangaDataDaoConfig = daoConfigMap.get(MangaDataDao.class).clone();
        mangaDataDaoConfig.initIdentityScope(identityScopeType);

        h5DataDaoConfig = daoConfigMap.get(H5DataDao.class).clone();
        h5DataDaoConfig.initIdentityScope(identityScopeType);

        subareaDataDaoConfig = daoConfigMap.get(SubareaDataDao.class).clone();
        subareaDataDaoConfig.initIdentityScope(identityScopeType);

        attentionUserDataDaoConfig = daoConfigMap.get(AttentionUserDataDao.class).clone();
        attentionUserDataDaoConfig.initIdentityScope(identityScopeType);

        extraInfoDaoConfig = daoConfigMap.get(ExtraInfoDao.class).clone();
        extraInfoDaoConfig.initIdentityScope(identityScopeType);

        mangaProgressInfoDaoConfig = daoConfigMap.get(MangaProgressInfoDao.class).clone();
        mangaProgressInfoDaoConfig.initIdentityScope(identityScopeType);

        publishDataDaoConfig = daoConfigMap.get(PublishDataDao.class).clone();
        publishDataDaoConfig.initIdentityScope(identityScopeType);

        // Every DAO gets this session, which links each DAO back to the session and its registry.
        draftDataDao = new DraftDataDao(draftDataDaoConfig, this);
        // These DAOs, not the configs, are what registerDao and the getters expose; each one holds
        // its scoped config and a back reference to this session.
        musicDbDataDao = new MusicDbDataDao(musicDbDataDaoConfig, this);
        comicDataDao = new ComicDataDao(comicDataDaoConfig, this);
        sectionDataDao = new SectionDataDao(sectionDataDaoConfig, this);
        tsFileKeyDataDao = new TsFileKeyDataDao(tsFileKeyDataDaoConfig, this);
        pictureDataDao = new PictureDataDao(pictureDataDaoConfig, this);
        videoFileDataDao = new VideoFileDataDao(videoFileDataDaoConfig, this);
        tVKTokenDao = new TVKTokenDao(tVKTokenDaoConfig, this);
        themeDataDao = new ThemeDataDao(themeDataDaoConfig, this);
        reportingDao = new ReportingDao(reportingDaoConfig, this);
        splashDataDao = new SplashDataDao(splashDataDaoConfig, this);
        readPicTimeInfoDao = new ReadPicTimeInfoDao(readPicTimeInfoDaoConfig, this);
        expCfgDao = new ExpCfgDao(expCfgDaoConfig, this);
        labelDao = new LabelDao(labelDaoConfig, this);
        mangaDataDao = new MangaDataDao(mangaDataDaoConfig, this);
        h5DataDao = new H5DataDao(h5DataDaoConfig, this);
        subareaDataDao = new SubareaDataDao(subareaDataDaoConfig, this);
        attentionUserDataDao = new AttentionUserDataDao(attentionUserDataDaoConfig, this);
        extraInfoDao = new ExtraInfoDao(extraInfoDaoConfig, this);
        mangaProgressInfoDao = new MangaProgressInfoDao(mangaProgressInfoDaoConfig, this);
        publishDataDao = new PublishDataDao(publishDataDaoConfig, this);

        // Generic session calls that take an entity or an entity class find their DAO through this
        // table. This pairing, not the DAO's name, decides which table an entity type is stored
        // in. Each entity class is
        // registered exactly once here.
        registerDao(DraftData.class, draftDataDao);
        registerDao(MusicDbData.class, musicDbDataDao);
        registerDao(ComicData.class, comicDataDao);
        registerDao(SectionData.class, sectionDataDao);
        registerDao(TsFileKeyData.class, tsFileKeyDataDao);
        registerDao(PictureData.class, pictureDataDao);
        registerDao(VideoFileData.class, videoFileDataDao);
        // Entity and DAO names differ here: a TokenInfo2 passed to a generic session call is
        // handled by tVKTokenDao and stored in that DAO's table.
        registerDao(TokenInfo2.class, tVKTokenDao);
        registerDao(ThemeData.class, themeDataDao);
        // ReportRecord entities route to reportingDao, so a generic insert of a ReportRecord lands
        // in that DAO's table.
        registerDao(ReportRecord.class, reportingDao);
        registerDao(SplashData.class, splashDataDao);
        registerDao(ReadPicTimeInfo.class, readPicTimeInfoDao);
        registerDao(ExpCfg.class, expCfgDao);
        registerDao(Label.class, labelDao);
        registerDao(MangaData.class, mangaDataDao);
        // ContentInfo routes to h5DataDao; nothing in the entity name points to this DAO, so this
        // line is the only place the pairing is set.
        registerDao(ContentInfo.class, h5DataDao);
        registerDao(SubareaData.class, subareaDataDao);
        // IdNamePair routes to attentionUserDataDao. The registry is keyed by entity class, so one
        // class maps to one DAO, and a second table for the same class would have to be reached
        // through its own getter rather than through generic calls.
        registerDao(IdNamePair.class, attentionUserDataDao);
        registerDao(ExtraInfo.class, extraInfoDao);
        registerDao(MangaProgressInfo.class, mangaProgressInfoDao);
        // Registration comes last because it needs the built DAOs; the session is fully usable
        // only after this line.
        registerDao(PublishData.class, publishDataDao);
    }
    
    /**
     * Empties the in-memory identity scope of every DAO; rows in the database are not touched.
     * Objects already handed out stay usable but are no longer cached, so a later load builds
     * fresh instances. New DAOs must get a line here as well, or their cache survives the clear.
     */
    public void clear() {
        // Each call touches only its own config's cache, so the order of these calls does not
        // matter.
        draftDataDaoConfig.clearIdentityScope();
        musicDbDataDaoConfig.clearIdentityScope();
        comicDataDaoConfig.clearIdentityScope();
        sectionDataDaoConfig.clearIdentityScope();
        tsFileKeyDataDaoConfig.clearIdentityScope();
        pictureDataDaoConfig.clearIdentityScope();
        videoFileDataDaoConfig.clearIdentityScope();
        tVKTokenDaoConfig.clearIdentityScope();
        themeDataDaoConfig.clearIdentityScope();
        reportingDaoConfig.clearIdentityScope();
        splashDataDaoConfig.clearIdentityScope();
        readPicTimeInfoDaoConfig.clearIdentityScope();
        expCfgDaoConfig.clearIdentityScope();
        labelDaoConfig.clearIdentityScope();
        mangaDataDaoConfig.clearIdentityScope();
        h5DataDaoConfig.clearIdentityScope();
        subareaDataDaoConfig.clearIdentityScope();
        attentionUserDataDaoConfig.clearIdentityScope();
        extraInfoDaoConfig.clearIdentityScope();
        mangaProgressInfoDaoConfig.clearIdentityScope();
        // This list has one call for each of the 21 config fields, ending with the one that pairs
        // with the last registered entity.
        publishDataDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session, since the
     * fields are final and set only in the constructor.
     */
    public DraftDataDao getDraftDataDao() {
        // Returns the same object that registerDao stored for DraftData, so direct DAO calls and
        // generic session calls on drafts share one identity scope.
        return draftDataDao;
    }

    public MusicDbDataDao getMusicDbDataDao() {
        return musicDbDataDao;
    }

    public ComicDataDao getComicDataDao() {
        return comicDataDao;
    }

    public SectionDataDao getSectionDataDao() {
        return sectionDataDao;
    }

    public TsFileKeyDataDao getTsFileKeyDataDao() {
        return tsFileKeyDataDao;
    }

    public PictureDataDao getPictureDataDao() {
        return pictureDataDao;
    }

    public VideoFileDataDao getVideoFileDataDao() {
        return videoFileDataDao;
    }

    /**
     * Returns the DAO registered for TokenInfo2 entities, despite the different name.
     */
    public TVKTokenDao getTVKTokenDao() {
        return tVKTokenDao;
    }

    public ThemeDataDao getThemeDataDao() {
        return themeDataDao;
    }

    /**
     * Returns the DAO registered for ReportRecord entities.
     */
    public ReportingDao getReportingDao() {
        return reportingDao;
    }

    public SplashDataDao getSplashDataDao() {
        return splashDataDao;
    }

    public ReadPicTimeInfoDao getReadPicTimeInfoDao() {
        return readPicTimeInfoDao;
    }

    public ExpCfgDao getExpCfgDao() {
        return expCfgDao;
    }

    public LabelDao getLabelDao() {
        return labelDao;
    }

    public MangaDataDao getMangaDataDao() {
        return mangaDataDao;
    }

    /**
     * Returns the DAO registered for ContentInfo entities.
     */
    public H5DataDao getH5DataDao() {
        return h5DataDao;
    }

    public SubareaDataDao getSubareaDataDao() {
        return subareaDataDao;
    }

    /**
     * Returns the DAO registered for IdNamePair entities.
     */
    public AttentionUserDataDao getAttentionUserDataDao() {
        return attentionUserDataDao;
    }

    public ExtraInfoDao getExtraInfoDao() {
        return extraInfoDao;
    }

    public MangaProgressInfoDao getMangaProgressInfoDao() {
        return mangaProgressInfoDao;
    }

    public PublishDataDao getPublishDataDao() {
        // Returns the same instance registered for PublishData, so caching done through this
        // getter and through generic session calls stays consistent.
        return publishDataDao;
    }
}

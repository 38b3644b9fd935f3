package com.tencent.dorlevel.data.db;

import com.tencent.dorlevel.data.ContentInfo;
import com.tencent.dorlevel.data.ExpCfg;
import com.tencent.dorlevel.data.IdNamePair;
import com.tencent.dorlevel.data.ExtraInfo;
import com.tencent.dorlevel.data.MangaProgressInfo;
import com.tencent.dorlevel.data.MangaData;
import com.tencent.dorlevel.data.SplashData;
import com.tencent.dorlevel.data.Label;
import com.tencent.dorlevel.data.ReadPicTimeInfo;
import com.tencent.dorlevel.report.db.ReportRecord;
import com.tencent.dorlevel.upload.PublishData;
import com.tencent.dorlevel.videotool.preview.music.MusicDbData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table of the app database, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig h5DataDaoConfig;
    private final DaoConfig readPicTimeInfoDaoConfig;
    private final DaoConfig reportingDaoConfig;
    private final DaoConfig expCfgDaoConfig;
    private final DaoConfig attentionUserDataDaoConfig;
    private final DaoConfig extraInfoDaoConfig;
    private final DaoConfig mangaProgressInfoDaoConfig;
    private final DaoConfig mangaDataDaoConfig;
    private final DaoConfig splashDataDaoConfig;
    private final DaoConfig labelDaoConfig;
    private final DaoConfig publishDataDaoConfig;
    private final DaoConfig musicDbDataDaoConfig;

    private final H5DataDao h5DataDao;
    private final ReadPicTimeInfoDao readPicTimeInfoDao;
    private final ReportingDao reportingDao;
    private final ExpCfgDao expCfgDao;
    private final AttentionUserDataDao attentionUserDataDao;
    private final ExtraInfoDao extraInfoDao;
    private final MangaProgressInfoDao mangaProgressInfoDao;
    private final MangaDataDao mangaDataDao;
    private final SplashDataDao splashDataDao;
    private final LabelDao labelDao;
    private final PublishDataDao publishDataDao;
    private final MusicDbDataDao musicDbDataDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        h5DataDaoConfig = daoConfigMap.get(H5DataDao.class).clone();
        h5DataDaoConfig.initIdentityScope(identityScopeType);
        readPicTimeInfoDaoConfig = daoConfigMap.get(ReadPicTimeInfoDao.class).clone();
        readPicTimeInfoDaoConfig.initIdentityScope(identityScopeType);
        reportingDaoConfig = daoConfigMap.get(ReportingDao.class).clone();
        reportingDaoConfig.initIdentityScope(identityScopeType);
        expCfgDaoConfig = daoConfigMap.get(ExpCfgDao.class).clone();
        expCfgDaoConfig.initIdentityScope(identityScopeType);
        attentionUserDataDaoConfig = daoConfigMap.get(AttentionUserDataDao.class).clone();
        attentionUserDataDaoConfig.initIdentityScope(identityScopeType);
        extraInfoDaoConfig = daoConfigMap.get(ExtraInfoDao.class).clone();
        extraInfoDaoConfig.initIdentityScope(identityScopeType);
        mangaProgressInfoDaoConfig = daoConfigMap.get(MangaProgressInfoDao.class).clone();
        mangaProgressInfoDaoConfig.initIdentityScope(identityScopeType);
        mangaDataDaoConfig = daoConfigMap.get(MangaDataDao.class).clone();
        mangaDataDaoConfig.initIdentityScope(identityScopeType);
        splashDataDaoConfig = daoConfigMap.get(SplashDataDao.class).clone();
        splashDataDaoConfig.initIdentityScope(identityScopeType);
        labelDaoConfig = daoConfigMap.get(LabelDao.class).clone();
        labelDaoConfig.initIdentityScope(identityScopeType);
        publishDataDaoConfig = daoConfigMap.get(PublishDataDao.class).clone();
        publishDataDaoConfig.initIdentityScope(identityScopeType);
        musicDbDataDaoConfig = daoConfigMap.get(MusicDbDataDao.class).clone();
        musicDbDataDaoConfig.initIdentityScope(identityScopeType);

        h5DataDao = new H5DataDao(h5DataDaoConfig, this);
        readPicTimeInfoDao = new ReadPicTimeInfoDao(readPicTimeInfoDaoConfig, this);
        reportingDao = new ReportingDao(reportingDaoConfig, this);
        expCfgDao = new ExpCfgDao(expCfgDaoConfig, this);
        attentionUserDataDao = new AttentionUserDataDao(attentionUserDataDaoConfig, this);
        extraInfoDao = new ExtraInfoDao(extraInfoDaoConfig, this);
        mangaProgressInfoDao = new MangaProgressInfoDao(mangaProgressInfoDaoConfig, this);
        mangaDataDao = new MangaDataDao(mangaDataDaoConfig, this);
        splashDataDao = new SplashDataDao(splashDataDaoConfig, this);
        labelDao = new LabelDao(labelDaoConfig, this);
        publishDataDao = new PublishDataDao(publishDataDaoConfig, this);
        musicDbDataDao = new MusicDbDataDao(musicDbDataDaoConfig, this);

        registerDao(ContentInfo.class, h5DataDao);
        registerDao(ReadPicTimeInfo.class, readPicTimeInfoDao);
        registerDao(ReportRecord.class, reportingDao);
        registerDao(ExpCfg.class, expCfgDao);
        registerDao(IdNamePair.class, attentionUserDataDao);
        registerDao(ExtraInfo.class, extraInfoDao);
        registerDao(MangaProgressInfo.class, mangaProgressInfoDao);
        registerDao(MangaData.class, mangaDataDao);
        registerDao(SplashData.class, splashDataDao);
        registerDao(Label.class, labelDao);
        registerDao(PublishData.class, publishDataDao);
        registerDao(MusicDbData.class, musicDbDataDao);
    }

    /**
     * Only empties the cached entities; rows in the database stay.
     */
    public void clear() {
        h5DataDaoConfig.clearIdentityScope();
        readPicTimeInfoDaoConfig.clearIdentityScope();
        reportingDaoConfig.clearIdentityScope();
        expCfgDaoConfig.clearIdentityScope();
        attentionUserDataDaoConfig.clearIdentityScope();
        extraInfoDaoConfig.clearIdentityScope();
        mangaProgressInfoDaoConfig.clearIdentityScope();
        mangaDataDaoConfig.clearIdentityScope();
        splashDataDaoConfig.clearIdentityScope();
        labelDaoConfig.clearIdentityScope();
        publishDataDaoConfig.clearIdentityScope();
        musicDbDataDaoConfig.clearIdentityScope();
    }

    public H5DataDao getH5DataDao() {
        return h5DataDao;
    }

    public ReadPicTimeInfoDao getReadPicTimeInfoDao() {
        return readPicTimeInfoDao;
    }

    public ReportingDao getReportingDao() {
        return reportingDao;
    }

    public SplashDataDao getSplashDataDao() {
        return splashDataDao;
    }

    public MangaDataDao getMangaDataDao() {
        return mangaDataDao;
    }

    public MangaProgressInfoDao getMangaProgressInfoDao() {
        return mangaProgressInfoDao;
    }

    public ExtraInfoDao getExtraInfoDao() {
        return extraInfoDao;
    }

    public AttentionUserDataDao getAttentionUserDataDao() {
        return attentionUserDataDao;
    }

    public ExpCfgDao getExpCfgDao() {
        return expCfgDao;
    }

    public PublishDataDao getPublishDataDao() {
        return publishDataDao;
    }
}

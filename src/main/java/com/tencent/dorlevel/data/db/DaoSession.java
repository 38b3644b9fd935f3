package com.tencent.dorlevel.data.db;

import com.tencent.dorlevel.data.ContentInfo;
import com.tencent.dorlevel.data.ReadPicTimeInfo;
import com.tencent.dorlevel.report.db.ReportRecord;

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

    private final H5DataDao h5DataDao;
    private final ReadPicTimeInfoDao readPicTimeInfoDao;
    private final ReportingDao reportingDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        h5DataDaoConfig = daoConfigMap.get(H5DataDao.class).clone();
        h5DataDaoConfig.initIdentityScope(identityScopeType);
        readPicTimeInfoDaoConfig = daoConfigMap.get(ReadPicTimeInfoDao.class).clone();
        readPicTimeInfoDaoConfig.initIdentityScope(identityScopeType);
        reportingDaoConfig = daoConfigMap.get(ReportingDao.class).clone();
        reportingDaoConfig.initIdentityScope(identityScopeType);

        h5DataDao = new H5DataDao(h5DataDaoConfig, this);
        readPicTimeInfoDao = new ReadPicTimeInfoDao(readPicTimeInfoDaoConfig, this);
        reportingDao = new ReportingDao(reportingDaoConfig, this);

        registerDao(ContentInfo.class, h5DataDao);
        registerDao(ReadPicTimeInfo.class, readPicTimeInfoDao);
        registerDao(ReportRecord.class, reportingDao);
    }

    /**
     * Only empties the cached entities; rows in the database stay.
     */
    public void clear() {
        h5DataDaoConfig.clearIdentityScope();
        readPicTimeInfoDaoConfig.clearIdentityScope();
        reportingDaoConfig.clearIdentityScope();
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
}

/*
 * Builds a greenDAO session for the VisitorAccount, QQAccount and WXAccount entities. The
 * constructor clones each shared DAO config, gives the clone an identity scope, builds the DAO on
 * it and registers the DAO under its entity class. clear() empties those scopes, and the getters
 * hand out the DAOs.
 */
package com.tencent.dorlevel.account.db;

import java.util.Map;

import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.account.login.VisitorAccount;
import com.tencent.dorlevel.account.login.WXAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig visitorAccountDaoConfig;
    private final DaoConfig qQAccountDaoConfig;
    private final DaoConfig wXAccountDaoConfig;

    private final VisitorAccountDao visitorAccountDao;
    private final QQAccountDao qQAccountDao;
    private final WXAccountDao wXAccountDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope is not shared with other
        // sessions built from the same map. The map must hold an entry for each of the three DAO
        // classes, or get returns null and the clone call throws.
        visitorAccountDaoConfig = daoConfigMap.get(VisitorAccountDao.class).clone();
        visitorAccountDaoConfig.initIdentityScope(identityScopeType);

        qQAccountDaoConfig = daoConfigMap.get(QQAccountDao.class).clone();
        qQAccountDaoConfig.initIdentityScope(identityScopeType);

        wXAccountDaoConfig = daoConfigMap.get(WXAccountDao.class).clone();
        wXAccountDaoConfig.initIdentityScope(identityScopeType);

        // DAOs are built only after their configs have an identity scope, since each DAO keeps the
        // config it is given.
        visitorAccountDao = new VisitorAccountDao(visitorAccountDaoConfig, this);
        qQAccountDao = new QQAccountDao(qQAccountDaoConfig, this);
        wXAccountDao = new WXAccountDao(wXAccountDaoConfig, this);

        // Registering by entity class lets the inherited generic session calls find the right DAO
        // for an entity's type.
        registerDao(VisitorAccount.class, visitorAccountDao);
        registerDao(QQAccount.class, qQAccountDao);
        registerDao(WXAccount.class, wXAccountDao);
    }

    /**
     * Only the cached entity instances are dropped, so later loads read from the database again.
     * No rows are changed.
     */
    public void clear() {
        visitorAccountDaoConfig.clearIdentityScope();
        qQAccountDaoConfig.clearIdentityScope();
        wXAccountDaoConfig.clearIdentityScope();
    }

    public VisitorAccountDao getVisitorAccountDao() {
        return visitorAccountDao;
    }

    public QQAccountDao getQQAccountDao() {
        return qQAccountDao;
    }

    public WXAccountDao getWXAccountDao() {
        return wXAccountDao;
    }

}

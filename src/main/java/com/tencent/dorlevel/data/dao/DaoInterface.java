/*
 * Extends the DBInterface contract for entity type T with access to a greenDAO data access object
 * keyed by Long and a query builder.
 */
package com.tencent.dorlevel.data.dao;


import com.tencent.dorlevel.data.interfaces.DBInterface;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract interface DaoInterface<T extends java.lang.Object>
        extends DBInterface<T> {

    public abstract AbstractDao<T, java.lang.Long> getDao();

    public abstract QueryBuilder<T> queryBuilder();
}

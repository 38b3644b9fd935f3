package com.tencent.nijigen.data.interfaces;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract interface DaoInterface<T extends java.lang.Object>
        extends DBInterface<T> {

    public abstract AbstractDao<T, java.lang.Long> getDao();

    public abstract QueryBuilder<T> queryBuilder();
}

package com.tencent.nijigen.data.interfaces;

import kotlin.Metadata;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

@Metadata(mv = {1, 1, 15},
          d1 = "\0\u001c\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\0*\u0004\b\0\u0010\u00012\b\u0012\u0004\u0012\u0002H\u00010\u0002J\u0016\u0010\u0003\u001a\u0010\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004H&J\u0010\u0010\u0006\u001a\n\u0012\u0004\u0012\u00028\0\u0018\u00010\u0007H&\u00a8\u0006\b",
          d2 = {"Lcom/tencent/nijigen/data/interfaces/DaoInterface;", "T", "Lcom/tencent/nijigen/data/interfaces/DBInterface;", "getDao", "Lorg/greenrobot/greendao/AbstractDao;", "", "queryBuilder",
                "Lorg/greenrobot/greendao/query/QueryBuilder;", "app_release"})
public abstract interface DaoInterface<T extends java.lang.Object>
        extends DBInterface<T> {

    public abstract AbstractDao<T, java.lang.Long> getDao();

    public abstract QueryBuilder<T> queryBuilder();
}

/*
 * Maps ExpCfg objects to rows of the EXP_CFG SQLite table through greenDAO's AbstractDao, with a
 * Long key held in the "_id" column. createTable and dropTable build and run the table's DDL.
 * bindValues writes an entity's seven fields into statement slots 1 to 7, and readKey and
 * readEntity read them back from cursor columns starting at a given offset. The DDL column order,
 * the bind slots, the cursor offsets and the Properties ordinals must stay aligned: slot n matches
 * offset n-1 and ordinal n-1.
 */
package com.tencent.dorlevel.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.data.ExpCfg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXP_CFG".
*/
public class ExpCfgDao extends AbstractDao<ExpCfg, Long> {

    /**
     * Same name as the quoted table name in the DDL strings below.
     */
    public static final String TABLENAME = "EXP_CFG";
    public ExpCfgDao(DaoConfig config) {
        super(config);
    }
    
    public ExpCfgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        // With ifNotExists false the constraint is empty, so the statement fails when the table
        // already exists.
        builder.append("CREATE TABLE ").append(constraint).append("\"EXP_CFG\" (");
        // AUTOINCREMENT lets SQLite pick the id when slot 1 is left NULL; updateKeyAfterInsert
        // then stores that id in the entity.
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        // NOT NULL columns pair with primitive getters, so bindValues binds them unconditionally
        // and readEntity reads them without a null check.
        builder.append("\"EXP_ID\" INTEGER NOT NULL ,");
        builder.append("\"EXP_CFG\" TEXT,");
        builder.append("\"REPORT_STR\" TEXT,");
        builder.append("\"RSP_DATA\" TEXT,");
        builder.append("\"EXP_GRP_ID\" INTEGER NOT NULL ,");
        builder.append("\"CHANNEL_ID\" TEXT);");
        StringOptimizer.recycleStringBuilder(builder);
        String result = builder.toString();
        db.execSQL(result);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"EXP_CFG\"");
        StringOptimizer.recycleStringBuilder(builder);
        String result = builder.toString();
        db.execSQL(result);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpCfg entity) {
        // Clearing first matters when a statement is reused: an entity with a null expCfg inserted
        // after one with "a" gets NULL in slot 3 rather than the stale "a".
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so it is inserted as NULL and the key is generated.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getExpId());
 
        String expCfg = entity.getExpCfg();
        if (expCfg != null) {
            stmt.bindString(3, expCfg);
        }
 
        String reportStr = entity.getReportStr();
        if (reportStr != null) {
            stmt.bindString(4, reportStr);
        }
 
        String rspData = entity.getRspData();
        if (rspData != null) {
            stmt.bindString(5, rspData);
        }
        stmt.bindLong(6, entity.getExpGrpId());
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(7, channelId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExpCfg entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; a column change
        // must be made in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getExpId());
 
        String expCfg = entity.getExpCfg();
        if (expCfg != null) {
            stmt.bindString(3, expCfg);
        }
 
        String reportStr = entity.getReportStr();
        if (reportStr != null) {
            stmt.bindString(4, reportStr);
        }
 
        String rspData = entity.getRspData();
        if (rspData != null) {
            stmt.bindString(5, rspData);
        }
        stmt.bindLong(6, entity.getExpGrpId());
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(7, channelId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns start partway through a wider
        // row; with offset 3 the key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritDoc */
    @Override
    public ExpCfg readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        ExpCfg entity = new ExpCfg();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritDoc */
    @Override
    public void readEntity(Cursor cursor, ExpCfg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpId(cursor.getLong(offset + 1));
        entity.setExpCfg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReportStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRspData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Read as int to match the int-typed ExpGrpId property, even though bindValues writes it
        // with bindLong.
        entity.setExpGrpId(cursor.getInt(offset + 5));
        entity.setChannelId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritDoc */
    @Override
    protected final Long updateKeyAfterInsert(ExpCfg entity, long rowId) {
        // The SQLite row id becomes the key, since "_id" is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritDoc */
    @Override
    public Long getKey(ExpCfg entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritDoc */
    @Override    
    public boolean hasKey(ExpCfg entity) {
        // True once the id has been set, for example after an insert or after readEntity loads a
        // row.
        return entity.getId() != null;
    }

    /** @inheritDoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to write changes to existing rows through update calls
        // keyed on the id.
        return true;
    }
    
    /** Properties of entity ExpCfg with their column names.
    */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExpId = new Property(1, long.class, "expId", false, "EXP_ID");
        public final static Property ExpCfg = new Property(2, String.class, "expCfg", false, "EXP_CFG");
        public final static Property ReportStr = new Property(3, String.class, "reportStr", false, "REPORT_STR");
        public final static Property RspData = new Property(4, String.class, "rspData", false, "RSP_DATA");
        public final static Property ExpGrpId = new Property(5, int.class, "expGrpId", false, "EXP_GRP_ID");
        public final static Property ChannelId = new Property(6, String.class, "channelId", false, "CHANNEL_ID");
    }

}

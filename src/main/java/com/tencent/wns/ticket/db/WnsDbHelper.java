/*
 * Opens one SQLite file named DB_NAME at schema version 19 and makes sure the LoginInfo, UserInfo,
 * A2Tickets, IpInfo and push_data tables exist whenever the file is created or opened. getDatabase
 * lazily caches a single writable handle, and initTables also stores that handle when the
 * framework calls back. Upgrades from below version 6 rebuild the tables, while later versions add
 * missing columns step by step, with hasColumn guarding columns that may already exist. Downgrades
 * and failed upgrades drop the stored tables and create them again, discarding their rows.
 */
package com.tencent.wns.ticket.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log2.WnsLogger;

public class WnsDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored file version as
	 * oldVersion, and the upgrade steps below treat 19 as the newest version.
	 */
	static final int DB_VERSION = 19;

	/**
	 * Read only when the constructor runs, so a change affects only helpers built afterwards.
	 */
	public static String DB_NAME = "WnsDBHelper";

	/**
	 * Cached writable handle, set either by getDatabase or by initTables during the onCreate or
	 * onOpen callbacks.
	 */
	private SQLiteDatabase database;

	public WnsDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Uses double-checked locking: the outer check skips the lock once a handle exists, and the
	 * inner check stops a thread that waited on the lock from opening the file again. If opening
	 * throws, the error is logged and null is returned, so callers must handle a null database.
	 */
	public SQLiteDatabase getDatabase() {
		if (database == null) {
			synchronized (this) {
				try {
					if (database == null) {
						// Opening the file triggers onCreate or onUpgrade and then onOpen, and
						// these already store the same handle through initTables.
						database = this.getWritableDatabase();
					}
				} catch (Throwable e) {
					WnsLogger.log(16, "Ticket/Account", "Database getWritableDatabase exception", e);
				}
			}
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		initTables(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// The CREATE IF NOT EXISTS statements run on every open, so a table missing from an
		// existing file is recreated and existing tables are left alone.
		initTables(db);
	}

	private void initTables(SQLiteDatabase db) {
		// A read-only handle cannot run DDL, so it is neither set up nor cached.
		if (db == null || db.isReadOnly()) {
			return;
		}
		this.database = db;
		createLoginInfoTable(this.database);
		createUserInfoTable(this.database);
		createA2TicketsTable(this.database);
		createIpInfoTable(this.database);
		createPushDataTable(this.database);
	}

	/**
	 * Each create method logs an SQLException and does not rethrow it, so initTables goes on to
	 * the remaining tables even when one statement fails.
	 */
	protected void createLoginInfoTable(SQLiteDatabase db) {
		if (db == null) {
			WnsLogger.log(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS LoginInfo(_id INTEGER PRIMARY KEY autoincrement,account TEXT , UID BLOB , B2_KEY BLOB , GTKEY_B2 BLOB , VERSION INTEGER , A2Hash INTEGER , LOGIN_TYPE INTEGER );");
		} catch (SQLException e) {
			WnsLogger.log(16, "Ticket/Account", "Database createB2TicketListTable exception", e);
		}
	}

	protected void createUserInfoTable(SQLiteDatabase db) {
		if (db == null) {
			WnsLogger.log(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS UserInfo(_id INTEGER PRIMARY KEY autoincrement,"
					+ "account TEXT," + "uin TEXT," + "loginType INTEGER," + "age INTEGER," + "faceId INTEGER,"
					+ "gender INTEGER," + "sig BLOB," + "skey BLOB," + "longinTime INTEGER," + "nickName TEXT,"
					+ "uid  TEXT, " + "local_loginType  INTEGER," + "REGISTER INTEGER," + "CITY TEXT," + "COUNTRY TEXT,"
					+ "CLOSED INTEGER," + "LOGO TEXT," + "PROVINCE TEXT," + "OPEN_ID TEXT" + " );");
		} catch (SQLException e) {
			WnsLogger.log(16, "Ticket/Account", "Database createUserInfoTable exception", e);
		}
	}

	protected void createIpInfoTable(SQLiteDatabase db) {
		if (db == null) {
			WnsLogger.log(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS IpInfo(_id INTEGER PRIMARY KEY autoincrement,ip BLOB,port INTEGER,type INTEGER,mccmnc INTEGER );");
		} catch (SQLException e) {
			WnsLogger.log(16, "Ticket/Account", "Database createIpInfoTable exception", e);
		}
	}

	protected void createPushDataTable(SQLiteDatabase db) {
		if (db == null) {
			WnsLogger.log(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS push_data(_id INTEGER PRIMARY KEY autoincrement,"
					+ "time INTEGER," + "data BLOB, " + "uin INTEGER, " + "add_time INTEGER, " + "src INTEGER "
					+ ");");
		} catch (SQLException e) {
			WnsLogger.log(16, "Ticket/Account", "", e);
		}
	}

	protected void createA2TicketsTable(SQLiteDatabase db) {
		if (db == null) {
			WnsLogger.log(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS A2Tickets(_id INTEGER PRIMARY KEY autoincrement,"
					+ "account TEXT," + "a2 BLOB," + "skey BLOB," + "vkey BLOB," + "openid BLOB," + "version TEXT,"
					+ "openkey BLOB" + ");");
		} catch (SQLException e) {
			WnsLogger.log(16, "Ticket/Account", "Database createA2InfoTable exception", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		final StringBuilder sBuilder = StringOptimizer.obtainStringBuilder().append("Upgrading database from version ").append(oldVersion).append(" to ").append(newVersion);
		final String nOut = sBuilder.toString();
		StringOptimizer.recycleStringBuilder(sBuilder);
		WnsLogger.log(16, "Ticket/Account", nOut, null);
		if (db == null) {
			WnsLogger.log(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		// When oldVersion is above newVersion the call goes to onDowngrade, which drops and
		// recreates the tables whatever versions it receives.
		if (oldVersion > newVersion) {
			onDowngrade(db, newVersion, oldVersion);
			return;
		}
		try {
			// Files older than version 6 are not migrated. Their tables are dropped and then
			// recreated with the current schema.
			if (oldVersion < 6) {
				dropAllTables(db);
				onCreate(db);
			} else {
				// The checks are separate ifs, not else-if, so the steps add up. For example,
				// oldVersion 12 skips the <7 and <10 steps and runs the <15, <17 and <=18 steps in
				// that order.
				if (oldVersion < 7) {
					db.execSQL("ALTER TABLE LoginInfo ADD COLUMN VERSION INTEGER(6)");
				}
				if (oldVersion < 10) {
					db.execSQL("ALTER TABLE LoginInfo ADD COLUMN A2Hash INTEGER");
				}
				// These seven ALTERs have no guard, so if one of the columns already exists the
				// SQLException goes to the outer catch, which rebuilds the tables.
				if (oldVersion < 15) {
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN REGISTER INTEGER ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN CITY TEXT ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN COUNTRY TEXT ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN CLOSED INTEGER ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN LOGO TEXT ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN PROVINCE TEXT ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN OPEN_ID TEXT ");
					// Adding a column that already exists would throw, so these two columns are
					// checked first.
					if (!hasColumn(db, "UserInfo", "uid")) {
						db.execSQL("ALTER TABLE UserInfo ADD COLUMN uid  TEXT");
					}
					if (!hasColumn(db, "UserInfo", "local_loginType")) {
						db.execSQL("ALTER TABLE UserInfo ADD COLUMN local_loginType  INTEGER");
					}
				}
			      if (oldVersion < 17) {
			    	if (!hasColumn(db, "LoginInfo", "LOGIN_TYPE")) {
			    	    db.execSQL("ALTER TABLE LoginInfo ADD COLUMN LOGIN_TYPE   INTEGER");
			    	}
			      }
			      // The push_data steps each have their own catch, so a failure there is only
			      // logged and does not lead to the drop-and-recreate path.
			      try {
			          // The add_time column is added only when upgrading from exactly version 17.
			          if (oldVersion == 17) {
			              if (!hasColumn(db, "push_data", "add_time")) {
			                  db.execSQL("ALTER TABLE push_data ADD COLUMN add_time   INTEGER");
			              }
			          }
			      } catch (Throwable e) {
			          WnsLogger.log(4, "db", "", e);
			      }
			      try {
			          if (oldVersion <= 18) {
			              if (!hasColumn(db, "push_data", "src")) {
			                  db.execSQL("ALTER TABLE push_data ADD COLUMN src   INTEGER");
			              }
			          }
			      } catch (Throwable e) {
			          WnsLogger.log(4, "db", "", e);
			      }
			}
		} catch (SQLException e) {
			// Any SQLException from a migration step falls back to a full rebuild, and a second
			// failure is only logged.
			WnsLogger.log(16, "Ticket/Account", "Database Exception : ", e);
			try {
				dropAllTables(db);
				onCreate(db);
			} catch (SQLException e3) {
				WnsLogger.log(16, "Ticket/Account", "WTF...", e3);
			}
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		final StringBuilder sBuilder = StringOptimizer.obtainStringBuilder().append("Downgrade database from version ").append(oldVersion).append(" to ").append(newVersion);
		final String nOut = sBuilder.toString();
		StringOptimizer.recycleStringBuilder(sBuilder);
		WnsLogger.log(16, "Ticket/Account", nOut, null);
		if (db == null) {
			WnsLogger.log(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		// A downgrade never migrates, so rows in the dropped tables are discarded.
		try {
			dropAllTables(db);
			onCreate(db);
		} catch (SQLException localSQLException) {
			WnsLogger.log(16, "Ticket/Account", "Database onDowngrade exception", localSQLException);
		}
	}

	private void dropAllTables(SQLiteDatabase db) {
		if (db == null) {
			WnsLogger.log(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			// The four DROPs run in one transaction. If one throws, setTransactionSuccessful is
			// skipped and endTransaction rolls all of them back.
			db.beginTransaction();
			db.execSQL("DROP TABLE IF EXISTS UserInfo");
			db.execSQL("DROP TABLE IF EXISTS LoginInfo");
			db.execSQL("DROP TABLE IF EXISTS A2Tickets");
			db.execSQL("DROP TABLE IF EXISTS push_data");
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			WnsLogger.log(16, "Ticket/Account", "Database deleteAllTable exception", e);
		} finally {
			db.endTransaction();
		}
	}

	private boolean hasColumn(SQLiteDatabase db, String tableName, String fieldName) {
		boolean hasFiled = false;
		try {
			final StringBuilder sb = StringOptimizer.obtainStringBuilder();
			// LIMIT 0 returns no rows, but the cursor still carries the table's column names. Any
			// error, such as a missing table, is logged and the method returns false.
			sb.append("SELECT * FROM ").append(tableName).append(" LIMIT 0");
			String modifySQL = sb.toString();
			StringOptimizer.recycleStringBuilder(sb);
			Cursor rawQuery = db.rawQuery(modifySQL, null);
			if (rawQuery != null) {
				// getColumnIndex returns -1 when the column is absent. The cursor is closed before
				// that result is checked.
				int index = rawQuery.getColumnIndex(fieldName);
				rawQuery.close();
				if (index != -1) {
					hasFiled = true;
				}
			}
		} catch (Throwable e) {
			WnsLogger.log(4, "db", "", e);
		}
		return hasFiled;
	}

}

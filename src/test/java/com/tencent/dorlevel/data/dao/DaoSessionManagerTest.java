package com.tencent.dorlevel.data.dao;

import com.tencent.dorlevel.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import com.tencent.dorlevel.AccountProxy;
import com.tencent.dorlevel.AppHolder;
import com.tencent.dorlevel.IAccount;
import com.tencent.dorlevel.data.ReadPicTimeInfo;
import com.tencent.dorlevel.data.db.DaoSession;
import com.tencent.dorlevel.data.db.ReadPicTimeInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Each account gets its own database; a visitor does not see a signed-in user's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class DaoSessionManagerTest {
    private long uid;

    @Test
    public void rowsStayInTheAccountsOwnDatabase() {
        AppHolder.AppContextHolder.init((Application) RuntimeEnvironment.getApplication());
        AccountProxy.INSTANCE.initialize(new IAccount() {
            public boolean isLogin() { return uid != 0; }
            public long getUid() { return uid; }
            public boolean isVisitor() { return uid == 0; }
            public int getLoginType() { return 0; }
            public void login(Activity a, String t, DialogInterface.OnDismissListener l) { }
        });

        uid = 7;
        DaoSession user = DaoSessionManager.INSTANCE.getSession("Laputa_DB", true);
        user.getReadPicTimeInfoDao().insert(new ReadPicTimeInfo(null, "comic1", "s1", "p1", 1500L, 1L, (short) 1, 3L, "page"));

        uid = 0;
        DaoSession visitor = DaoSessionManager.INSTANCE.getSession("Laputa_DB", true);
        assertNotSame(user, visitor);
        assertTrue(visitor.getReadPicTimeInfoDao().loadAll().isEmpty());

        uid = 7;
        assertSame(user, DaoSessionManager.INSTANCE.getSession("Laputa_DB", true));
        List<ReadPicTimeInfo> rows = user.getReadPicTimeInfoDao().queryBuilder()
                .where(ReadPicTimeInfoDao.Properties.ComicId.eq("comic1")).list();
        assertEquals(1, rows.size());
        assertEquals(1500L, rows.get(0).getDuration());
        assertEquals(Long.valueOf(3L), rows.get(0).getSessionId());
    }
}

package com.tencent.dorlevel.common.paging;

import static org.junit.Assert.assertEquals;

import androidx.paging.PageKeyedDataSource;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.wns.BaseWnsHandler;
import com.tencent.dorlevel.wns.protocols.comic_login.SLoginReq;
import com.tencent.dorlevel.wns.protocols.comic_login.SLoginRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/** A reply that comes before the paging thread waits (here a synchronous one) still ends the load with its key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PagingWnsDataSourceTest {
    static class Source extends PagingWnsDataSource<Integer, String, Object, SLoginReq, SLoginRsp> {
        @Override public SLoginReq getRequest(Integer key, int loadSize, boolean isLoadAfter, boolean isInitialReq) { return new SLoginReq(); }
        @Override public List<String> getDataListFromRsp(SLoginReq req, SLoginRsp rsp, boolean isLoadAfter) { return new ArrayList<>(); }
        @Override public boolean isLastPage(SLoginRsp rsp, boolean isLoadAfter) { return false; }
        @Override public Integer getNextKeyFromRsp(SLoginRsp rsp, boolean isLoadAfter) { return 2; }
        @Override public Class<SLoginRsp> getRspClass() { return SLoginRsp.class; }
        @Override public String getCmdString() { return "comic_login/login"; }
    }

    @Test
    public void aSynchronousReplyEndsTheLoad() throws Exception {
        Source source = new Source();
        ReflectionHelpers.setField(PagingWnsDataSource.class, source, "handler", new BaseWnsHandler() {
            @Override
            public <REQ extends JceStruct, RSP extends JceStruct> Observable<RSP> sendWnsRequest(String cmd, REQ req, Class<RSP> clazz, Integer timeout) {
                return Observable.just(clazz.cast(new SLoginRsp()));
            }
        });
        FutureTask<Integer> load = new FutureTask<>(() -> source.doLoadAfter(new PageKeyedDataSource.LoadParams<>(1, 10),
                new PageKeyedDataSource.LoadCallback<Integer, String>() {
                    @Override public void onResult(List<String> data, Integer adjacentPageKey) { }
                }));
        Thread thread = new Thread(load);
        thread.setDaemon(true);
        thread.start();
        assertEquals(Integer.valueOf(2), load.get(5, TimeUnit.SECONDS));
    }
}

package com.tencent.dorlevel.navigation.waterfall;

import androidx.paging.PageKeyedDataSource;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.common.paging.BasePagingDataSource;
import com.tencent.dorlevel.common.paging.PagingWnsDataSource;
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData;
import com.tencent.dorlevel.view.data.BaseData;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\u00004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\b\b\u0001\u0010\u0003*\u00020\u00022 \u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u0002H\u00030\u0004B\u0005\u00a2\u0006\u0002\u0010\bJ*\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00050\f2\u0012\u0010\r\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u000eH\u0016J\b\u0010\u000f\u001a\u00020\nH\u0002\u00a8\u0006\u0010", d2 = {"Lcom/tencent/dorlevel/navigation/waterfall/TagBaseDataSource;", "WnsReq", "Lcom/qq/taf/jce/JceStruct;", "WnsRsp", "Lcom/tencent/dorlevel/common/paging/PagingWnsDataSource;", "", "Lcom/tencent/dorlevel/view/data/BaseData;", "Lcom/tencent/dorlevel/navigation/waterfall/TagReq;", "()V", "doLoadInitial", "", "params", "Landroidx/paging/PageKeyedDataSource$LoadInitialParams;", "callback", "Landroidx/paging/PageKeyedDataSource$LoadInitialCallback;", "sendRankingRequest", "app_release"})
public abstract class TagBaseDataSource<WnsReq extends JceStruct, WnsRsp extends JceStruct> extends PagingWnsDataSource<Integer, BaseData, TagReq, WnsReq, WnsRsp> {
    @Override
    public void doLoadInitial(PageKeyedDataSource.LoadInitialParams<Integer> loadInitialParams, PageKeyedDataSource.LoadInitialCallback<Integer, BaseData> loadInitialCallback) {
        sendRankingRequest();
        super.doLoadInitial(loadInitialParams, loadInitialCallback);
    }

    private final void sendRankingRequest() {
        FeedsRankingData feedsRankingData = FeedsRankingData.INSTANCE;
        TagReq tagReq = (TagReq) getParameter();
        String str = "";
        if (tagReq != null) {
            str = tagReq.getTag();
            if (str == null) {
                str = "";
            }
        }

        // Forwards a non-empty tag ranking list to the data hook callback
        final class RankingCallback extends Lambda implements Function1 {
            RankingCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((FeedsRankingData.TagRankingListInfo) o);
                return Unit.INSTANCE;
            }

            public final void invoke(FeedsRankingData.TagRankingListInfo it) {
                if (it.getDataList().size() > 0) {
                    BasePagingDataSource.DataHookCallback<BaseData> dataHookCallback = TagBaseDataSource.this.getDataHookCallback();
                    if (dataHookCallback != null) {
                        dataHookCallback.onReceivedRankingData(new BasePagingDataSource.RankingListInfo<>(it.getId(),
                                it.getName(), it.getTime(), it.getDataList()));
                    }
                }
            }
        }
        feedsRankingData.getRankDataByTag(3, str, new RankingCallback());
    }
}

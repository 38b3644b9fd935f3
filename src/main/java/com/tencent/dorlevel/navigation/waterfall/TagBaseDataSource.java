package com.tencent.dorlevel.navigation.waterfall;

import androidx.paging.PageKeyedDataSource;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.common.paging.BasePagingDataSource;
import com.tencent.dorlevel.common.paging.PagingWnsDataSource;
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData;
import com.tencent.dorlevel.view.data.BaseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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

package com.tencent.dorlevel.recording.protocol;

import com.tencent.dorlevel.recording.sourcepage.RecordingSourceItemData;
import com.tencent.dorlevel.recording.sourcepage.RecordingSourceTabData;

import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0006\bf\u0018\0 \u00022\u00020\u0001:\u0005\u0002\u0003\u0004\u0005\u0006\u00a8\u0006\u0007", d2 = {"Lcom/tencent/dorlevel/recording/protocol/IRecordingSourceContract;", "", "Companion", "IRecordingBaseMainPresenter", "IRecordingBaseMainView", "IRecordingBaseSourcePresenter", "IRecordingBaseSourceView", "app_release"})
public interface IRecordingSourceContract {

  String DUB_SOURCE_BIG_TAG = "\u642d\u620f\u53f0";
  int PAGE_SIZE = 10;
  Companion Companion_2 = Companion.$$INSTANCE;

  @Metadata(mv = {1, 1, 15}, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004", d2 = {"Lcom/tencent/dorlevel/recording/protocol/IRecordingSourceContract$IRecordingBaseMainPresenter;", "", "getTabInfo", "", "app_release"})
  public interface IRecordingBaseMainPresenter {

    void getTabInfo();
  }

  @Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0016\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H&\u00a8\u0006\u0007", d2 = {"Lcom/tencent/dorlevel/recording/protocol/IRecordingSourceContract$IRecordingBaseMainView;", "", "updateTabView", "", "dataList", "", "Lcom/tencent/dorlevel/recording/sourcepage/RecordingSourceTabData;", "app_release"})
  public interface IRecordingBaseMainView {

    void updateTabView(List<RecordingSourceTabData> list);
  }

  @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&\u00a8\u0006\u0005", d2 = {"Lcom/tencent/dorlevel/recording/protocol/IRecordingSourceContract$IRecordingBaseSourcePresenter;", "", "getFeedsData", "", "loadMore", "app_release"})
  public interface IRecordingBaseSourcePresenter {

    void getFeedsData();

    void loadMore();
  }

  @Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&J\b\u0010\u0005\u001a\u00020\u0003H&J\b\u0010\u0006\u001a\u00020\u0003H&J\u0016\u0010\u0007\u001a\u00020\u00032\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tH&\u00a8\u0006\u000b", d2 = {"Lcom/tencent/dorlevel/recording/protocol/IRecordingSourceContract$IRecordingBaseSourceView;", "", "loadFail", "", "loadMoreComplete", "startLoadMore", "stopLoadMore", "updateFeedsData", "dataList", "", "Lcom/tencent/dorlevel/recording/sourcepage/RecordingSourceItemData;", "app_release"})
  public interface IRecordingBaseSourceView {

    void loadFail();

    void loadMoreComplete();

    void startLoadMore();

    void stopLoadMore();

    void updateFeedsData(List<RecordingSourceItemData> list);
  }

  @Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007", d2 = {"Lcom/tencent/dorlevel/recording/protocol/IRecordingSourceContract$Companion;", "", "()V", "DUB_SOURCE_BIG_TAG", "", "PAGE_SIZE", "", "app_release"})
  public static final class Companion {

    public static final String DUB_SOURCE_BIG_TAG = "\u642d\u620f\u53f0";
    public static final int PAGE_SIZE = 10;
    static final Companion $$INSTANCE = new Companion();

    private Companion() {
    }
  }
}

package com.tencent.dorlevel.recording.protocol;

import com.tencent.dorlevel.recording.sourcepage.RecordingSourceItemData;
import com.tencent.dorlevel.recording.sourcepage.RecordingSourceTabData;

import java.util.List;


public interface IRecordingSourceContract {

  String DUB_SOURCE_BIG_TAG = "\u642d\u620f\u53f0";
  int PAGE_SIZE = 10;
  Companion Companion_2 = Companion.$$INSTANCE;

  public interface IRecordingBaseMainPresenter {

    void getTabInfo();
  }

  public interface IRecordingBaseMainView {

    void updateTabView(List<RecordingSourceTabData> list);
  }

  public interface IRecordingBaseSourcePresenter {

    void getFeedsData();

    void loadMore();
  }

  public interface IRecordingBaseSourceView {

    void loadFail();

    void loadMoreComplete();

    void startLoadMore();

    void stopLoadMore();

    void updateFeedsData(List<RecordingSourceItemData> list);
  }

  public static final class Companion {

    public static final String DUB_SOURCE_BIG_TAG = "\u642d\u620f\u53f0";
    public static final int PAGE_SIZE = 10;
    static final Companion $$INSTANCE = new Companion();

    private Companion() {
    }
  }
}

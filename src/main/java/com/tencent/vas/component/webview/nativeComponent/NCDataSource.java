/*
 * Stores native-component data in one list per tab id and keeps each tab's list sorted by top. A
 * separate static list is kept unsorted. switchTab picks the tab that queryVisibleData reads.
 * Inserting and bulk updating re-sort the lists so the binary search stays valid. Lookup by id
 * scans every tab and stops at the first match.
 */
package com.tencent.vas.component.webview.nativeComponent;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class NCDataSource {
    private final ArrayList<BaseNCData> mStaticData = new ArrayList<>();
    private final HashMap<String, ArrayList<BaseNCData>> mData = new HashMap<>();
    private String mCurrentTabId = null;

    /**
     * A new tab id gets an empty list. A null id is allowed, since HashMap takes a null key.
     */
    public void switchTab(String tabId) {
        mCurrentTabId = tabId;
        if (!mData.containsKey(tabId)) {
            mData.put(tabId, new ArrayList<BaseNCData>());
        }
    }

    public boolean isCurrentTab(String tabId) {
        return mCurrentTabId != null && mCurrentTabId.equals(tabId);
    }

    /**
     * An empty or null tab id, or a null list, is ignored. This can create a tab's list without
     * making that tab current.
     */
    public final void insertData(String tabId, ArrayList<BaseNCData> dataList, boolean cleanCurrent) {
        if (TextUtils.isEmpty(tabId) || dataList == null) {
            return;
        }

        ArrayList<BaseNCData> tabData = mData.get(tabId);
        if (tabData == null) {
            tabData = new ArrayList<>();
            mData.put(tabId, tabData);
        }
        if (cleanCurrent) {
            tabData.clear();
        }
        tabData.addAll(dataList);
        Collections.sort(tabData);
    }

    /**
     * Each item is updated in place, and then every tab is re-sorted because tops may have moved.
     */
    public final void updateData(ArrayList<BaseNCData> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        for (BaseNCData data : dataList) {
            updateData(data);
        }
        for (String tabId : mData.keySet()) {
            Collections.sort(mData.get(tabId));
        }
    }

    public final void updateData(BaseNCData data) {
        if (data == null ) {
            return;
        }

        // Only the first item with a matching id is updated. HashMap order is unspecified, so an
        // id present in several tabs has no fixed winner. This overload does not re-sort.
        jump: for (String tabId : mData.keySet()) {
            for (BaseNCData item : mData.get(tabId)) {
                if (item.getId().equals(data.getId())) {
                    item.updateData(data.getAspectInfo(), data.getContent());
                    break jump;
                }
            }
        }
    }

    public final BaseNCData deleteData(String id) {
        BaseNCData result = null;

        if (TextUtils.isEmpty(id)) {
            return null;
        }

        jump: for (String tabId : mData.keySet()) {
            ArrayList<BaseNCData> tabData = mData.get(tabId);
            for (BaseNCData data : tabData) {
                if (data.getId().equals(id)) {
                    result = data;
                    // The break follows the removal at once, so the iterator never advances past
                    // it.
                    tabData.remove(data);
                    break jump;
                }
            }
        }

        return result;
    }

    /**
     * The static list is never sorted and is not read by queryVisibleData.
     */
    public final void insertStaticData(ArrayList<BaseNCData> dataList, Boolean cleanCurrent) {
        if (cleanCurrent) {
            mStaticData.clear();
        }
        mStaticData.addAll(dataList);
    }

    public final BaseNCData deleteStaticData(String id) {
        for (BaseNCData data : mStaticData) {
            if (data.getId().equals(id)) {
                mStaticData.remove(data);
                return data;
            }
        }

        return null;
    }

    public final void clear() {
        mData.clear();
        mStaticData.clear();
    }

    /**
     * Only the current tab is searched, and the result is a new list that is empty when nothing
     * matches. Take bottoms 100, 250 and 400 with tops 0, 150 and 300, and the range 120 to 320:
     * the search starts at index 1 and collects indexes 1 and 2, since both tops are below 320.
     */
    public final ArrayList<BaseNCData> queryVisibleData(int visibleTop, int visibleBottom) {
        ArrayList<BaseNCData> result = new ArrayList<>();

        ArrayList<BaseNCData> tabData = mData.get(mCurrentTabId);
        if (tabData != null && tabData.size() > 0) {
            int start = searchFirstLargerItem(tabData, visibleTop);
            if (start != -1) {
                for (int i = start; i < tabData.size(); i++) {
                    if (tabData.get(i).getTop() < visibleBottom) {
                        result.add(tabData.get(i));
                    } else {
                        break;
                    }
                }
            }
        }

        return result;
    }

    // binary search for the first item whose bottom edge lies below value, -1 if none
    private final int searchFirstLargerItem(ArrayList<BaseNCData> list, int value) {
        int first = 0;
        int last = list.size() - 1;

        // The caller guarantees the list is not empty. If even the last item ends at or above
        // value, the method returns -1.
        if (list.get(last).getTop() + list.get(last).getHeight() <= value) {
            return -1;
        }

        // With bottoms 100, 250 and 400 and value 120: mid 1 gives 120 < 250, so last is 1. mid 0
        // gives 120 < 100 false, so first is 1, and the result is 1.
        while (first < last) {
            int mid = (first + last) / 2;
            if (value < list.get(mid).getTop() + list.get(mid).getHeight()) {
                last = mid;
            } else {
                first = mid + 1;
            }
        }

        return last;
    }
}

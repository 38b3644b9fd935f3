/*
 * Holds four maps from type to a list of components: free and in-use, kept separately for
 * scrolling and static views. acquireComponent moves a free component, or a newly built one, into
 * the matching in-use map, and releaseComponent moves it back to a free list. getVisibleComponents
 * hands out the live in-use maps, so callers see every acquire and release at once.
 */
package com.tencent.vas.component.webview.nativeComponent;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.hybrid.HybridLog;

import java.util.ArrayList;
import java.util.HashMap;

public class NativeComponentPool {
    private static final String TAG="NC.NativeComponentPool";

    /**
     * Passed to the factory whenever a type has no free component.
     */
    private NativeComponentMappingTable mMappingTable;
    private final HashMap<String, ArrayList<BaseNativeComponent>> mReusableMap = new HashMap<>();
    private final HashMap<String, ArrayList<BaseNativeComponent>> mUsingMap = new HashMap<>();
    private final HashMap<String, ArrayList<BaseNativeComponent>> mStaticReusableMap = new HashMap<>();
    private final HashMap<String, ArrayList<BaseNativeComponent>> mStaticUsingMap = new HashMap<>();

    public NativeComponentPool(NativeComponentMappingTable mappingTable) {
        mMappingTable = mappingTable;
    }

    /**
     * 获取指定type的native组件
     * <p>
     * 当													<br>
     * - 复用池中没有时，并且传入的{@link NativeComponentMappingTable}支持该组件，则直接new出来
     * - 复用池中有时，直接从复用池中取出给用户使用
     */
    public final BaseNativeComponent acquireComponent(Context context, String type, boolean isStatic) {
        HashMap<String, ArrayList<BaseNativeComponent>> reusableMap;
        HashMap<String, ArrayList<BaseNativeComponent>> usingMap;

        if (isStatic) {
            reusableMap = mStaticReusableMap;
            usingMap = mStaticUsingMap;
        } else {
            reusableMap = mReusableMap;
            usingMap = mUsingMap;
        }

        BaseNativeComponent component = null;

        ArrayList<BaseNativeComponent> list = reusableMap.get(type);

        // 可复用的池子中，先找一下
        if (list != null && list.size() > 0) {
            component = list.remove(0);
            HybridLog.i(TAG, "get component from cache. type = " + type + ", remainCount = " + list.size());
        }

        // 如果再可复用的池子中没有找到，再用factory
        if (component == null && context != null && !TextUtils.isEmpty(type) && mMappingTable != null) {
            component = NativeComponentFactory.getInstance().createComponent(context, type, mMappingTable);
            HybridLog.i(TAG, "get component by creating new one.");
        }

        if (component == null) {
            HybridLog.e(TAG, "get component from pool failed.");
        } else {
            addDataToMap(usingMap, type, component);
        }

        return component;
    }

    /**
     * 释放一个native组件到复用池中
     */
    public final void releaseComponent(BaseNativeComponent component) {
        if (component != null) {
            if (deleteDataFromMap(mUsingMap, component.getType(), component)) {
                addDataToMap(mReusableMap, component.getType(), component);
                HybridLog.i(TAG, "release a component to pool.");
            } else if (deleteDataFromMap(mStaticUsingMap, component.getType(), component)) {
                addDataToMap(mStaticReusableMap, component.getType(), component);
                HybridLog.i(TAG, "release a static component to pool.");
            }
        }
    }

    /**
     * 获取展示的组件
     */
    public final HashMap<String, ArrayList<BaseNativeComponent>> getVisibleComponents(boolean isStatic) {
        return isStatic ? mStaticUsingMap : mUsingMap;
    }

    /**
     * 获取展示组件（已经绑定数据）
     */
    public final BaseNativeComponent getBindComponent(String type, String id, boolean isStatic) {
        ArrayList<BaseNativeComponent> list = isStatic ? mStaticUsingMap.get(type) : mUsingMap.get(type);

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                BaseNativeComponent component = list.get(i);
                BaseNCData data = component.getBindData();

                if (data != null && data.getId().equals(id)) {
                    return component;
                }
            }
        }

        return null;
    }

    /**
     * Only drops the references held by the four maps. It does not detach any view.
     */
    public void clear() {
        mReusableMap.clear();
        mUsingMap.clear();
        mStaticReusableMap.clear();
        mStaticUsingMap.clear();
    }


    /**
     * A type seen for the first time gets a new list. Later components for the same type are
     * appended in order.
     */
    private final void addDataToMap(HashMap map, String type, BaseNativeComponent component) {
        ArrayList<BaseNativeComponent> list;

        if (map.containsKey(type)) {
            list = (ArrayList) map.get(type);
            list.add(component);
        } else {
            list = new ArrayList();
            list.add(component);
            map.put(type, list);
        }
    }

    /**
     * Removes the first list entry equal to the component. It returns false when the type has no
     * list or the component is not in it.
     */
    private final boolean deleteDataFromMap(HashMap map, String type, BaseNativeComponent component) {
        if (map.containsKey(type)) {
            ArrayList<BaseNativeComponent> list = (ArrayList) map.get(type);
            return list.remove(component);
        } else {
            return false;
        }
    }


}

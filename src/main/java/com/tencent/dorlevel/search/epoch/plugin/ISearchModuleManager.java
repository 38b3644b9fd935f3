package com.tencent.dorlevel.search.epoch.plugin;

import kotlin.Metadata;

@Metadata(
    mv = {1, 1, 16},
    k = 1,
    d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"},
    d2 = {"Lcom/tencent/dorlevel/search/epoch/plugin/ISearchModuleManager;", "Lcom/tencent/dorlevel/search/epoch/plugin/ISearchPlugin;", "app_release"}
)
public interface ISearchModuleManager extends ISearchPlugin {
}

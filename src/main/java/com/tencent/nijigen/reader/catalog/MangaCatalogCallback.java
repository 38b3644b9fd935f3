package com.tencent.nijigen.reader.catalog;


public interface MangaCatalogCallback {
    void onItemClick(String sectionId);
}

/*
 * Integer view-type codes for reader list items; the image type is zero and the constants are
 * exposed through a singleton.
 */
package com.tencent.dorlevel.reader.ui.readingView;

public final class ComicItemType {
    public static final int ITEM_TYPE_ADVERTISEMENT = 1;
    public static final int ITEM_TYPE_COMMENT = 2;
    public static final int ITEM_TYPE_EXTEND_PAGE = 3;
    public static final int ITEM_TYPE_IMAGE = 0;
    public static final ComicItemType INSTANCE;

    private ComicItemType() {
    }

    static {
        INSTANCE = new ComicItemType();
    }
}

package com.tencent.dorlevel.reader.ui.readingView;

public class ReadingContent {
    /**
     * The type is fixed at construction.
     */
    private final int type;

    public ReadingContent(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Whether decoration is drawn around this content in the given read mode; none by default.
     */
    public boolean showDecoration(int readMode) {
        return false;
    }
}

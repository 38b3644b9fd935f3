// Stand-in for DanmakuFlameMaster's BaseDanmaku (library not served), written from the app's
// callers: one danmaku with its type, show time, text and look, plus the integer-keyed tags the
// app hangs on it (its id, its item, its position...).
package master.flame.danmaku.danmaku.model;

import android.util.SparseArray;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SPECIAL = 7;

    private final int type;
    private float left;
    private float top;
    private float right;
    private float bottom;
    private final SparseArray<Object> tags = new SparseArray<>();

    /** Show time, in milliseconds of the danmaku timer. */
    public long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize;
    public int padding;
    public byte priority;
    public boolean isLive;
    /** Set while the danmaku is picked (e.g. held by the report popup). */
    public boolean isSelected;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Where the danmaku was last laid out in its view, in the view's pixels. */
    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public void layout(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Object getTag(int key) {
        return tags.get(key);
    }

    public void setTag(int key, Object tag) {
        tags.put(key, tag);
    }

    @Override
    public String toString() {
        return "Danmaku[type=" + type + ", time=" + time + ", text=" + text + "]";
    }
}

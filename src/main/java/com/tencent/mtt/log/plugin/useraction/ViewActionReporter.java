package com.tencent.mtt.log.plugin.useraction;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.StringUtils2;

abstract class ViewActionReporter {
    protected View boundView;
    private static final String[] escapeChars = {
            "\"", "\\", "\b", "\f", "\n", "\r", "\t"
    };

    protected static View ignoredView;
    private static Class cachedAdapterClass;

    private int emptyTextCount = 0;

    private StringBuffer childTextBuffer = new StringBuffer();
    private StringBuffer imageDescBuffer = new StringBuffer();

    public ViewActionReporter(View v) {
        boundView = v;
    }

    private static String collectSiblingText(View view) {
        StringBuilder builder = new StringBuilder();
        ViewGroup parentGroup = (ViewGroup) view.getParent();
        int childCount = parentGroup.getChildCount();

        if (childCount > 0) {
            int curIndex = parentGroup.indexOfChild(view);
            CollectionUtils.searchCircular(curIndex, childCount, 4, new TextChildCollector(parentGroup, builder));
        }
        return builder.toString();
    }

    private static String findContentDescription(View v, int layer, int maxLayer) {
        String output = null;
        if (v != null && layer <= maxLayer) {
            CharSequence desc = v.getContentDescription();
            if (desc != null && desc.length() > 0) {
                output = desc.toString();
            } else if (v instanceof ViewGroup) {
                int count = ((ViewGroup) v).getChildCount();
                for (int i = 0; i < count; i++) {
                    output = findContentDescription(((ViewGroup) v).getChildAt(i), layer + 1, maxLayer);
                    if (output != null && output.length() > 0)
                        break;
                }
            }
        }
        return output;
    }

    private String findTextAtPoint(View v, int touchX, int touchY, int layer) {
        String output = null;
        if (v != null) {
            if (v instanceof ViewGroup) {
                int[] outer = new int[2];
                v.getLocationOnScreen(outer);
                int left = outer[0];
                int top = outer[1];
                int w = v.getWidth();
                int h = v.getHeight();
                if (!(touchX >= left && touchX < left + w)
                        || !(touchY >= top && touchY < top + h)) {
                	return output;
                }
            }
            if (v instanceof TextView) {
                output = getTextString((TextView) v);
            } else if (v instanceof WebView) {
                output = ((WebView) v).getTitle();
            } else if (isX5WebView(v)) {
                output = getWebTitle(v);
            } else if (v.getClass().getName().contains("HippyQBViewGroup")) {
                output = collectHippyText((ViewGroup) v);
            } else {
                if (v.getParent() instanceof ViewGroup) {
                    output = collectSiblingText(v);
                    if (!TextUtils.isEmpty(output)) {
                        return output;
                    }
                }

                output = null;
                if (v instanceof ViewGroup) {
                    int count = ((ViewGroup) v).getChildCount();
                    for (int i = 0; i < count; i++) {
                        output = findTextAtPoint(((ViewGroup) v).getChildAt(i), touchX, touchY, layer + 1);
                        if (output != null && output.length() > 0)
                            break;
                    }
                }
            }
        }
        return output;
    }

    private String resolveViewText(View view, String text, int x, int y) {
        String viewText = "";
        if (view != null) {
            if (text == null) {
                if (emptyTextCount > 10) return "";

                viewText = findTextAtPoint(view, x, y, 0);
                if (viewText == null)
                    viewText = findContentDescription(view, 0, 2);

                if (StringUtils2.isNullOrEmpty(viewText))
                    emptyTextCount++;
                else
                    emptyTextCount = 0;

            } else {
                viewText = text;
            }
            viewText = StringUtils2.stripImageDataSuffix(viewText);
            viewText = StringUtils2.replaceAll(viewText, escapeChars, "");
            if (StringUtils2.isNullOrEmpty(viewText)) {
                viewText = "";
            }
        }
        return viewText;
    }

    private View.AccessibilityDelegate accessibilityDelegate = null;

    void installAccessibilityDelegate() {
        if (boundView != null) {
            if (accessibilityDelegate == null) {
                accessibilityDelegate = new AccessibilityEventDelegate(this);
            }
            boundView.setAccessibilityDelegate(accessibilityDelegate);
        }
    }

    private String collectHippyText(ViewGroup viewGroup){
        boolean hasTextChild = false;
        if (viewGroup.getChildCount() > 0) {
            childTextBuffer.setLength(0);
            imageDescBuffer.setLength(0);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if (view != null && view.getClass().getName() != null) {
                    CharSequence contentDesc = view.getContentDescription();
                    if (view.getClass().getName().contains("HippyQBTextView")) {
                        if (!TextUtils.isEmpty(contentDesc)) {

                            if (childTextBuffer.length() > 0) {
                                childTextBuffer.append("_");
                            }
                            childTextBuffer.append(contentDesc);
                            hasTextChild = true;
                        }
                    } else if (view.getClass().getName().contains("HippyQBImageView")) {
                        CharSequence descCs = view.getContentDescription();
                        if (!TextUtils.isEmpty(descCs)) {
                            if (imageDescBuffer.length() > 0) {
                                imageDescBuffer.append("_");
                            }
                            imageDescBuffer.append(descCs);
                        }
                    }
                }
            }
        }
        if (hasTextChild) {
            return childTextBuffer != null ? childTextBuffer.toString() : "";
        } else {
            return imageDescBuffer != null ? imageDescBuffer.toString() : "";
        }
    }

    static String getTextString(TextView v) {
        String viewText = null;
        CharSequence cs = v.getText();
        if (cs != null) {
            viewText = cs.toString();
        }
        return viewText;
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String joinParams(Object[] params) {
        if (params == null || params.length == 0) return "";
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            buf.append(params[i]);
            if (i < params.length - 1) {
                buf.append(",");
            }
        }
        return buf.toString();
    }

    private static StringBuilder buildViewPath(View view, int lvl, StringBuilder buf) {
        ViewParent p = view.getParent();
        if (p instanceof ViewGroup) {
            if (buf.length() != 0) {
                buf.append("_");
            }

            int pos = ((ViewGroup) p).indexOfChild(view);
            buf.append(lvl).append(".").append(pos);
            buildViewPath((ViewGroup) p, lvl + 1, buf);
        }
        return buf;
    }

    private static boolean isX5WebView(View v) {
        if (cachedAdapterClass != null) {
            return v.getClass().equals(cachedAdapterClass);
        } else {
            if (v.getClass().getSimpleName().endsWith("X5WebViewAdapter")) {
                cachedAdapterClass = v.getClass();
                return true;
            }
        }
        return false;
    }

    private static String getWebTitle(View v) {
        Object title = ReflectionUtil.invokeMethod(v, "getTitle", null, null);
        return title != null ? title.toString() : null;
    }

    private static String getClassName(View view) {
        return view == null ? "" : view.getClass().getName();
    }

    private static String getLocationInfo(View view) {
        if (view == null) return "";
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        StringBuilder buf = StringOptimizer.obtainStringBuilder();
        buf.append(location[0]).append(",").append(location[1]).
                append(",").append(view.getWidth()).
                append(",").append(view.getHeight());
        StringOptimizer.recycleStringBuilder(buf);
        String locationInfo = buf.toString();
        return locationInfo;
    }

    private static String getResourceName(View view) {
        if (view == null) return "";
        String text = null;
        try {
            int id = view.getId();
            text = String.valueOf(view.getId());
            if (id > 0) {
                text = view.getResources().getResourceEntryName(id);
            }
        } catch (Exception e) {
        }
        return text;
    }

    private static String getViewPath(View view) {
        return view == null ? "" : buildViewPath(view, 0, new StringBuilder(80)).toString();
    }

    void report(final String actionName,
                final String text,
                final View viewComp,
                final Object... params) {
        if (UserActionPlugin.INSTANCE.isRunning()) {
            final String createTime = TimeStamp.now();
            final String action = actionName;
            final View view = viewComp;

            int px = -1;
            int py = -1;
            if ("click".equals(action) || "longClick".equals(action)) {
                if (params != null && params.length == 2) {
                    px = (Integer) params[0];
                    py = (Integer) params[1];
                }
            } else if ("drag".equals(action)) {
                if (params != null && params.length == 4) {
                    px = (Integer) params[2];
                    py = (Integer) params[3];
                }
            }

            final int fx = px;
            final int fy = py;

            ActionRecord record = new ActionRecord();
            record.action = nullToEmpty(action);
            record.actionParams = joinParams(params);
            record.viewText = resolveViewText(view, text, fx, fy);
            record.viewClass = getClassName(view);
            record.viewResourceId = getResourceName(view);
            record.viewLocation = getLocationInfo(view);
            record.xpath = getViewPath(view);
            
            final String actionContent = record.toJson();

            UserActionPlugin.INSTANCE.recordUserAction(createTime, actionContent, view);
        }
    }

}

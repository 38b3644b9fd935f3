/*
 * Native image button embedded in a hybrid page that opens a DriverDialog for a hot-topic post
 * when tapped. The labels, page source and page name come from the content the page bound to the
 * component, and are read at click time rather than at bind time.
 */
package com.tencent.dorlevel.hybrid.nativeComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.publisher.PostType;
import com.tencent.dorlevel.utils.extensions.ContextExtensionsKt;
import com.tencent.dorlevel.widget.DriverDialog;
import com.tencent.vas.component.webview.nativeComponent.BaseNativeComponent;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PublishEntryNativeComponent extends BaseNativeComponent<ImageView> implements View.OnClickListener {
    public static final String KEY_OF_PAGE_SOURCE_IN_CONTENT = "pageSource";

    public static final String KEY_OF_PAGE_NAME_IN_CONTENT = "pageName";

    public static final String KEY_OF_LABELS_IN_CONTENT = "tagList";

    public static final Companion Companion = new Companion();

    @Override
    public void onClick(View v) {
        // Show publish driver
        JSONObject content = getBindData().getContent();
        // With no bound content the tap does nothing.
        if (content != null) {
            Bundle bundle = new Bundle();
            // The post type is stored as the enum ordinal, so the reader depends on PostType's
            // declaration order.
            bundle.putInt("key_post_type", PostType.HOT_TOPIC.ordinal());

            JSONArray labelContent = content.optJSONArray(KEY_OF_LABELS_IN_CONTENT);
            // The tagList array is passed as its JSON text, e.g. ["a","b"] stays the string
            // ["a","b"]; a missing or non-array value becomes an empty string.
            String labels = labelContent != null ? labelContent.toString() : null;
            if (labels == null) {
                labels = "";
            }
            bundle.putString("key_label_list", labels);

            // optString yields an empty string when the key is absent, so the bundle always gets a
            // non-null page source and page name.
            String pageSource = content.optString(KEY_OF_PAGE_SOURCE_IN_CONTENT);
            bundle.putString("key_page_source", pageSource);

            String pageName = content.optString(KEY_OF_PAGE_NAME_IN_CONTENT);
            bundle.putString("key_page_name", pageName);

            Activity activity = ContextExtensionsKt.toActivity(getContext());

            // The dialog needs an Activity; if the view's context can't be resolved to one,
            // nothing is shown.
            if (activity != null) {
                // The dialog instance is not stored by this component.
                new DriverDialog(
                        activity,
                        -1,
                        bundle);
            }

        }
    }

    public PublishEntryNativeComponent(Context context) {
        super(context);
    }

    @Override
    protected ImageView createComponent(Context context) {
        return new ImageView(context);
    }

    @Override
    protected void bindComponent(ImageView component, JSONObject data) {
        component.setImageResource(R.drawable.publish_entry_btn);
        component.setOnClickListener(this);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

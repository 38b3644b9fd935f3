package com.tencent.ads.data;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// One creative of an ad with its material files.
public class CreativeItem implements Serializable {
    private static final long serialVersionUID = 1L;

    // One material file of a creative: where it is, its md5, and once loaded the local file and
    // the load time (ms, -1 when not loaded).
    public static class MaterialItem implements Serializable {
        private static final long serialVersionUID = 1L;
        private String url;
        private String md5;
        private File file;
        private long cost;

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public long getCost() {
            return cost;
        }

        public void setCost(long cost) {
            this.cost = cost;
        }
    }

    private MaterialItem[] materialItems;

    // The first material that has a url, or null.
    public MaterialItem getValidMaterialItem() {
        if (materialItems != null) {
            for (MaterialItem item : materialItems) {
                if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                    return item;
                }
            }
        }
        return null;
    }
}

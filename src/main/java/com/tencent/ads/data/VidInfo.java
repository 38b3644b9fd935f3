package com.tencent.ads.data;

import com.tencent.ads.view.AdRequest;

import java.util.ArrayList;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Asks the video-info server for the play urls of the given vids ("a|b"). Stand-in: no such
// server is rebuilt in this project, so the answer holds no url items.
public class VidInfo {

    // The play urls, size and md5 of one vid.
    public static class UrlItem {
        private final ArrayList<String> urlList;
        private final String vid;
        private final int fileSize;
        private final String md5;

        public UrlItem(ArrayList<String> urlList, String vid, int fileSize, String md5) {
            this.urlList = urlList;
            this.vid = vid;
            this.fileSize = fileSize;
            this.md5 = md5;
        }

        public ArrayList<String> getUrlList() {
            return urlList;
        }

        public String getVid() {
            return vid;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getMd5() {
            return md5;
        }
    }

    private final ArrayList<UrlItem> urlItemList = new ArrayList<>();

    public VidInfo(AdRequest adRequest, String vids) {
    }

    public ArrayList<UrlItem> getUrlItemList() {
        return urlItemList;
    }
}

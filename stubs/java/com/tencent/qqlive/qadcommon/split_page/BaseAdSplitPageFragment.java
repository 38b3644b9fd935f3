package com.tencent.qqlive.qadcommon.split_page;

import androidx.fragment.app.Fragment;

/** Stand-in (the ad SDK's base of the split page's two fragments, missing from the tree): a plain AndroidX fragment. */
public class BaseAdSplitPageFragment extends Fragment {
}

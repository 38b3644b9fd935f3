package com.tencent.vas.weex.downgrade;

import android.support.v4.app.Fragment;

/**
 * Adds no behavior of its own; it receives the page url in its arguments under the key url.
 */
public class WeexDowngradeFragment extends Fragment {
}

/*
 * Empty Fragment subclass that adds nothing to the base Fragment behaviour.
 */
package com.tencent.vas.weex.downgrade;

import androidx.fragment.app.Fragment;

public class WeexDowngradeFragment extends Fragment {
}

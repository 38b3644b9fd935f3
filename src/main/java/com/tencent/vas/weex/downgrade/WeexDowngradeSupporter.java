/*
 * Writes the URL into the caller's Bundle under "url", so the Bundle must be non-null, then makes
 * that same Bundle the new WeexDowngradeFragment's arguments; pageName is ignored.
 */
package com.tencent.vas.weex.downgrade;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class WeexDowngradeSupporter implements IWeexDowngradeSupporter {


    @Override
    public Fragment getDowngradeFragment(String pageName, String url, Bundle options) {
        options.putString("url", url);
        Fragment weexDowngradeFragment = new WeexDowngradeFragment();
        weexDowngradeFragment.setArguments(options);
        return weexDowngradeFragment;
    }
}

/*
 * Contract for producing a Fragment from a page name, URL and option Bundle.
 */
package com.tencent.vas.weex.downgrade;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public interface IWeexDowngradeSupporter {
    public Fragment getDowngradeFragment(String pageName, String url, Bundle options);
}

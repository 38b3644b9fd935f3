/*
 * Shows a fixed toast saying the next section is not free, using the application context, then
 * passes two fixed codes to decorators.report.
 */
package com.tencent.dorlevel.pureReader.decorator

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ToastUtil2

class ToastDecorator : BaseReaderDecorator(), ReaderDecorator.InstigateToast {

    override fun showPayToast() {
        ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, ResourceUtil.getString(R.string.next_section_need_is_not_free));
        decorators.report("3", "39754");
    }
}

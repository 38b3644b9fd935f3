package com.tencent.dorlevel.msgCenter.interact.comment

import android.os.Bundle
import com.tencent.dorlevel.msgCenter.interact.BaseInteractFragment

class InteractCommentFragment : BaseInteractFragment() {
    companion object {
        fun newInstance(): BaseInteractFragment {
            val bundle = Bundle()
            bundle.putInt("bundleTab", 4)
            bundle.putInt("bundleType", 1)
            return BaseInteractFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

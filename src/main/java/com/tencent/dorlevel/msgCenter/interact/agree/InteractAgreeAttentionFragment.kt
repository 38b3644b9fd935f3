package com.tencent.dorlevel.msgCenter.interact.agree

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.dorlevel.msgCenter.interact.InteractViewModel

/**
 * The likes tab's "followed" page of BaseInteractFragment: the likes by people the user follows (request
 * cmdType 4).
 */
class InteractAgreeAttentionFragment : InteractAgreeAllFragment() {

    override val cmdType = 4

    override fun getLiveData(): MutableLiveData<InteractViewModel.InteractModel>? = viewModel?.agreeAttentionLiveData

    companion object {
        fun newInstance(): InteractAgreeAttentionFragment = InteractAgreeAttentionFragment().apply {
            arguments = Bundle().apply {
                putInt("bundleTab", 3)
                putInt("bundleType", 2)
            }
        }
    }
}

package com.tencent.dorlevel.navigation.mine

import android.view.View
import com.O00000oo.O000000o.O000000o.O0000o00

/**
 * The user level guide's button: a click closes the guide.
 */
class UserLevelGuideClickListener(private val guide: O0000o00) : View.OnClickListener {
    override fun onClick(v: View?) {
        guide.O000000o()
    }
}

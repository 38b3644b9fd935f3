package com.tencent.dorlevel.navigation.mine

import com.tencent.dorlevel.utils.LogUtil

/**
 * logs the error of the reward check
 */
internal object MineTabCanGetRewardErrorListener : (Int, String?) -> Unit {
	/**
	 * Only logs. A null error is printed as "null".
	 */
	override fun invoke(code: Int, error: String?) {
		LogUtil.i("MineTabFragment", "code:$code error:$error")
	}
}

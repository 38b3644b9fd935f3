/*
 * Delivers the profile to the callback when the personal-info stream emits. It hands on the shared
 * Ref's element rather than the emitted value, so it depends on the Ref being filled before
 * emission, as PersonInfoMapper does in place. After the callback it logs the profile's fields,
 * but only when the element is non-null.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.utils.LogUtil

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

class PersonInfoConsumer(private val task: (ProfileInfoData?) -> Unit,
                         private val profileInfoData: Ref.ObjectRef<ProfileInfoData>) :
        Consumer<ProfileInfoData> {

    override fun accept(data: ProfileInfoData) {
        // The task receives whatever the Ref holds, which may be null, and it runs before the log
        // line.
        task(profileInfoData.element)
        profileInfoData.element?.apply {
            LogUtil.d("NativeTabNetworkUtil.getPersonInfoData","uin is $uin,name is $name,intro is $intro, sex is $sex,avatar is $avatar,userFlag is $userFlag" +
                    " ,leftBb is $leftBb，focusNum is $focusNum,fansNum is $fansNum" +
                    " ,feedsNum is $feedsNum，newFansNum is $newFansNum,joinDays is $joinDays,introDetailUrl is $introDetailUrl,followDetailUrl is $followDetailUrl,fansDetailUrl is $fansDetailUrl,leftBbDetailUrl is $leftBbDetailUrl")
        }
    }
}

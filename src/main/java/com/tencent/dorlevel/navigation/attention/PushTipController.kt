/*
 * Shows one tip column that nudges the user about push notifications. setPushTip asks the user to
 * turn on system notifications when they are off, and skips the check for the rest of the day once
 * the tip is tapped. init listens for a bus event and reuses the same view for a second tip, shown
 * only when notifications are on, that opens the in-app push switch screen. Both paths go through
 * setTipText, so whichever ran last sets the text and click behavior.
 */
package com.tencent.dorlevel.navigation.attention

import android.app.Activity
import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import com.tencent.dorlevel.base.tips.SUBaseTipsColumn
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.navigation.profile.pushswitch.PushSwitchActivity
import com.tencent.dorlevel.page.IDisposableContainer
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.IntentUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.SpConfigManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * 推送通知引导tip控制类
 */
class PushTipController {

  /**
   * Holds epoch milliseconds as a string, and the empty default means the tip was never tapped.
   * Only the tap handler in setPushTip writes it, so showing the tip alone does not start the
   * daily gate.
   */
  private var pushTipTimeStamp: String by SpConfigManager.createPreference("push_tip", "key_push_tip", "")
  private val mPushTipView: SUBaseTipsColumn

  constructor(mPushTipView: SUBaseTipsColumn) {
    this.mPushTipView = mPushTipView
  }

  /**
   * 监听粉丝数超限事件，显示推送开关Tip
   */
  fun init(disposableContainer: IDisposableContainer, activity: Activity?) {

    // Events are handled on the main thread because the handler changes the view. The container
    // owns the disposable, so every call to init adds one more subscription, and each one shows
    // the tip again.
    val disposable = RxBus.toFlowable(FansNumberOverLimitEvent::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<FansNumberOverLimitEvent> {
          override fun accept(t: FansNumberOverLimitEvent) {
            LogUtil.debug(ClassNameUtils.getTag(this@PushTipController), "fans number is over limit ")
            setPushSwitchTip(activity)
          }
        }, object : Consumer<Throwable> {
          override fun accept(t: Throwable) {
            // In RxJava an error ends this subscription, so later events are ignored until init is
            // called again.
            LogUtil.error(ClassNameUtils.getTag(this@PushTipController), "receive event error, ${t.message}")
          }
        })
    disposableContainer.addDisposable(disposable)
  }


  /**
   * 设置打开notification开关的弹窗引导
   */
  fun setPushTip(activity: Activity?) {
    //时间戳为空或不是今天时才显示Tip
    val pushTipTimeStampLong = pushTipTimeStamp.toLongOrNull()
    // An empty stamp shows the tip. A stamp from an earlier day also shows it because isToday is
    // false. A stamp that fails to parse falls back to 0, which is never today, so the tip shows.
    if(pushTipTimeStamp.isEmpty() || !DateUtils.isToday(pushTipTimeStampLong?:0)){
      // With a null activity nothing changes, and the view keeps whatever visibility it had.
      if (activity != null) {
        if(!PermissionUtil2.isNotificationOpen(activity)) {
          setTipText("打开通知，及时接收互动聊天消息", object : SUBaseTipsColumn.OnTipColumnClickListener {
            override fun onTipsClick(v: View) {
              activity.startActivity(IntentUtil.getNotificationSettingIntent(activity))
              // Saving the tap time hides the tip until the day changes, even if notifications are
              // still off.
              pushTipTimeStamp = System.currentTimeMillis().toString()
              mPushTipView.visibility = View.GONE
              ReportManager2.report(pageId = "195", module = "3", actionId = "29923")
            }

            override fun onHelpClick(v: View) {
              super.onHelpClick(v)
            }

            override fun onRightIconClick(v: View) {
              super.onRightIconClick(v)
            }

            override fun onLeftIconClick(v: View) {
              super.onLeftIconClick(v)
            }

            override fun onRightButtonClick(v: View) {
              super.onRightButtonClick(v)
            }
          })
          mPushTipView.visibility = View.VISIBLE
          ReportManager2.report(pageId = "195", module = "3", actionId = "30438")
        } else {
          // When notifications are already on, any tip left on the view is hidden.
          mPushTipView.visibility = View.GONE
        }
      }
    }
  }

  /**
   * Setting a new listener replaces the old one, so the most recent caller decides what a tap
   * does.
   */
  private fun setTipText(tipString: String, clickListener: SUBaseTipsColumn.OnTipColumnClickListener) {
    mPushTipView.text = tipString
    mPushTipView.setOnTipColumnClickListener(clickListener)
  }

  /**
   * 设置进入个人中心开关Tip
   */
  private fun setPushSwitchTip(activity: Activity?) {
    if (activity != null) {
      // This tip has no daily gate. If notifications are off, nothing here runs and the view stays
      // as setPushTip left it.
      if(PermissionUtil2.isNotificationOpen(activity)) {
        setTipText("已为你开启推送免扰，可前往设置修改", object : SUBaseTipsColumn.OnTipColumnClickListener {
          override fun onTipsClick(v: View) {
            activity.startActivity(Intent(activity, PushSwitchActivity::class.java))
            mPushTipView.visibility = View.GONE
            ReportManager2.report(pageId = "195", module = "2", actionId = "29924")
          }

          override fun onHelpClick(v: View) {
            super.onHelpClick(v)
          }

          override fun onRightIconClick(v: View) {
            super.onRightIconClick(v)
          }

          override fun onLeftIconClick(v: View) {
            super.onLeftIconClick(v)
          }

          override fun onRightButtonClick(v: View) {
            super.onRightButtonClick(v)
          }
        })
        mPushTipView.visibility = View.VISIBLE
        ReportManager2.report(pageId = "195", module = "3", actionId = "30439")
      }
    }
  }
}

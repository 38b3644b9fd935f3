/*
 * Shows a full-width, 170dp floating overlay that ignores touches and focus and prints each
 * RecordEvent posted on RxBus as a formatted line. onCreateView builds the TextView and subscribes
 * to RecordEvent on the main thread. Every event is formatted by DebugLogger.format and appended,
 * and the view keeps only its latest lines. The subscription is held in compositeDisposable and
 * disposed in onDestroy. open() detaches any attached instance before attaching a new one through
 * DokitViewManager.
 */
package com.tencent.dorlevel.debug.doraemon.DoraemonDebug

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.didichuxing.doraemonkit.kit.core.AbsDokitView
import com.didichuxing.doraemonkit.kit.core.DokitIntent
import com.didichuxing.doraemonkit.kit.core.DokitViewLayoutParams
import com.didichuxing.doraemonkit.kit.core.DokitViewManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.ConvertUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates
import org.jetbrains.anko.backgroundResource

class RecordFloatPage : AbsDokitView() {

    /**
     * Delegates.notNull throws if textView is read before onCreateView assigns it.
     */
    private var textView: TextView by Delegates.notNull()

    override fun onCreate(context: Context?) {}

    override fun onCreateView(context: Context?, rootView: FrameLayout?): View {
        assert(context != null)
        textView = TextView(context)
        textView.backgroundResource = R.color.sixty_un_transparent

        // Events are observed on the main thread because the TextView may only be changed there.
        addDisposable(RxBus.toFlowable(RecordEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    appendAndCheck(DebugLogger.format(it.type, it.content))
                })
        return textView
    }

    // Appends the line and drops the oldest one once more than 10 lines are shown
    private fun appendAndCheck(content: SpannableString) {
        textView.append(content)
        if (textView.lineCount > 10) {
            // The limit counts laid-out lines, so a long entry that wraps onto several lines is
            // trimmed one visual line at a time, not as a whole entry.
            textView.editableText.delete(textView.layout.getLineStart(0), textView.layout.getLineEnd(0))
        }
    }

    override fun onViewCreated(rootView: FrameLayout?) {}

    override fun initDokitViewLayoutParams(params: DokitViewLayoutParams?) {
        // These flags let touches and key focus pass through to the app underneath.
        params?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ConvertUtil.dp2px(170F)
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the RxBus subscription so no further events reach the destroyed view.
        compositeDisposable.clear()
    }

    fun addDisposable(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }

    companion object {

        fun open() {
            // Detaching first means calling open() while the page is shown replaces it instead of
            // stacking a second copy.
            close()
            val intent = DokitIntent(RecordFloatPage::class.java)
            intent.mode = 1
            intent.bundle = Bundle()
            DokitViewManager.getInstance().attach(intent)
        }

        fun close() {
            DokitViewManager.getInstance().detach(RecordFloatPage::class.java)
        }
    }
}

package com.tencent.dorlevel.download.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.DialogUtils

/**
 * A list screen with an edit mode: the title, an empty view, and in edit mode the choose-all and
 * delete buttons (their texts follow the count chosen). The screen's layout (getContentId) holds
 * the views with these ids that it has. Written from its callers (BaseDownloadActivity and the
 * download screens).
 */
abstract class EditAbleActivity : BaseActivity() {

    protected var titleView: TextView? = null
    protected var emptyView: View? = null
    private var chooseAllButton: TextView? = null
    private var deleteButton: TextView? = null
    private var chooseCount = 0
    private var isChooseAll = false
    private var isEditState = false

    abstract fun getContentId(): Int

    abstract fun realChooseAll()

    abstract fun cancelChooseAll()

    abstract fun batchesDelete()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentId())
        initView()
    }

    open fun initView() {
        titleView = findViewById(R.id.title)
        emptyView = findViewById(R.id.empty_view)
        chooseAllButton = findViewById(R.id.btn_choose_all)
        deleteButton = findViewById(R.id.btn_delete)
        chooseAllButton?.setOnClickListener {
            if (isChooseAll) {
                cancelChooseAll()
                isChooseAll = false
                chooseAllButton?.text = getString(R.string.all_choose)
            } else {
                realChooseAll()
                isChooseAll = true
                chooseAllButton?.text = getString(R.string.cancel_all_choose)
            }
        }
        deleteButton?.setOnClickListener {
            if (chooseCount > 0) {
                showDeleteNoticeDialog { batchesDelete() }
            }
        }
    }

    fun getChooseAllButton(): TextView? = chooseAllButton

    fun getDeleteButton(): TextView? = deleteButton

    fun getChooseCount(): Int = chooseCount

    fun setChooseCount(count: Int) {
        chooseCount = count
    }

    fun setChooseAll(chooseAll: Boolean) {
        isChooseAll = chooseAll
    }

    fun isEditState(): Boolean = isEditState

    open fun toEditState() {
        isEditState = true
        chooseCount = 0
        isChooseAll = false
        chooseAllButton?.visibility = View.VISIBLE
        chooseAllButton?.text = getString(R.string.all_choose)
        deleteButton?.visibility = View.VISIBLE
        deleteButton?.text = getString(R.string.delete_with_count, 0)
    }

    open fun toPreviewState() {
        isEditState = false
        chooseCount = 0
        isChooseAll = false
        chooseAllButton?.visibility = View.GONE
        deleteButton?.visibility = View.GONE
    }

    /** Asks before deleting; action runs when the user confirms. */
    fun showDeleteNoticeDialog(action: () -> Unit) {
        DialogUtils.createCustomDialog(this, null, getString(R.string.delete_confirm), getString(R.string.cancel),
                getString(R.string.delete_confirm), null, android.content.DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            action()
        }).show()
    }
}

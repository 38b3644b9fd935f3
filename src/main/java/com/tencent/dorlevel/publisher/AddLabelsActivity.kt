/*
 * Runs a screen where the user builds a list of text labels and returns it to the caller. The list
 * arrives in the launching Intent, is drawn as removable chips, and can be extended from typed
 * text, live server search results, saved history or server "hot" tags. Server replies and stored
 * history go into LiveData in AddLabelsViewModel, and the observers set up here turn them into
 * views. chosenLabels is the single list that the add and remove helpers change and that the
 * confirm button sends back. History is stored in SharedPreferences as one string joined with
 * "|-|".
 */
package com.tencent.dorlevel.publisher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.audio.LabelFactory
import com.tencent.dorlevel.publisher.audio.PublishItem
import com.tencent.dorlevel.publisher.uploadapi.AddLabelsViewModel
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.view.BaseAdapter2
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.wns.protocols.community.GetHotTagRsp
import com.tencent.dorlevel.wns.protocols.community.GetTagListRsp
import com.tencent.dorlevel.wns.protocols.community.TagInfo
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.Delegates

class AddLabelsActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Intent extra key under which the caller passes the labels already chosen.
         */
        val TAG = "AddLabelsActivity"
        val LABELS = "labels"
        /**
         * SharedPreferences file and key holding the history string that parseLabels reads and
         * removeFromChooseLabels rewrites.
         */
        val SP_LABELS_HISTORY_NAME = "sp_labels_history_cfg"
        val SP_KEY_HISTORY_LABELS = "sp_key_history_labels"
        /**
         * addToChooseLabels refuses new labels once chosenLabels holds this many, and the text
         * watcher cuts typed input to MAX_LABEL_LENGTH characters.
         */
        private val MAX_LABEL_COUNT = 10
        private val MAX_LABEL_LENGTH = 30
    }

    private var labelViewModel: AddLabelsViewModel? = null
    private var historySP: SharedPreferences? = null

    //for search
    private var adapter: BaseAdapter2<PublishItem>? = null

    //for label
    private var chosenLabels: ArrayList<String> = ArrayList()
    /**
     * These four views throw if read before initViews assigns them, so they must not be touched
     * earlier in onCreate.
     */
    private var historyLabels: AutoBreakLayout by Delegates.notNull()
    private var hotLabels: AutoBreakLayout by Delegates.notNull()
    private var historyTabName: TextView by Delegates.notNull()
    private var hotTabName: TextView by Delegates.notNull()

    /**
     * Order matters: chosenLabels must be loaded before initViews draws it, the adapter must exist
     * before search results are observed, and observeViewModel must create labelViewModel before
     * loadHistoryAndHotTags writes to it, or those null-safe writes would do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_tab)
        loadLabelsFromIntent()
        initViews()
        setupSearchList()
        observeViewModel()
        loadHistoryAndHotTags()
    }

    /**
     * A failed read is ignored, and chosenLabels then keeps its empty list.
     */
    private fun loadLabelsFromIntent() {
        try {
            chosenLabels = intent.getStringArrayListExtra(LABELS)
        } catch (e: Exception) {
            //do nothing
        }
    }

    /**
     * Each observer appends views for every value it gets, so setting a value again adds a second
     * set of chips. The history section is shown only for a non-empty list, while the hot section
     * is shown even when the list is empty.
     */
    private fun observeViewModel() {
        labelViewModel = ViewModelProviders.of(this).get(AddLabelsViewModel::class.java)
        labelViewModel?.historyLabelsData()?.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                findViewById<View>(R.id.search_result_history).visibility = View.VISIBLE
                it.forEach {
                    historyLabels.addView(createTextView(it, true, true))
                }
            }
        })
        labelViewModel?.hotLabelsData()?.observe(this, Observer {
            findViewById<View>(R.id.search_result_hot_word).visibility = View.VISIBLE
            if (it != null && it.isNotEmpty()) {
                it.forEach {
                    // Hot tags are stored as PublishItem, with the tag name in filePath, and their
                    // chips have no delete action.
                    hotLabels.addView(createTextView(it.filePath, false, false))
                }
            }
        })
        // A non-empty result shows the list and hands it to the adapter. Anything else hides the
        // list.
        labelViewModel?.searchLabelsData()?.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                val recyclerView = findViewById<RecyclerView>(R.id.search_labels)
                recyclerView.visibility = View.VISIBLE
                adapter?.setData(it)
            } else {
                findViewById<RecyclerView>(R.id.search_labels).visibility = View.GONE
            }
        })
    }

    /**
     * Tapping a search result adds its filePath, which holds the tag name, as a label, and the
     * input is cleared only if the add succeeds.
     */
    private fun setupSearchList() {
        findViewById<RecyclerView>(R.id.search_labels).layoutManager = LinearLayoutManager(this)
        adapter = BaseAdapter2(this)
        findViewById<RecyclerView>(R.id.search_labels).adapter = adapter
        adapter?.mOnViewClickListener = object : OnViewClickListener {
            override fun onViewClick(v: View, baseData: BaseData, viewType: Int) {
                if (baseData is PublishItem) {
                    if (addToChooseLabels(baseData.filePath)) {
                        resetNewLabelInput()
                    }
                }
            }

        }
    }

    private fun initViews() {
        findViewById<TextView>(R.id.center_text).text = getString(R.string.post_label_editor)
        findViewById<TextView>(R.id.right_text).text = getString(R.string.confirm)
        findViewById<LinearLayout>(R.id.left_view).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.right_view).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.create_label_container).setOnClickListener(this)
        // The history and hot sections use the same included layout, so each child view is found
        // within its own section root.
        historyLabels = findViewById<View>(R.id.search_result_history).findViewById<View>(R.id.search_item_tag_container) as AutoBreakLayout
        historyLabels.setMaxLines(2)
        hotLabels = findViewById<View>(R.id.search_result_hot_word).findViewById<View>(R.id.search_item_tag_container) as AutoBreakLayout
        historyTabName = findViewById<View>(R.id.search_result_history).findViewById<View>(R.id.search_item_txt) as TextView
        hotTabName = findViewById<View>(R.id.search_result_hot_word).findViewById<View>(R.id.search_item_txt) as TextView
        (findViewById<View>(R.id.search_result_history).findViewById<View>(R.id.search_item_view) as RelativeLayout).visibility = View.GONE
        (findViewById<View>(R.id.search_result_hot_word).findViewById<View>(R.id.search_item_view) as RelativeLayout).visibility = View.GONE
        findViewById<View>(R.id.search_result_history).visibility = View.GONE
        historyTabName.text = getString(R.string.label_history)
        hotTabName.text = getString(R.string.label_hot)
        // Each incoming label is inserted at childCount - 1, that is, before the container's last
        // child, so that child stays at the end. With 1 child, the first label goes to index 0. An
        // empty container gets no chips.
        if (chosenLabels.isNotEmpty()) {
            chosenLabels.forEach {
                if (findViewById<AutoBreakLayout>(R.id.choose_label_container).childCount > 0) {
                    findViewById<AutoBreakLayout>(R.id.choose_label_container).addView(createTextView(it, true, false), findViewById<AutoBreakLayout>(R.id.choose_label_container).childCount - 1)
                }
            }
        }

        findViewById<EditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Blank input hides the "create" row and the results list and empties the current
            // search list in place. Other input shows the trimmed text as a new label candidate
            // and starts a server search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.trim().isEmpty()) {
                    findViewById<LinearLayout>(R.id.create_label_container).visibility = View.GONE
                    labelViewModel?.searchLabelsData()?.value?.clear()
                    findViewById<RecyclerView>(R.id.search_labels).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.create_label_container).visibility = View.VISIBLE
                    if (s.trim().length <= MAX_LABEL_LENGTH) {
                        findViewById<TextView>(R.id.new_label).text = s.trim()
                    } else {
                        val newS = s.trim().subSequence(0, MAX_LABEL_LENGTH)
                        findViewById<EditText>(R.id.edit_text).setText(SpannableStringBuilder(newS))
                        findViewById<EditText>(R.id.edit_text).setSelection(newS.length)
                        findViewById<TextView>(R.id.new_label).text = newS
                        val builder = StringOptimizer.obtainStringBuilder()
                        builder.append("标签不能超过").append(MAX_LABEL_LENGTH).append("")
                        StringOptimizer.recycleStringBuilder(builder)
                        ToastUtil2.show2(this@AddLabelsActivity, builder.toString())
                    }
                    SearchStatistics.report(s.toString())
                    searchLabels(s.toString())
                }

            }

        })

    }

    /**
     * Sends a tag search for the typed prefix on the wns scheduler and handles the reply on the
     * main thread. Each tag becomes a PublishItem with its id, name, type and parent fields copied
     * in, and that list is posted to searchLabelsData. An empty reply hides the results, and the
     * error handler does nothing.
     */
    private fun searchLabels(labelPrefix: String) {
        val request = ToServiceMsg.build(SearchLabelsRequest(labelPrefix))
        val callback = WnsClient.INSTANCE.sendWnsRequest(request, GetTagListRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data.queryList }
                .subscribe({ list ->
                    if (list != null && list.isNotEmpty()) {
                        val resultList = ArrayList<PublishItem>()
                        list.forEach { tag ->
                            resultList.add(PublishItem(14).apply {
                                this.recordId = tag.id
                                this.filePath = tag.name
                                this.status = tag.type
                                this.length = tag.parent.id
                                this.coverPath = tag.parent.name
                            })
                        }
                        labelViewModel?.searchLabelsData()?.value = resultList
                    } else {
                        findViewById<RecyclerView>(R.id.search_labels).visibility = View.GONE
                    }
                }, {
                })
        addDisposable(callback)
    }

    /**
     * The back view closes without a result. Confirm returns chosenLabels under "keyLabels" with
     * RESULT_OK. The create row adds the trimmed candidate text unless it is blank.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            R.id.left_view -> finish()
            R.id.right_view -> {
                val data = Intent()
                data.putStringArrayListExtra("keyLabels", chosenLabels)
                setResult(Activity.RESULT_OK, data)
                hideImm()
                finish()
            }
            R.id.create_label_container -> {
                val labelStr = findViewById<TextView>(R.id.new_label).text.toString()
                if (TextUtils.isEmpty(labelStr.trim())) {
                    return
                }
                if (addToChooseLabels(findViewById<TextView>(R.id.new_label).text.toString().trim())) {
                    resetNewLabelInput()
                }
            }
        }
    }


    /**
     * Every close, including back and confirm, uses the slide-out animation pair.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_remain, R.anim.slide_bottom_out)
    }

    /**
     * Clears both the candidate label and the input field, hides the create row and the results
     * list, then hides the keyboard.
     */
    private fun resetNewLabelInput() {
        findViewById<TextView>(R.id.new_label).text = ""
        findViewById<EditText>(R.id.edit_text).setText(SpannableStringBuilder(""))
        findViewById<LinearLayout>(R.id.create_label_container).visibility = View.GONE
        findViewById<RecyclerView>(R.id.search_labels).visibility = View.GONE
        hideImm()
    }

    /**
     * Splits the stored string on "|-|" and drops empty pieces, so "a|-|b|-|" gives ["a", "b"]. A
     * null or empty string gives an empty list.
     */
    private fun parseLabels(labels: String?): ArrayList<String> {
        var strList = ArrayList<String>()
        if (labels != null && labels.isNotEmpty()) {
            labels.split("|-|").forEach {
                if (it == "|-|" || it == "") {
                    //nothing
                } else {
                    strList.add(it)
                }
            }
        }
        if (strList.isNotEmpty() && strList.size != 1) {
            val toList = ArrayList<String>()
            strList.toList().forEach {
                toList.add(it)
            }

            strList = toList
        }
        return strList
    }

    /**
     * History is read from local storage at once. Hot tags come from a server request handled the
     * same way as in searchLabels, but an empty or failed reply changes nothing.
     */
    private fun loadHistoryAndHotTags() {
        historySP = getSharedPreferences(SP_LABELS_HISTORY_NAME, Context.MODE_PRIVATE)
        val labelListStr = historySP?.getString(SP_KEY_HISTORY_LABELS, "")
        val historyList = parseLabels(labelListStr)
        labelViewModel?.historyLabelsData()?.value = historyList
        val request = ToServiceMsg.build(HotTagsRequest)
        val callback = WnsClient.INSTANCE.sendWnsRequest(request, GetHotTagRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data.hotList }
                .subscribe({ list ->
                    if (list != null && list.isNotEmpty()) {
                        val resultList = ArrayList<PublishItem>()
                        list.forEach { tag ->
                            resultList.add(PublishItem(0).apply {
                                this.recordId = tag.id
                                this.filePath = tag.name
                                this.status = tag.type
                                this.length = tag.parent.id
                                this.coverPath = tag.parent.name
                            })
                        }
                        labelViewModel?.hotLabelsData()?.value = resultList
                    }
                }, {
                })
        addDisposable(callback)
    }

    /**
     * When deleteable is true the chip gets a delete action. Then history decides the routing: if
     * it is true, deleting calls removeFromChooseLabels and tapping adds the label, and both
     * report the label; if it is false, deleting or tapping calls deleteHistoryLabel. When
     * deleteable is false, both actions add the label.
     */
    private fun createTextView(label: String, deleteable: Boolean, history: Boolean): View {
        return if (deleteable) {
            LabelFactory.createView(this, label, object : LabelFactory.OnLabelClickListener {
                override fun onDeleteLabelClick(v: View, label: String) {
                    if (history) {
                        removeFromChooseLabels(v, label)
                        ReportManager2.report(ext1 = label)
                    } else {
                        deleteHistoryLabel(v, label)
                    }
                }

                override fun onLabelClick(v: View, label: String) {
                    if (history) {
                        addToChooseLabels(label)
                        ReportManager2.report(ext1 = label)
                    } else {
                        deleteHistoryLabel(v, label)
                    }
                }

            }, true)
        } else {
            LabelFactory.createView(this, label, object : LabelFactory.OnLabelClickListener {
                override fun onDeleteLabelClick(v: View, label: String) {
                    addToChooseLabels(label)
                }

                override fun onLabelClick(v: View, label: String) {
                    addToChooseLabels(label)
                }

            }, false)
        }
    }

    /**
     * Removes the label from chosenLabels and removes the tapped chip from the chosen container,
     * but only when the label is present. Failures from removeView are logged and ignored.
     */
    private fun deleteHistoryLabel(v: View, label: String) {
        if (chosenLabels.isNotEmpty() && chosenLabels.contains(label)) {
            chosenLabels.remove(label)
            try {
                findViewById<AutoBreakLayout>(R.id.choose_label_container).removeView(v)
            } catch (e: Exception) {
                LogUtil.debug(TAG, e.message)
            }
        }
    }

    /**
     * Returns true only when the label was added. A duplicate, or a list already at
     * MAX_LABEL_COUNT, shows a toast and returns false. A new chip goes before the container's
     * last child, as in initViews.
     */
    private fun addToChooseLabels(label: String): Boolean {
        var addSuccess = false
        if (chosenLabels.contains(label)) {
            ToastUtil2.show2(this, "不能添加重复的标签")
        } else if (chosenLabels.size >= MAX_LABEL_COUNT) {
            val builder = StringOptimizer.obtainStringBuilder()
            builder.append("最多只能添加 ").append(MAX_LABEL_COUNT).append("")
            StringOptimizer.recycleStringBuilder(builder)
            ToastUtil2.show2(this, builder.toString())
        } else {
            chosenLabels.add(label)
            if (findViewById<AutoBreakLayout>(R.id.choose_label_container).childCount > 0) {
                findViewById<AutoBreakLayout>(R.id.choose_label_container).addView(createTextView(label, true, false), findViewById<AutoBreakLayout>(R.id.choose_label_container).childCount - 1)
            }
            addSuccess = true
        }
        return addSuccess
    }

    /**
     * Removes the label from the history LiveData list without posting a new value and removes the
     * chip from the history layout. It then rewrites the stored string from the remaining labels,
     * each followed by "|-|", or writes an empty string when none are left.
     */
    private fun removeFromChooseLabels(v: View, label: String) {
        if (labelViewModel?.historyLabelsData()?.value?.contains(label) == true) {
            labelViewModel?.historyLabelsData()?.value?.remove(label)
        }
        try {
            historyLabels.removeView(v)
        } catch (e: Exception) {
            LogUtil.debug(TAG, e.message)
        }
        val newHistoryLabels = labelViewModel?.historyLabelsData()?.value
        val sp = getSharedPreferences(SP_LABELS_HISTORY_NAME, Context.MODE_PRIVATE)
        val edit = sp.edit()
        if (newHistoryLabels != null && newHistoryLabels.isNotEmpty()) {
            val builder = StringBuffer()
            newHistoryLabels.forEach {
                builder.append(it).append("|-|")
            }
            edit.putString(SP_KEY_HISTORY_LABELS, builder.toString())
        } else {
            edit.putString(SP_KEY_HISTORY_LABELS, "")
        }
        edit.apply()
    }


    /**
     * Uses the currently focused view's window token, which is null when nothing has focus.
     */
    private fun hideImm() {
        val imm = ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
    }

}

/*
 * Shows two label cards, top and bottom, each with a cover image loaded through FrescoUtil, and
 * lets the user toggle each card between selected and unselected by tapping its container. The
 * labels must be given through setData before the view is created, because initView reads them
 * only once, from onViewCreated. Each tap flips that label's isSelect flag, swaps its check icon
 * and reports the change to the listener set with setOnLabelClick.
 */
package com.tencent.dorlevel.splash

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.FrescoUtil

class CardFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds the caller's own object, so isSelect changes made on tap are seen by anyone else
     * holding it.
     */
    private var topLabel: LabelsData? = null
    private var bottomLabel: LabelsData? = null
    /**
     * Stays null until setOnLabelClick is called; taps before then still flip the flag and icon
     * but report nothing.
     */
    private var onLabelClick: OnLabelClick? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cards_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        // With no top label, run is skipped and the image view is left unloaded.
        topLabel?.run {
            val cover_url = guideInfo?.cover_url
            FrescoUtil.load(requireView().findViewById<SimpleDraweeView>(R.id.label_top), Uri.parse(cover_url), 0, 0)
        }

        bottomLabel?.run {
            val cover_url = guideInfo?.cover_url
            FrescoUtil.load(requireView().findViewById<SimpleDraweeView>(R.id.label_bottom), Uri.parse(cover_url), 0, 0)
        }

        // Both containers get the click listener even when their label is null.
        requireView().findViewById<FrameLayout>(R.id.top_container).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.bottom_container).setOnClickListener(this)

    }

    companion object {
        fun newInstance(bundle: Bundle? = null): CardFragment {
            val fragment = CardFragment()
            // A null bundle leaves the fragment's arguments unset.
            if (bundle != null)
                fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only stores the references; nothing is redrawn, so it has effect only if called before
     * onViewCreated.
     */
    fun setData(top: LabelsData?, bottom: LabelsData?) {
        topLabel = top
        bottomLabel = bottom
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_container -> {
                // When topLabel is null this takes the else branch: onLabelAdd receives null, the
                // flag update is skipped by the safe call, and the icon still shows chosen.
                if (topLabel != null && topLabel!!.isSelect) {
                    onLabelClick?.onLabelDelete(topLabel)
                    topLabel?.isSelect = false
                    requireView().findViewById<ImageView>(R.id.top_select).setBackgroundResource(R.drawable.labels_un_choose)

                } else {
                    onLabelClick?.onLabelAdd(topLabel)
                    topLabel?.isSelect = true
                    requireView().findViewById<ImageView>(R.id.top_select).setBackgroundResource(R.drawable.labels_choose)

                }
            }
            // Same toggle as the top branch, applied to bottomLabel and its own icon.
            R.id.bottom_container -> {
                if (bottomLabel != null && bottomLabel!!.isSelect) {
                    onLabelClick?.onLabelDelete(bottomLabel)
                    bottomLabel?.isSelect = false
                    requireView().findViewById<ImageView>(R.id.bottom_select).setBackgroundResource(R.drawable.labels_un_choose)
                } else {
                    onLabelClick?.onLabelAdd(bottomLabel)
                    bottomLabel?.isSelect = true
                    requireView().findViewById<ImageView>(R.id.bottom_select).setBackgroundResource(R.drawable.labels_choose)
                }
            }
        }
    }

    fun setOnLabelClick(click: OnLabelClick) {
        onLabelClick = click
    }

    /**
     * Receives each toggle: onLabelAdd when a label becomes selected, onLabelDelete when it is
     * deselected.
     */
    interface OnLabelClick {
        fun onLabelAdd(label: LabelsData?)
        fun onLabelDelete(label: LabelsData?)
    }
}

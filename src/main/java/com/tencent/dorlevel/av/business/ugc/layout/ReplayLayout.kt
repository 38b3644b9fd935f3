package com.tencent.dorlevel.av.business.ugc.layout

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorators
import com.tencent.dorlevel.av.business.ugc.view.RelatedVideoAdapter
import com.tencent.dorlevel.av.business.ugc.view.ReplayAuthorView
import com.tencent.dorlevel.av.business.ugc.view.ReplayView
import com.tencent.dorlevel.av.business.ugc.view.SocialButtonsView
import org.jetbrains.anko.dip

/**
 * Views of the replay screen (R.layout.video_replay_view), bound once by [bindViews] and laid out
 * by the layout manager of the current style.
 */
class ReplayLayout(private val decorators: VideoViewDecorators) {

    var rootLayout: ViewGroup? = null
    var topView: View? = null
    var backButton: View? = null
    var titleView: View? = null
    var divider: View? = null
    var videoContainer: View? = null
    var descriptionView: View? = null
    // the row holding the author and the social buttons
    var actionsLayout: LinearLayout? = null
    var authorView: ReplayAuthorView? = null
    var socialButtons: SocialButtonsView? = null
    var bottomBar: View? = null
    lateinit var replayView: ReplayView
    var emptyView: View? = null
    var errorView: View? = null
    var thanksView: View? = null
    var thanksRecyclerView: RecyclerView? = null
    var coverView: SimpleDraweeView? = null

    val infoLayout: LinearLayout? get() = actionsLayout
    val bottomView: View? get() = bottomBar
    val recyclerView: ReplayView? get() = if (::replayView.isInitialized) replayView else null
    val relatedList: ReplayView? get() = recyclerView
    val relatedVideosList: ReplayView? get() = recyclerView
    val coverImage: SimpleDraweeView? get() = coverView

    val adapter = RelatedVideoAdapter()

    val relatedLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(decorators.context, LinearLayoutManager.HORIZONTAL, false)
    }

    // space between two related videos
    val itemDecoration: RecyclerView.ItemDecoration by lazy {
        val space = decorators.context.dip(10)
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = space
                }
            }
        }
    }
    val relatedDecoration: RecyclerView.ItemDecoration get() = itemDecoration

    fun bindViews(view: View) {
        rootLayout = view as? ViewGroup
        topView = view.findViewById(R.id.top_level_view)
        backButton = view.findViewById(R.id.replay_back)
        titleView = view.findViewById(R.id.title)
        divider = view.findViewById(R.id.replay_divider)
        videoContainer = view.findViewById(R.id.video_container)
        descriptionView = view.findViewById(R.id.description)
        actionsLayout = view.findViewById(R.id.social_container)
        authorView = view.findViewById(R.id.replay_author)
        socialButtons = view.findViewById(R.id.replay_social_buttons)
        bottomBar = view.findViewById(R.id.bottom_bar)
        replayView = view.findViewById(R.id.related_videos)
        emptyView = view.findViewById(R.id.empty_view)
        errorView = view.findViewById(R.id.error_view)
        thanksView = view.findViewById(R.id.replay_thanks)
        thanksRecyclerView = view.findViewById(R.id.replay_thanks_list)
    }
}

package androidx.recyclerview.widget

/**
 * The app's staggered-grid layout manager; lists test for it to read the last visible positions of
 * every span.
 */
open class BoodoStaggeredLayoutManager(spanCount: Int, orientation: Int) :
        StaggeredGridLayoutManager(spanCount, orientation)

package com.tencent.dorlevel.widget.common

/** The name some grids use for [GridSpacingItemDecoration]. */
typealias GridSpaceItemDecoration = GridSpacingItemDecoration

/*
 * Converts a fixed set of density-independent sizes to pixels and shares them as read-only fields
 * of one singleton. Each field runs ViewUtil.instance.dip2px in the object's initializer, so every
 * value is computed together on first access to Dimen and is never recomputed afterwards.
 * ViewUtil.instance must therefore be ready before any field is read. The last field differs: it
 * holds an Android colour resource id rather than a colour, so callers must resolve it through
 * resources.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import com.tencent.dorlevel.utils.ViewUtil

object Dimen {

    /**
     * Each field name spells its dp input, with an underscore standing for the decimal point:
     * dip0_5 is dip2px(0.5f) and dip26_5 is dip2px(26.5f).
     */
    val dip0_5 = ViewUtil.instance.dip2px(0.5f)

    /**
     * The numeric fields form a sparse table, not a continuous range. Only the listed sizes exist,
     * so any new size needs its own field here.
     */
    val dip1 = ViewUtil.instance.dip2px(1f)
    val dip1_5 = ViewUtil.instance.dip2px(1.5f)

    val dip2 = ViewUtil.instance.dip2px(2f)
    val dip3 = ViewUtil.instance.dip2px(3f)

    val dip4 = ViewUtil.instance.dip2px(4f)

    val dip5 = ViewUtil.instance.dip2px(5f)
    val dip5_5 = ViewUtil.instance.dip2px(5.5f)

    val dip6 = ViewUtil.instance.dip2px(6f)
    val dip6_5 = ViewUtil.instance.dip2px(6.5f)

    val dip7 = ViewUtil.instance.dip2px(7f)

    val dip8 = ViewUtil.instance.dip2px(8f)

    val dip9 = ViewUtil.instance.dip2px(9f)

    val dip10 = ViewUtil.instance.dip2px(10f)

    val dip11 = ViewUtil.instance.dip2px(11f)
    val dip11_5 = ViewUtil.instance.dip2px(11.5f)

    val dip12 = ViewUtil.instance.dip2px(12f)
    val dip12_5 = ViewUtil.instance.dip2px(12.5f)

    val dip13 = ViewUtil.instance.dip2px(13f)

    val dip14 = ViewUtil.instance.dip2px(14f)
    val dip14_5 = ViewUtil.instance.dip2px(14.5f)

    val dip15 = ViewUtil.instance.dip2px(15f)

    val dip16 = ViewUtil.instance.dip2px(16f)

    val dip17 = ViewUtil.instance.dip2px(17f)

    val dip18 = ViewUtil.instance.dip2px(18f)

    val dip19 = ViewUtil.instance.dip2px(19f)

    val dip20 = ViewUtil.instance.dip2px(20f)

    val dip21 = ViewUtil.instance.dip2px(21f)

    val dip22 = ViewUtil.instance.dip2px(22f)

    val dip23 = ViewUtil.instance.dip2px(23f)

    val dip24 = ViewUtil.instance.dip2px(24f)

    val dip25 = ViewUtil.instance.dip2px(25f)

    val dip26_5 = ViewUtil.instance.dip2px(26.5f)

    val dip30 = ViewUtil.instance.dip2px(30f)

    val dip32 = ViewUtil.instance.dip2px(32f)

    val dip33 = ViewUtil.instance.dip2px(33f)

    val dip34 = ViewUtil.instance.dip2px(34f)

    val dip35 = ViewUtil.instance.dip2px(35f)

    val dip40 = ViewUtil.instance.dip2px(40f)

    val dip44 = ViewUtil.instance.dip2px(44f)

    val dip45 = ViewUtil.instance.dip2px(45f)

    val dip50 = ViewUtil.instance.dip2px(50f)

    val dip52 = ViewUtil.instance.dip2px(52f)

    val dip55 = ViewUtil.instance.dip2px(55f)

    val dip60 = ViewUtil.instance.dip2px(60f)

    val dip67 = ViewUtil.instance.dip2px(67f)

    val dip70 = ViewUtil.instance.dip2px(70f)

    val dip73 = ViewUtil.instance.dip2px(73f)

    val dip80 = ViewUtil.instance.dip2px(80f)

    val dip78 = ViewUtil.instance.dip2px(78f)

    val dip96 = ViewUtil.instance.dip2px(96f)

    val dip104 = ViewUtil.instance.dip2px(104f)

    val dip114 = ViewUtil.instance.dip2px(114f)

    val dip120 = ViewUtil.instance.dip2px(120f)

    val dip130 = ViewUtil.instance.dip2px(130f)

    val dip140 = ViewUtil.instance.dip2px(140f)

    val dip170 = ViewUtil.instance.dip2px(170f)

    val dip200 = ViewUtil.instance.dip2px(200f)

    val dip225 = ViewUtil.instance.dip2px(225f)

    val dip261 = ViewUtil.instance.dip2px(261f)

    /** Resize hint of a small user avatar in a feed row (40dp). */
    val avatarSize = ViewUtil.instance.dip2px(40f)

    /** A feed row's side margin, the gap between its items, between its lines, and between its title and body. */
    val edgeMargin = ViewUtil.instance.dip2px(16f)
    /**
     * itemSpacing and contentSpacing use the same 8dp input as dip8, and edgeMargin uses the same
     * 16dp input as dip16. Each one is still a separate dip2px call, so editing one of these lines
     * leaves the others unchanged.
     */
    val itemSpacing = ViewUtil.instance.dip2px(8f)
    val lineSpacing = ViewUtil.instance.dip2px(6f)
    val contentSpacing = ViewUtil.instance.dip2px(8f)

    /** The new-tab guide bar's height, its two buttons' size and the gap before its text. */
    val guideHeight = ViewUtil.instance.dip2px(56f)
    /**
     * The buttons use 52 by 26 dp inputs inside a 56 dp bar, which leaves 30 dp of bar height
     * beyond the button height.
     */
    val guideButtonWidth = ViewUtil.instance.dip2px(52f)
    val guideButtonHeight = ViewUtil.instance.dip2px(26f)
    val guideTextMargin = ViewUtil.instance.dip2px(12f)

    /** The colour behind a cover's label (the "guess you like" mark). */
    val labelBackgroundColor = com.tencent.dorlevel.R.color.feeds_label_background
}

package com.tencent.dorlevel.widget

import com.tencent.dorlevel.R

/**
 * The app resources the widgets read, grouped as the widgets name them.
 */
object AppResources {
    object Color2 {
        val change_font_size_tab_text_selected = R.color.change_font_size_tab_text_selected
        val change_font_size_tab_text_unselected = R.color.change_font_size_tab_text_unselected
        val base_red = R.color.base_red
        val white_alpha_60 = R.color.white_alpha_60
        val base_blue_borderless_btn_font_color = R.color.base_blue_borderless_btn_font_color
        val base_blue_btn_font_color = R.color.base_blue_btn_font_color
        val base_blue_filled_btn_font_color = R.color.base_blue_filled_btn_font_color
        val base_gray_btn_font_color = R.color.base_gray_btn_font_color
        val base_gray_filled_btn_font_color = R.color.base_gray_filled_btn_font_color
        val base_purple_borderless_btn_font_color = R.color.base_purple_borderless_btn_font_color
        val base_red_borderless_btn_font_color = R.color.base_red_borderless_btn_font_color
        val base_red_btn_font_color = R.color.base_red_btn_font_color
    }

    object Drawable2 {
        val red_fancy_button = R.drawable.red_fancy_button
        val shape_base_blue_borderless_btn_bg = R.drawable.shape_base_blue_borderless_btn_bg
        val shape_base_blue_btn_bg = R.drawable.shape_base_blue_btn_bg
        val shape_base_blue_filled_btn_bg = R.drawable.shape_base_blue_filled_btn_bg
        val shape_base_gray_btn_bg = R.drawable.shape_base_gray_btn_bg
        val shape_base_gray_filled_btn_bg = R.drawable.shape_base_gray_filled_btn_bg
        val shape_base_red_and_gray_btn_bg = R.drawable.shape_base_red_and_gray_btn_bg
        val shape_base_red_borderless_btn_bg = R.drawable.shape_base_red_borderless_btn_bg
        val shape_base_red_btn_bg = R.drawable.shape_base_red_btn_bg
        val shape_base_red_filled_btn_bg = R.drawable.shape_base_red_filled_btn_bg
        val shape_operate_blue_filled_btn_bg = R.drawable.shape_operate_blue_filled_btn_bg
        val shape_operate_red_filled_btn_bg = R.drawable.shape_operate_red_filled_btn_bg
    }

    object dimen {
        val change_font_size_indicator_height = R.dimen.change_font_size_indicator_height
        val change_font_size_indicator_width = R.dimen.change_font_size_indicator_width
    }

    object id {
        val change_font_size_tab_name = R.id.change_font_size_tab_name
    }

    object layout {
        val change_font_size_tab = R.layout.change_font_size_tab
    }

    object Styleable {
        val BaseButton: IntArray = R.styleable.BaseButton
        val BaseButton_style = R.styleable.BaseButton_style
        val CirclePercentView: IntArray = R.styleable.CirclePercentView
        val CirclePercentView_stripe_width = R.styleable.CirclePercentView_stripe_width
        val CirclePercentView_space = R.styleable.CirclePercentView_space
        val CirclePercentView_inner_radius = R.styleable.CirclePercentView_inner_radius
        val CirclePercentView_stripe_color = R.styleable.CirclePercentView_stripe_color
        val CirclePercentView_inner_color = R.styleable.CirclePercentView_inner_color
        val CirclePercentView_percent = R.styleable.CirclePercentView_percent
        val ProgressButton: IntArray = R.styleable.ProgressButton
        val ProgressButton_commonColor = R.styleable.ProgressButton_commonColor
        val ProgressButton_pauseBgColor = R.styleable.ProgressButton_pauseBgColor
        val ProgressButton_textSize = R.styleable.ProgressButton_textSize
        val ProgressButton_text = R.styleable.ProgressButton_text
        val ProgressButton_radius = R.styleable.ProgressButton_radius
        val ProgressButton_borderWidth = R.styleable.ProgressButton_borderWidth
        @JvmField val SegmentControl: IntArray = R.styleable.SegmentControl
        @JvmField val SegmentControl_texts = R.styleable.SegmentControl_texts
        @JvmField val SegmentControl_android_textSize = R.styleable.SegmentControl_android_textSize
        @JvmField val SegmentControl_textBold = R.styleable.SegmentControl_textBold
        @JvmField val SegmentControl_cornerRadius = R.styleable.SegmentControl_cornerRadius
        @JvmField val SegmentControl_android_orientation = R.styleable.SegmentControl_android_orientation
        @JvmField val SegmentControl_horizonGap = R.styleable.SegmentControl_horizonGap
        @JvmField val SegmentControl_verticalGap = R.styleable.SegmentControl_verticalGap
        @JvmField val SegmentControl_gaps = R.styleable.SegmentControl_gaps
        @JvmField val SegmentControl_normalColor = R.styleable.SegmentControl_normalColor
        @JvmField val SegmentControl_selectedColor = R.styleable.SegmentControl_selectedColor
        @JvmField val SegmentControl_backgroundColors = R.styleable.SegmentControl_backgroundColors
        @JvmField val SegmentControl_textColors = R.styleable.SegmentControl_textColors
        @JvmField val SegmentControl_boundWidth = R.styleable.SegmentControl_boundWidth
        @JvmField val SegmentControl_separatorWidth = R.styleable.SegmentControl_separatorWidth
        @JvmField val SegmentControl_separatorWithRadius = R.styleable.SegmentControl_separatorWithRadius
    }
}

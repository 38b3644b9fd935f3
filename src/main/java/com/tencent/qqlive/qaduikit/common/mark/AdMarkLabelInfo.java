/*
 * Mutable holder for one corner label: its type, text or image address, background colour string
 * and a position number. AdUVMarkLabelView keys its labels by that position, so at most one label
 * per position is drawn.
 */
package com.tencent.qqlive.qaduikit.common.mark;

public class AdMarkLabelInfo {

    /**
     * 底标类型
     */
    private AdMarkLabelType mark_label_type;

    /**
     * 文字底标，纯文字内容
     */
    private CharSequence prime_html_text;

    /**
     * 底标显示位置
     */
    private int position;

    /**
     * 底标背景色，例如：透明色为rgba(0, 0, 0, 0)
     */
    private String bg_color;

    /**
     * 图片底标，图片地址
     */
    private String mark_image_url;

    public CharSequence getPrime_html_text() {
        return prime_html_text;
    }

    public void setPrime_html_text(CharSequence prime_html_text) {
        this.prime_html_text = prime_html_text;
    }

    public String getMark_image_url() {
        return mark_image_url;
    }

    public void setMark_image_url(String mark_image_url) {
        this.mark_image_url = mark_image_url;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public AdMarkLabelType getMark_label_type() {
        return mark_label_type;
    }

    public void setMark_label_type(AdMarkLabelType mark_label_type) {
        this.mark_label_type = mark_label_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

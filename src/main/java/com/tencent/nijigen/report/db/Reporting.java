/*
 * Represents one stored report entry with a tag, its detail text, a count, a stored hash of the
 * detail and a nullable id. Identity for equals and hashCode rests only on tag and detail, so two
 * entries with different ids or counts still compare equal.
 */
package com.tencent.nijigen.report.db;

import android.text.TextUtils;

public class Reporting {

    /**
     * Stays null when the four-argument constructor is used; only the five-argument constructor or
     * setId sets it.
     */
    public Long id;

    public String tag;

    public String detail;

    public int count;

    public int detailHashCode;

    public Reporting(String tag, String detail, int count, int detailHashCode) {
        this.tag = tag;
        this.detail = detail;
        this.count = count;
        this.detailHashCode = detailHashCode;
    }

    public Reporting(Long id, String tag, String detail, int count, int detailHashCode) {
        this.id = id;
        this.tag = tag;
        this.detail = detail;
        this.count = count;
        this.detailHashCode = detailHashCode;
    }

    public Reporting() {
    }

    @Override
    public int hashCode() {
        // An empty or null part counts as 1 in the product, so an entry with an empty tag and
        // detail "x" hashes to 1 * 120 = 120. Equal entries share tag and detail text and so
        // always share this hash.
        return (TextUtils.isEmpty(tag) ? 1 : tag.hashCode()) *
                (TextUtils.isEmpty(detail) ? 1 : detail.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        else if (this == obj)
            return true;
        else if (obj instanceof Reporting) {
            Reporting report = (Reporting) obj;
            // TextUtils.equals treats two nulls as equal but null and "" as different, even though
            // both give the same hash factor of 1.
            if (!TextUtils.equals(report.tag, this.tag) || !TextUtils.equals(report.detail, this.detail)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "Reporting{" +
                "id=" + id +
                ", tag='" + tag + '\'' +
                ", detail='" + detail + '\'' +
                ", count=" + count +
                ", detailHashCode=" + detailHashCode +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDetailHashCode() {
        return detailHashCode;
    }

    public void setDetailHashCode(int detailHashCode) {
        this.detailHashCode = detailHashCode;
    }
}

/*
 * Holds one report entry: an optional id, a tag, the detail text, how many times that detail was
 * reported and a stored hash of the detail. Identity for equals and hashCode rests only on tag and
 * detail. Records that differ only in id, count or detailHashCode therefore compare equal and hash
 * alike, so a hash-based collection keeps just one of them.
 */
package com.tencent.dorlevel.report.db;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

public class ReportRecord {
    public Long id;
    public String tag;  // 上报TAG
    public String detail; // 上报内容
    public int count; // 同样上报内容被重复上报了几次
    public int detailHashCode; // 表内容的hashCode
    public ReportRecord(Long id, String tag, String detail, int count,
            int detailHashCode) {
        this.id = id;
        this.tag = tag;
        this.detail = detail;
        this.count = count;
        this.detailHashCode = detailHashCode;
    }
    
    /**
     * Leaves id null; use the other constructor when the id is already known.
     */
    public ReportRecord(String tag, String detail, int count, int detailHashCode) {
      this.tag = tag;
      this.detail = detail;
      this.count = count;
      this.detailHashCode = detailHashCode;
    }

    public ReportRecord() {
    }
    @Override
    public int hashCode(){
        return (TextUtils.isEmpty(tag)? 1:tag.hashCode())*(TextUtils.isEmpty(detail)? 1:detail.hashCode());
    }

    @Override
    public boolean equals(Object obj){
        if(obj == null) return false;
        if(this == obj) return true;
        if((obj instanceof ReportRecord)){
            ReportRecord recordData = (ReportRecord)obj;
            // TextUtils.equals treats two nulls as equal, but null and "" differ here even though
            // both give the same hash factor 1, which stays consistent because unequal objects may
            // share a hash.
            return TextUtils.equals(recordData.tag,tag) && TextUtils.equals(recordData.detail,detail);
        }
        return false;
    }
    @Override
    public String toString() {
      StringBuilder sb = StringOptimizer.obtainStringBuilder().append("Reporting{" +
          "id=" + id +
          ", tag='" + tag + '\'' +
          ", detail='" + detail + '\'' +
          ", count=" + count +
          ", detailHashCode=" + detailHashCode +
          '}');
      StringOptimizer.recycleStringBuilder(sb);
      return sb.toString();
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTag() {
        return this.tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public String getDetail() {
        return this.detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
    public int getCount() {
        return this.count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public int getDetailHashCode() {
        return this.detailHashCode;
    }

    public void setDetailHashCode(int detailHashCode) {
        this.detailHashCode = detailHashCode;
    }
}

/*
 * Holds a comic's loaded sections in order and maps a flat list position to a section and a page
 * within it, and back again. Each SectionInfo's pageNum is the running total of contents up to and
 * including that section, so the last pageNum is the item count. Position lookups binary-search
 * these totals. When reverseFlag is set, positions are mirrored against the item count on the way
 * in and on the way out. Inserting or deleting a section's trailing item recomputes the totals
 * from that section onward, which keeps the search valid.
 */
package com.tencent.dorlevel.reader.ui.readingView

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.Logger2
import java.util.Collections
import java.util.Comparator

class ComicReadingData {

    var isShowDecoration: Boolean = false

    /**
     * Reset to 0 by clear, unlike isShowDecoration and readMode, which clear leaves as they are.
     */
    var shouldGoPosition = 0

    /**
     * 如果列表需要被反转就把这个置为true，通过这个值把用户真正需要的内容拿出来
     */
    var reverseFlag =false

    var readMode : Int = 0

    /**
     * Sections must stay in reading order with cumulative pageNum values; addSection does not set
     * pageNum, so the caller must supply the running total.
     */
    var mReadingContentData = ArrayList<SectionInfo>()

    fun addSection(section: SectionInfo){
        mReadingContentData.add(section)
    }

    fun getSectionSize() = mReadingContentData.size

    /**
     * 拥有的总item数
     */
    fun getItemSize() =
            if(mReadingContentData.isEmpty()) 0 else mReadingContentData.last().pageNum

    /**
     * 通过给出相对position拿到true_position，对getItemSize拿到的范围数据生效
     */
    fun getPageInfoByPosition(position : Int) : PageInfo? {
        var res : PageInfo? = null
        if(mReadingContentData.isEmpty()) return res
        var position = position
        //如果反转了，就把position转换成真的position
        if(reverseFlag) position = getItemSize() - position - 1
        val size = mReadingContentData.size
        // A position at or past the total has no item, so the error is logged with a stack trace
        // and null is returned.
        val last = position >= mReadingContentData.get(size-1).pageNum
        if(last){
            Logger2.e(TAG, "getPageInfoByPosition position error, position: " + position + " pageNum: "+mReadingContentData.get(size-1).pageNum)
            RuntimeException().printStackTrace()
        }else{
            res = PageInfo()
            // Searches for pageNum == position + 1, i.e. a section whose last item is this
            // position. With section sizes 3 and 2 (totals 3, 5), position 2 searches for 3 and
            // hits section 0.
            var pos = Collections.binarySearch(
                    mReadingContentData, SectionInfo(position + 1, "", ArrayList()),
                    Comparator<SectionInfo> { o1, o2 -> o1.pageNum.compareTo(o2.pageNum) })
            if (pos >= 0) {//刚好是最后一页，但是在[page,pageNum) 这种区间下，不在这个pos
                res.section = pos
                res.page = mReadingContentData[res.section].contents.size - 1
            } else if (pos < 0) {
                // On a miss, binarySearch returns -(insertion point) - 1. This step turns it into
                // the index of the first section whose total exceeds position + 1, which is the
                // section holding the position.
                pos ++
                res.section = -pos//目标位置要比这个位置晚一点
                if(res.section == 0){
                    res.page = position
                }else{
                    // Subtracts the preceding section's total: position 3 with totals 3, 5 gives
                    // section 1, page 3 + 1 - 3 - 1 = 0.
                    res.page = position+1 - mReadingContentData[res.section-1].pageNum - 1
                }
            }
        }
        return res
    }

    fun getItemByPageInfo(pageInfo: PageInfo?) : ReadingContent? {
        pageInfo ?: return null
        val sectionSize = mReadingContentData.size
        // Out-of-range indices, including PageInfo's -1 defaults, yield null rather than throwing.
        if (pageInfo.section < 0 || sectionSize <= pageInfo.section) return null
        val sectionInfo = mReadingContentData[pageInfo.section]
        val pageSize = sectionInfo.contents.size
        if (pageInfo.page < 0 || pageSize <= pageInfo.page) return null

        return mReadingContentData[pageInfo.section].contents[pageInfo.page]
    }


    fun getItemByPosition(position: Int) : ReadingContent? {
        return getItemByPageInfo(getPageInfoByPosition(position))
    }

    fun clear() {
        mReadingContentData.clear()
        //初始化的时候不反转
        reverseFlag = false
        shouldGoPosition = 0
    }

    /**
     * 找到对应的图子串并插入内容
     */
    fun insertBySectionAtLast(section: Int, content: ReadingContent): Boolean {
        if (section >= mReadingContentData.size || section < 0) {
            val sb = StringOptimizer.obtainStringBuilder()
                .append("insertAdDataBySectionAtLast section error, section: ").append(section)
                .append(" size: ").append(mReadingContentData.size)
            StringOptimizer.recycleStringBuilder(sb)
            Logger2.e(TAG, sb.toString())
            return false
        }

        // A type 1 item already at the end of the section means content was appended there before,
        // so a second insert is refused.
        if(isTypeInSectionAtLast(section, 1)){
            val sb = StringOptimizer.obtainStringBuilder()
                .append("insertAdDataBySectionAtLast: section=").append(section).append(", already insert")
            StringOptimizer.recycleStringBuilder(sb)
            Logger2.i(TAG, sb.toString())
            return false
        }
        //插进去
        mReadingContentData[section].contents.add(content)
        //修改pageNum
        mReadingContentData[0].pageNum = mReadingContentData[0].contents.size
        for (index in section until mReadingContentData.size) {
            if (index == 0) {
                continue
            }
            mReadingContentData[index].pageNum = mReadingContentData[index - 1].pageNum + mReadingContentData[index].contents.size
        }
        return true
    }

    /**
     * 删除最后一数据，并且进行数据的重新修改
     */
    fun deleteLastDataInSection(section : Int, type : Int): Boolean {
        // Also false when section is out of range, since isTypeInSectionAtLast bounds-checks and
        // logs.
        if(isTypeInSectionAtLast(section,type)){
            //删除
            val contents = mReadingContentData[section].contents
            contents.remove(contents.last())
            //修改pageNum
            mReadingContentData[0].pageNum = mReadingContentData[0].contents.size
            for (i in section until mReadingContentData.size) {
                if (i == 0) {
                    continue
                }
                mReadingContentData[i].pageNum = mReadingContentData[i - 1].pageNum + mReadingContentData[i].contents.size
            }
            return true
        }
        return false
    }
    /**
     * 根据需要到达的位置获得列表中正确的位置
     */
    fun getTargetPosition(targetSection : Int, targetPage : Int) : Int {
        var realPosition = targetPage;
        if(targetSection != 0){
            // Adds the items of all earlier sections. With totals 3, 5, section 1 page 1 gives 4,
            // or 5 - 4 - 1 = 0 when reversed.
            realPosition += mReadingContentData[targetSection-1].pageNum
        }
        return if(reverseFlag) getItemSize() - realPosition -1 else realPosition;
    }

    /**
     * 最后一个位置是否是该类型
     */
    fun isTypeInSectionAtLast(section : Int, type : Int) : Boolean {
        if (section >= mReadingContentData.size || section < 0) {
            val sb = StringOptimizer.obtainStringBuilder()
                .append("hasAdItemInserted section error, section: ").append(section)
                .append(" size: ").append(mReadingContentData.size)
            StringOptimizer.recycleStringBuilder(sb)
            Logger2.e(TAG, sb.toString())
            return false
        }

        val content = mReadingContentData[section].contents.lastOrNull()
        if (content != null) {
            return content.type == type
        }
        return false
    }

    /**
     * 得到指定某个分集的最后一张图片的位置
     */
    fun getSectionLastIndex(section : Int) : Int {
        val size = mReadingContentData.get(section).contents.size
        // Returns -1 for a section with no contents.
        return size - 1
    }

    /**
     * 根据section id查询，是否存在该分集
     */
    fun hasContainSection(sectionId: String): Boolean {
        for (i in mReadingContentData.indices) {
            if (mReadingContentData[i].sectionId == sectionId) {
                return true
            }
        }
        return false
    }

    /**
     * 根据section id查询, 存在返回index，不存在返回-1
     */
    fun getSectionIndex(sectionId: String): Int {
        var index = -1
        // Returns the first match if several sections share an id.
        for (i in mReadingContentData.indices) {
            if (mReadingContentData[i].sectionId == sectionId) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * 返回section id在给定列表中的分集
     */
    fun getSectionIds(sectionIds: List<String>): List<SectionInfo> {
        // Result follows section order, not the order of sectionIds.
        return mReadingContentData.filter {
            sectionIds.contains(it.sectionId)
        }
    }

    /**
     * Defaults of -1 mark an unresolved position, which getItemByPageInfo rejects.
     */
    class PageInfo(var section : Int = -1, var page : Int = -1)

    companion object {
        private const val TAG = "ComicReadingData"
    }
}

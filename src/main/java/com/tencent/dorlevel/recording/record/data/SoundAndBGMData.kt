/*
 * Serializable sound or background-music item tagged with a type and classification. Two items are
 * equal when their type, classifyType and item id match, and for type -5 the download URL must
 * match too.
 */
package com.tencent.dorlevel.recording.record.data

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem
import java.io.Serializable

class SoundAndBGMData(
    var type: Int,
    var classifyType: Int,
    var data: soundAndBGMItem
) : Serializable {
    fun isEquals(data: SoundAndBGMData?): Boolean {
        // A null argument, or a non-SoundAndBGMData object passed in through equals, is never
        // equal.
        data ?: return false
        if (data.type != this.type || data.classifyType != this.classifyType) return false
        if (data.data.id != this.data.id) return false
        // items of type -5 are also compared by their download url
        if (this.type == -5){
            return this.data.downloadUr == data.data.downloadUr
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        return this.isEquals((other as? SoundAndBGMData))
    }

    /**
     * Equal objects always share data.id, so hashing on the id alone stays consistent with equals;
     * items that differ only in type or URL share a bucket but still compare unequal.
     */
    override fun hashCode(): Int {
        return data.id.toInt()
    }

    override fun toString(): String {
        val sb = StringOptimizer.obtainStringBuilder().append(type).append('_').append(classifyType)
            .append('_').append(data.id)
        StringOptimizer.recycleStringBuilder(sb)
        return sb.toString()
    }

    companion object {
    }
}

/*
 * Builds three ordered lookup tables that map emoji text codes to image asset paths, filled once
 * by the object's init block the first time the object is accessed. getEmojiMap hands a whole
 * table to a caller chosen by a numeric type. getEmojiImagePath resolves one exact code to its
 * path by checking the tables in a fixed order. containsEmojiSequence tests whether free text
 * holds any bracketed code. The maps returned are the live instances, so every caller shares them
 * and any change a caller makes is seen by all later lookups.
 */
package com.tencent.dorlevel.emoji

object EmojiDataMap {

    /**
     * Keys are "[/name]" codes; values are paths under qqmoji/ numbered from 0.png. LinkedHashMap
     * keeps the order the init block inserts them, so iterating over the map follows that order.
     */
    private val qqmoji = LinkedHashMap<String, String>() // key:desc value:path
    /**
     * Keys are the face text itself, spaces and all; values are paths under kaomoji/ numbered from
     * 1.png.
     */
    private val kaomoji = LinkedHashMap<String, String>() // key:desc value:path
    /**
     * Keys are "[P/name]" codes; values are paths under boodomoji/ numbered from 1.png.
     */
    private val boodomoji = LinkedHashMap<String, String>()

    /**
     * Type 0 gives kaomoji and 1 gives boodomoji, while every other value, negatives included,
     * falls to qqmoji. The map itself is returned rather than a copy, so writes through it change
     * the shared table.
     */
    fun getEmojiMap(type: Int): LinkedHashMap<String, String> {
        return when (type) {
            0 -> kaomoji
            1 -> boodomoji
            else -> qqmoji
        }
    }

    /**
     * The tables are checked in the order kaomoji, qqmoji, boodomoji, and the first one holding
     * desc supplies the path. The match must be exact, so "[/呲牙]" gives qqmoji/0.png while
     * "[P/呲牙]" gives boodomoji/11.png. If no table has the key, the result is null. Text that only
     * contains a code somewhere inside it does not match.
     */
    fun getEmojiImagePath(desc: String): String? {
        return when {
            kaomoji.containsKey(desc) -> kaomoji[desc]
            qqmoji.containsKey(desc) -> qqmoji[desc]
            boodomoji.containsKey(desc) -> boodomoji[desc]
            else -> null
        }
    }

    /**
     * Each qqmoji and boodomoji key is tested as a substring of content, and the first hit returns
     * true. For example, "hi [/微笑]!" returns true. kaomoji faces are not searched, so text holding
     * only a face returns false. Empty content returns false, because every key is longer than the
     * empty string. The cost grows with the number of keys times the length of content.
     */
    fun containsEmojiSequence(content: String): Boolean {
        return (qqmoji.keys.any { content.contains(it) } || boodomoji.keys.any { content.contains(it) })
    }

    /**
     * The block runs once, before the first method call on the object finishes, so all three
     * tables are full whenever any lookup runs.
     */
    init {
        // QQ默认表情
        qqmoji["[/呲牙]"] = "qqmoji/0.png"
        qqmoji["[/眨眼睛]"] = "qqmoji/1.png"
        qqmoji["[/流汗]"] = "qqmoji/2.png"
        qqmoji["[/偷笑]"] = "qqmoji/3.png"
        qqmoji["[/再见]"] = "qqmoji/4.png"
        qqmoji["[/敲打]"] = "qqmoji/5.png"
        qqmoji["[/擦汗]"] = "qqmoji/6.png"
        qqmoji["[/流泪]"] = "qqmoji/7.png"
        qqmoji["[/大哭]"] = "qqmoji/8.png"
        qqmoji["[/嘘]"] = "qqmoji/9.png"
        qqmoji["[/酷]"] = "qqmoji/10.png"
        qqmoji["[/抓狂]"] = "qqmoji/11.png"
        qqmoji["[/委屈]"] = "qqmoji/12.png"
        qqmoji["[/可爱]"] = "qqmoji/13.png"
        qqmoji["[/色]"] = "qqmoji/14.png"
        qqmoji["[/害羞]"] = "qqmoji/15.png"
        qqmoji["[/得意]"] = "qqmoji/16.png"
        qqmoji["[/吐]"] = "qqmoji/17.png"
        qqmoji["[/微笑]"] = "qqmoji/18.png"
        qqmoji["[/发怒]"] = "qqmoji/19.png"
        qqmoji["[/尴尬]"] = "qqmoji/20.png"
        qqmoji["[/惊恐]"] = "qqmoji/21.png"
        qqmoji["[/冷汗]"] = "qqmoji/22.png"
        qqmoji["[/白眼]"] = "qqmoji/23.png"
        qqmoji["[/傲慢]"] = "qqmoji/24.png"
        qqmoji["[/惊讶]"] = "qqmoji/25.png"
        qqmoji["[/疑问]"] = "qqmoji/26.png"
        qqmoji["[/睡]"] = "qqmoji/27.png"
        qqmoji["[/亲亲]"] = "qqmoji/28.png"
        qqmoji["[/憨笑]"] = "qqmoji/29.png"
        qqmoji["[/撇嘴]"] = "qqmoji/30.png"
        qqmoji["[/阴险]"] = "qqmoji/31.png"
        qqmoji["[/奋斗]"] = "qqmoji/32.png"
        qqmoji["[/发呆]"] = "qqmoji/33.png"
        qqmoji["[/右哼哼]"] = "qqmoji/34.png"
        qqmoji["[/坏笑]"] = "qqmoji/35.png"
        qqmoji["[/鄙视]"] = "qqmoji/36.png"
        qqmoji["[/晕]"] = "qqmoji/37.png"
        qqmoji["[/可怜]"] = "qqmoji/38.png"
        qqmoji["[/饥饿]"] = "qqmoji/39.png"
        qqmoji["[/困]"] = "qqmoji/40.png"
        qqmoji["[/咒骂]"] = "qqmoji/41.png"
        qqmoji["[/抠鼻]"] = "qqmoji/42.png"
        qqmoji["[/鼓掌]"] = "qqmoji/43.png"
        qqmoji["[/糗大了]"] = "qqmoji/44.png"
        qqmoji["[/左哼哼]"] = "qqmoji/45.png"
        qqmoji["[/哈欠]"] = "qqmoji/46.png"
        qqmoji["[/快哭了]"] = "qqmoji/47.png"
        qqmoji["[/吓]"] = "qqmoji/48.png"
        qqmoji["[/大兵]"] = "qqmoji/49.png"
        qqmoji["[/闭嘴]"] = "qqmoji/50.png"
        qqmoji["[/难过]"] = "qqmoji/51.png"
        qqmoji["[/衰]"] = "qqmoji/52.png"
        qqmoji["[/泪奔]"] = "qqmoji/53.png"
        qqmoji["[/喷血]"] = "qqmoji/54.png"
        qqmoji["[/我最美]"] = "qqmoji/55.png"
        qqmoji["[/小纠结]"] = "qqmoji/56.png"
        qqmoji["[/骚扰]"] = "qqmoji/57.png"
        qqmoji["[/酷噻]"] = "qqmoji/58.png"
        qqmoji["[/无奈]"] = "qqmoji/59.png"
        qqmoji["[/卖萌]"] = "qqmoji/60.png"
        qqmoji["[/赌气]"] = "qqmoji/61.png"
        qqmoji["[/奸笑]"] = "qqmoji/62.png"
        qqmoji["[/笑哭]"] = "qqmoji/63.png"

        // 颜文字
        kaomoji["(๑•\u0300ㅂ•\u0301)و✧"] = "kaomoji/1.png"
        kaomoji["♡˙︶˙♡♪"] = "kaomoji/2.png"
        kaomoji["ԅ(¯﹃¯ԅ )"] = "kaomoji/3.png"
        kaomoji["ヽ(✿ﾟ▽ﾟ)ノ"] = "kaomoji/4.png"
        kaomoji["o(〃'▽'〃)o"] = "kaomoji/5.png"
        kaomoji["w(ﾟДﾟ)w"] = "kaomoji/6.png"
        kaomoji["(￣_,￣ )"] = "kaomoji/7.png"
        kaomoji["(ノへ￣、)"] = "kaomoji/8.png"
        kaomoji["Σ( ° △ °|||)︴"] = "kaomoji/9.png"
        kaomoji["(*￣ro￣)"] = "kaomoji/10.png"
        kaomoji["o(╥﹏╥)o"] = "kaomoji/11.png"
        kaomoji["(｡☉౪⊙｡)"] = "kaomoji/12.png"
        kaomoji["ʅ( ´◔౪◔ )ʃ"] = "kaomoji/13.png"
        kaomoji["<(￣︶￣)>"] = "kaomoji/14.png"
        kaomoji["(╭￣3￣)╭♡"] = "kaomoji/15.png"
        kaomoji["✧(≖ ◡ ≖✿)"] = "kaomoji/16.png"
        kaomoji["(✿ ◡ ‿ ◡)"] = "kaomoji/17.png"
        kaomoji["(o゜▽゜)o☆"] = "kaomoji/18.png"
        kaomoji["<(▰˘◡˘▰)>"] = "kaomoji/19.png"
        kaomoji["｡ ◕ ‿ ◕ ｡"] = "kaomoji/20.png"
        kaomoji["┗( T﹏T )┛"] = "kaomoji/21.png"
        kaomoji["(☆ ﾟ ∀ ﾟ)"] = "kaomoji/22.png"
        kaomoji["( ｡◕ˇ∀ˇ◕ ）"] = "kaomoji/23.png"
        kaomoji[",, Ծ ‸ Ծ ,,"] = "kaomoji/24.png"
        // The key ends with a trailing space, which is part of the exact match that
        // getEmojiImagePath needs.
        kaomoji["╯‵□′)╯~┴┴ "] = "kaomoji/25.png"
        kaomoji["(￣ε(#￣)"] = "kaomoji/26.png"
        // The escaped \" is a literal double quote inside the face text.
        kaomoji["( ﹁\"﹁ )"] = "kaomoji/27.png"
        kaomoji["( ☆ ▽ ☆ ) y"] = "kaomoji/28.png"
        kaomoji["╮( ╯▽╰ )╭"] = "kaomoji/29.png"
        kaomoji["( ● ′ω` ● )"] = "kaomoji/30.png"
        kaomoji["( ー`´ー )"] = "kaomoji/31.png"
        kaomoji["〒 ▽ 〒"] = "kaomoji/32.png"
        kaomoji["o(TヘTo)"] = "kaomoji/33.png"
        kaomoji["o(*≧▽≦)ツ"] = "kaomoji/34.png"
        kaomoji["( ￣▽￣\" )"] = "kaomoji/35.png"
        kaomoji["o(⊙﹏⊙)o"] = "kaomoji/36.png"
        kaomoji["╮( ╯3╰ )╭"] = "kaomoji/37.png"
        kaomoji["( ง •\u0300 _ •\u0301 ) ง"] = "kaomoji/38.png"
        kaomoji["( ,,• ₃ •,, )"] = "kaomoji/39.png"
        kaomoji["( °ー°〃)"] = "kaomoji/40.png"


        // These keys use the "[P/" prefix, so they never collide with the "[/" qqmoji codes even
        // where the names are the same, such as 亲亲 or 坏笑.
        boodomoji["[P/吐舌头]"] = "boodomoji/1.png"
        boodomoji["[P/亲亲]"] = "boodomoji/2.png"
        boodomoji["[P/哎呀]"] = "boodomoji/3.png"
        boodomoji["[P/无语]"] = "boodomoji/4.png"
        boodomoji["[P/不开心]"] = "boodomoji/5.png"
        boodomoji["[P/开心]"] = "boodomoji/6.png"
        boodomoji["[P/惊讶]"] = "boodomoji/7.png"
        boodomoji["[P/坏笑]"] = "boodomoji/8.png"
        boodomoji["[P/白眼]"] = "boodomoji/9.png"
        boodomoji["[P/委屈]"] = "boodomoji/10.png"
        boodomoji["[P/呲牙]"] = "boodomoji/11.png"
        boodomoji["[P/擦汗]"] = "boodomoji/12.png"
        // The latin names here and at 175 and 182 are matched case-sensitively like every other
        // key.
        boodomoji["[P/wink]"] = "boodomoji/13.png"
        boodomoji["[P/暴怒]"] = "boodomoji/14.png"
        boodomoji["[P/挖鼻孔]"] = "boodomoji/15.png"
        boodomoji["[P/卖萌]"] = "boodomoji/16.png"
        boodomoji["[P/偷笑]"] = "boodomoji/17.png"
        boodomoji["[P/睡着]"] = "boodomoji/18.png"
        boodomoji["[P/头晕]"] = "boodomoji/19.png"
        boodomoji["[P/震惊]"] = "boodomoji/20.png"
        boodomoji["[P/吐了]"] = "boodomoji/21.png"
        boodomoji["[P/emmm]"] = "boodomoji/22.png"
        boodomoji["[P/喷鼻血]"] = "boodomoji/23.png"
        boodomoji["[P/感动]"] = "boodomoji/24.png"
        boodomoji["[P/非酋]"] = "boodomoji/25.png"
        boodomoji["[P/失眠]"] = "boodomoji/26.png"
        boodomoji["[P/嘿嘿]"] = "boodomoji/27.png"
        boodomoji["[P/哭]"] = "boodomoji/28.png"
        boodomoji["[P/doge]"] = "boodomoji/29.png"
        boodomoji["[P/口罩]"] = "boodomoji/30.png"
        boodomoji["[P/再说一次]"] = "boodomoji/31.png"
        boodomoji["[P/捂脸]"] = "boodomoji/32.png"
        boodomoji["[P/打我呀]"] = "boodomoji/33.png"
        boodomoji["[P/蜜汁微笑]"] = "boodomoji/34.png"
        boodomoji["[P/香菜]"] = "boodomoji/35.png"
        boodomoji["[P/馆长]"] = "boodomoji/36.png"
        boodomoji["[P/可赛睡着]"] = "boodomoji/37.png"
        boodomoji["[P/可赛叉叉眼]"] = "boodomoji/38.png"
        boodomoji["[P/赛音捂嘴笑]"] = "boodomoji/39.png"
        // This is the last entry, so boodomoji holds 40 codes and iteration over it ends here.
        boodomoji["[P/赛音纳尼]"] = "boodomoji/40.png"
    }
}

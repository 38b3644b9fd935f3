package com.tencent.dorlevel.danmaku.model

/**
 * The content a danmaku manager shows danmaku on, hung on each of its danmaku (tag 4) so the
 * report popup can tell who may delete one: its kind (3: a user's post, whose author may delete
 * the danmaku on it), the id of its author, and the top margin of its video in the post.
 */
class DanmakuItem2 {
    var type = 0
    var authorId = ""
    var topMargin = 0
}

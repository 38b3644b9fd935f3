package com.tencent.dorlevel.publisher

/**
 * How the publisher was opened; passed by ordinal in the "key_post_type" extra. COMMON: a new
 * post; DRAFT: from a saved draft; REEDIT: a queued post edited again; REEDIT_REMOTE: a published
 * post edited again; HOT_TOPIC: a new post for a topic.
 */
enum class PostType {
    COMMON,
    DRAFT,
    REEDIT,
    REEDIT_REMOTE,
    HOT_TOPIC
}

package com.tencent.dorlevel.share

/**
 * A share's four fields, in the order title, description, image (cover url), link.
 */
class ShareContent(title: String, desc: String, image: String, url: String) : ShareData(title, desc, image, url)

/*
 * Turns a splash link string into navigation. Plain http(s) links open in the hybrid web page
 * through HybridHelper. Links under the app's own scheme prefix are matched, by the path after
 * that prefix, against an ordered list of page keys, and each match builds a Router request with
 * its extras and opens it. Parameters are read by splitting the remainder on '?', '&', '=' and '#'
 * by hand; only the search keyword is read with a URI parser. Unmatched links are only written to
 * the debug log, and the companion object keeps no state, so calls need no set order.
 */
package com.tencent.dorlevel.splash

import android.content.Context
import android.net.Uri
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.router.RouteTable
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.open
import com.tencent.dorlevel.router.put
import com.tencent.dorlevel.search.SearchActivity
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toIntOrDefault
import java.net.URLDecoder

class SplashJumpUtil {

    companion object {
        /**
         * Log tag shared by every "can not identify" and trace message below.
         */
        const val TAG = "SplashJumpUtil"

        // Opens the page a splash link points to: http links open in the hybrid page, app links go through the router
        fun toActivePage(context: Context, url: String?) {
            // A null url falls through the safe call, so nothing opens and nothing is logged.
            url?.run {
                // The prefix test matches both "http" and "https", and such links skip all scheme
                // parsing.
                if (!startsWith("http")) {
                    if (startsWith("boodo://dorlevel.tencent.com/")) {
                        // Everything after the scheme prefix is what the when branches test, top
                        // to bottom; the first branch whose condition holds wins.
                        val result = substring("boodo://dorlevel.tencent.com/".length)
                        when {
                            result.startsWith("hybird") -> {
                                // The literal key and every '?' are removed so that only
                                // "name=value" text remains, e.g. "hybird?url=https%3A%2F%2Fa.b"
                                // becomes "url=https%3A%2F%2Fa.b".
                                val param = result.replace("hybird", "").replace("?", "")
                                if (param.contains("=")) {
                                    val spr = param.split("=")
                                    if (spr.size >= 2) {
                                        val formatUrl = URLDecoder.decode(spr[1], "UTF-8")
                                        if (formatUrl.startsWith("http")) {
                                            HybridHelper.openHybridActivity(context, formatUrl)
                                        } else {
                                            LogUtil.d(TAG, "can not identify the url : $url")
                                        }
                                    }
                                }
                            }
                            // The whole original url, not the stripped remainder, is handed to the
                            // router for this key.
                            result.startsWith(RouteTable.ROUTE_HYBRID) -> Router.build(url).open(context)
                            // These "index#..." keys pick a bottom tab of the index page, and only
                            // the follow tab sets the scroll-to-top flag to true.
                            result.startsWith("index#feeds") -> {
                                Router.build(Router.getAbsoluteUrl("index"))
                                    .put("tab_name", "feed")
                                    .put("key_of_scroll_to_follow_top", false)
                                    .open(context)
                            }
                            result.startsWith("index#follows") -> {
                                Router.build(Router.getAbsoluteUrl("index"))
                                    .put("tab_name", "follow")
                                    .put("key_of_scroll_to_follow_top", true)
                                    .open(context)
                            }
                            result.startsWith("index#category") -> {
                                Router.build(Router.getAbsoluteUrl("index"))
                                    .put("tab_name", "zone")
                                    .put("key_of_scroll_to_follow_top", false)
                                    .open(context)
                            }
                            result.startsWith("index#profile") -> {
                                Router.build(Router.getAbsoluteUrl("index"))
                                    .put("tab_name", "profile")
                                    .put("key_of_scroll_to_follow_top", false)
                                    .open(context)
                            }
                            result.startsWith("Setting") -> {
                                Router.build(Router.getAbsoluteUrl("Setting"))
                                    .open(context)
                            }
                            result.startsWith("Footprint") -> {
                                Router.build(Router.getAbsoluteUrl("Footprint"))
                                    .open(context)
                            }
                            // Favorite reuses the Footprint route and selects segment 0 through
                            // the extra.
                            result.startsWith("Favorite") -> {
                                Router.build(Router.getAbsoluteUrl("Footprint"))
                                    .put("segment", 0)
                                    .open(context)
                            }
                            result.startsWith("publisher") -> {
                                Router.build(Router.getAbsoluteUrl("publisher"))
                                    .open(context)
                            }
                            result.startsWith("search") -> {
                                // The key and '?' are removed, so "search?tab=2" leaves "tab=2"
                                // and gives a tab of 2; without '=' the tab stays 0.
                                val index = result.replace("search", "").replace("?", "")
                                var currentItem = 0
                                if (index.contains("=")) {
                                    // Only the text between the first and second '=' is parsed,
                                    // and toIntOrDefault decides the value when that text is not a
                                    // plain number.
                                    currentItem = index.split("=")[1].toIntOrDefault()
                                }
                                Router.build(Router.getAbsoluteUrl("search"))
                                    .put("tab", currentItem)
                                    // the word to search for, as a feed tag's link hands it
                                    .put(SearchActivity.EXTRA_SEARCH_KEY, Uri.parse(url).getQueryParameter(SearchActivity.EXTRA_SEARCH_KEY).orEmpty())
                                    .open(context)
                                LogUtil.d(TAG, "to search : current_item = $currentItem")
                            }
                            result.startsWith("reader") -> {
                                // Any id missing from the link is passed on as an empty string.
                                var cId = ""
                                var sectionId = ""
                                var pageId = ""
                                val params = result.replace("reader", "").replace("?", "")
                                // With neither '&' nor '=' after the key, as in plain "reader",
                                // nothing opens and nothing is logged.
                                if (params.contains("&") || params.contains("=")) {
                                    // Each "key=value" pair is matched by exact key, and unknown
                                    // keys are ignored. For example "reader?cid=7&pageId=3" gives
                                    // cid "7", sectionId "" and pageId "3".
                                    for (p in params.split("&")) {
                                        if (p.contains("=")) {
                                            val key = p.split("=")[0]
                                            val value = p.split("=")[1]
                                            when (key) {
                                                "cid" -> cId = value
                                                "sectionId" -> sectionId = value
                                                "pageId" -> pageId = value
                                            }
                                        }
                                    }
                                    Router.build(Router.getAbsoluteUrl("reader"))
                                        .put("id", cId)
                                        .put("sectionId", sectionId)
                                        .put("pageId", pageId)
                                        .open(context)
                                    LogUtil.d(TAG, "to reader : cid = $cId  , sectionId = $sectionId  , pageId = $pageId")
                                }
                            }
                            result.startsWith("MessageCenter") -> {
                                var currentItem = 0
                                // These defaults hold whenever the link has no '&', so a link with
                                // one parameter, such as "MessageCenter?tabName=chat", still opens
                                // the interactive page.
                                var tabName = "interactive"
                                var subTabName = "like"
                                val messageParams = result.replace("MessageCenter", "").replace("?", "")
                                // Parameters are only read when at least one '&' is present.
                                if (messageParams.contains("&")) {
                                    for (p in messageParams.split("&")) {
                                        if (p.contains("=")) {
                                            val params = p.split("=")
                                            // Each pair updates only the variable its key names;
                                            // every other variable keeps its current value.
                                            currentItem = if (params[0] == "currentItem") { params[1].toIntOrDefault() } else { currentItem}
                                            tabName = if (params[0] == "tabName") { params[1] } else { tabName}
                                            subTabName = if (params[0] == "subTabName") { params[1] } else { subTabName}
                                        }
                                    }
                                }
                                // The tab name alone chooses the route: "interactive" goes to the
                                // "interact" route, and any other name opens nothing.
                                when(tabName) {
                                    "chat" -> Router.build(Router.getAbsoluteUrl("chat"))
                                        .open(context)
                                    "telecommunications" -> Router.build(Router.getAbsoluteUrl("telecommunications"))
                                        .open(context)
                                    "interactive" -> Router.build(Router.getAbsoluteUrl("interact"))
                                        .open(context)
                                }
                            }
                            // This branch serves links that carry a query before the fragment,
                            // such as "index?url=https%3A%2F%2Fa.b#feeds". Bare "index#feeds"
                            // links were already taken by the earlier branches.
                            result.startsWith("index?") && result.contains("#") -> {
                                // For the example above, removing "index?" and splitting on '#'
                                // gives ["url=https%3A%2F%2Fa.b", "feeds"].
                                val params = result.replace("index?", "").split("#")
                                if (params.size >= 2) {
                                    // The fragment picks the index tab with the same extras as the
                                    // "index#..." branches; an unknown fragment opens no tab.
                                    when (params[1]) {
                                        "feeds" -> {
                                            Router.build(Router.getAbsoluteUrl("index"))
                                                .put("tab_name", "feed")
                                                .put("key_of_scroll_to_follow_top", false)
                                                .open(context)
                                        }
                                        "follows" -> {
                                            Router.build(Router.getAbsoluteUrl("index"))
                                                .put("tab_name", "follow")
                                                .put("key_of_scroll_to_follow_top", true)
                                                .open(context)
                                        }
                                        "category" -> {
                                            Router.build(Router.getAbsoluteUrl("index"))
                                                .put("tab_name", "zone")
                                                .put("key_of_scroll_to_follow_top", false)
                                                .open(context)
                                        }
                                        "profile" -> {
                                            Router.build(Router.getAbsoluteUrl("index"))
                                                .put("tab_name", "profile")
                                                .put("key_of_scroll_to_follow_top", false)
                                                .open(context)
                                        }
                                    }
                                    // This runs after the tab step, so a link with both a known
                                    // fragment and a decodable http value opens the index tab and
                                    // then the hybrid page.
                                    if (params[0].contains("=")) {
                                        val spr = params[0].split("=")
                                        val formatUrl = URLDecoder.decode(spr[1], "UTF-8")
                                        if (formatUrl.startsWith("http")) {
                                            HybridHelper.openHybridActivity(context, formatUrl)
                                        } else {
                                            LogUtil.d(TAG, "can not identify the url : ${params[0]}")
                                        }
                                    }
                                }
                            }
                            else -> {
                                // The scheme prefix is present but no branch matched, so the link
                                // is only logged.
                                LogUtil.d(TAG, "can not identify the url : $url")
                            }
                        }
                    } else {
                        // The link is neither http(s) nor under the app's scheme prefix, so it is
                        // only logged.
                        LogUtil.d(TAG, "can not identify the url : $url")
                    }
                } else {
                    // The untouched url is opened as-is in the hybrid page.
                    HybridHelper.openHybridActivity(context, url)
                }
            }
        }
    }
}

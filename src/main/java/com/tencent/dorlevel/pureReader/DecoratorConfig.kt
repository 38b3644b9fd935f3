/*
 * Fixes which decorator classes the pure reader runs with and turns them into a
 * ReaderDecoratoredAct.Builder. The list is a private array of Class objects, not instances.
 * getPureReaderDecorators builds a fresh builder on each call and adds every class in array order.
 * Any behaviour of the builder that depends on order therefore follows the array, with the two
 * loaders first.
 */
package com.tencent.dorlevel.pureReader

import com.tencent.dorlevel.pureReader.buleprint.ReaderDecoratoredAct
import com.tencent.dorlevel.pureReader.decorator.BaseReaderDecorator
import com.tencent.dorlevel.pureReader.decorator.BizReportDecorator
import com.tencent.dorlevel.pureReader.decorator.BottomBarDecorator
import com.tencent.dorlevel.pureReader.decorator.CollectDecorator
import com.tencent.dorlevel.pureReader.decorator.ComicDataLoaderDecorator
import com.tencent.dorlevel.pureReader.decorator.ComicViewDecorator
import com.tencent.dorlevel.pureReader.decorator.DialogDecorator
import com.tencent.dorlevel.pureReader.decorator.LoadingViewDecorator
import com.tencent.dorlevel.pureReader.decorator.SectionInfoDecorator
import com.tencent.dorlevel.pureReader.decorator.SectionInfoLoaderDecorator
import com.tencent.dorlevel.pureReader.decorator.ToastDecorator
import com.tencent.dorlevel.pureReader.decorator.ToolBarDecorator
import com.tencent.dorlevel.pureReader.decorator.TopBarDecorator
import com.tencent.dorlevel.pureReader.decorator.TopTipDecorator
import com.tencent.dorlevel.pureReader.decorator.WebViewDecorator

/**
 * 纯阅读器启用的装饰器配置
 */
object DecoratorConfig {
    /**
     * Holds fourteen classes; adding or reordering an entry changes what PureReaderActivity binds
     * in onCreate.
     */
    private val pureReaderDecorators: Array<Class<out BaseReaderDecorator>> = arrayOf(
        // 所有需要额外扩展的装饰器都应该添加进来
        // (BooCoinDecorator, ResultCodeDecorator, TaskEventListener and TaskStateListener were listed here
        // too; no trace of them is left in the tree, so they are left out.)
        SectionInfoLoaderDecorator::class.java,
        ComicDataLoaderDecorator::class.java,
        SectionInfoDecorator::class.java,
        LoadingViewDecorator::class.java,
        ComicViewDecorator::class.java,
        WebViewDecorator::class.java,
        ToolBarDecorator::class.java,
        TopBarDecorator::class.java,
        TopTipDecorator::class.java,
        BottomBarDecorator::class.java,
        BizReportDecorator::class.java,
        DialogDecorator::class.java,
        CollectDecorator::class.java,
        ToastDecorator::class.java
    )
    /**
     * Each call returns a new builder, so builders handed out earlier are not shared or altered.
     */
    fun getPureReaderDecorators(): ReaderDecoratoredAct.Builder {
        return ReaderDecoratoredAct.Builder().apply {
            pureReaderDecorators.forEach {
                addDecorator(it)
            }
        }
    }
}

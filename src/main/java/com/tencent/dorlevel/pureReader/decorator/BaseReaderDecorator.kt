/*
 * Narrows the decorated object to a PureReaderActivity and exposes that activity's view model to
 * subclasses.
 */
package com.tencent.dorlevel.pureReader.decorator

import com.tencent.dorlevel.pureReader.PureReaderActivity
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator

open class BaseReaderDecorator : ReaderDecorator() {

    /**
     * Unchecked cast: reading this fails unless the decorated object is a PureReaderActivity.
     */
    protected val readerActivity: PureReaderActivity
        get() = super.getDecorated() as PureReaderActivity

    override fun getDecorated() = readerActivity

    val viewModel
        get() = readerActivity.viewModel
}

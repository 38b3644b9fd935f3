/*
 * Declares no members; implementers are recognized only by this marker type.
 */
package com.tencent.dorlevel.navigation.framework.protocol

interface IEpochTitleBg

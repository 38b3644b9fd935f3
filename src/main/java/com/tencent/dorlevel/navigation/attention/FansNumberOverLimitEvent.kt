/*
 * Marker event type carrying no data.
 */
package com.tencent.dorlevel.navigation.attention

class FansNumberOverLimitEvent

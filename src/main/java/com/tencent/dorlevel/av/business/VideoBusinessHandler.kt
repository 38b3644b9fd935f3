/*
 * Marker interface with no members, which business handlers implement.
 */
package com.tencent.dorlevel.av.business

interface VideoBusinessHandler {

}

/*
 * Empty listener interface that declares no callbacks.
 */
package com.tencent.dorlevel.av.business

interface VideoBusinessListener {

}

/*
 * Declares an empty interface; implementing it adds no members or methods.
 */
package com.didichuxing.doraemonkit.widget.bravh.module

interface UpFetchModule

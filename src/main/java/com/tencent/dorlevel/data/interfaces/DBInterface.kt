/*
 * Generic contract for inserting, deleting and updating entities of type T; every method's async
 * flag defaults to true.
 */
package com.tencent.dorlevel.data.interfaces

interface DBInterface<T> {

    fun insert(entity: T, async: Boolean = true)

    fun delete(entity: T, async: Boolean = true)

    fun update(entity: T, async: Boolean = true)

    fun deleteAll(async: Boolean = true)

}

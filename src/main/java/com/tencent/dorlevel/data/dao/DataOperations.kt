package com.tencent.dorlevel.data.dao

/**
 * Contravariant (in T): an operations object for a supertype also serves a subtype. Every method
 * runs on another thread unless async is false.
 */
interface DataOperations<in T> {

    /**
     * delete entity
     *
     * @param async true: run in other thread. false: run in current thread
     */
    fun delete(entity: T, async: Boolean = true)

    /**
     * clear data
     *
     * @param async true: run in other thread. false: run in current thread
     */
    fun deleteAll(async: Boolean = true)

    /**
     * insert entity
     *
     * @param async true: run in other thread. false: run in current thread
     */
    fun insert(entity: T, async: Boolean = true)

    /**
     * update entity
     *
     * @param async true: run in other thread. false: run in current thread
     */
    fun update(entity: T, async: Boolean = true)
}

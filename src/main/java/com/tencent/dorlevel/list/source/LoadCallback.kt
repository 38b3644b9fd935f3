/*
 * Empty generic interface over a parameter type P and a result type T.
 */
package com.tencent.dorlevel.list.source

interface LoadCallback<P, T>

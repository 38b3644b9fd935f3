/*
 * Declares no members; HomeModuleManager collects implementing modules into their own list.
 */
package com.tencent.dorlevel.navigation.framework

interface IAppBarExpandable {

}

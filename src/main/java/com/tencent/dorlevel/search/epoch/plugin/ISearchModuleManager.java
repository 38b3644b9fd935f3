/*
 * Adds no members to ISearchPlugin; it only gives that contract a separate type.
 */
package com.tencent.dorlevel.search.epoch.plugin;


public interface ISearchModuleManager extends ISearchPlugin {
}

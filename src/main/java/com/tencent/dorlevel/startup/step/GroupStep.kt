/*
 * Startup step that calls execute, in array order, on whatever ViewIds.get returns for each name
 * in groupNames.
 */
package com.tencent.dorlevel.startup.step

/**
 * groupName 管理
 * 处理 [groupNames] 分组的业务
 */
class GroupStep : Step {

    var groupNames : Array<String>

    constructor(stepName : String, groupNames: Array<String>) : super(stepName) {
        this.groupNames = groupNames
    }

    override fun doStep(): Boolean {
        groupNames.forEach {
            ViewIds.get(it).execute()
        }
        // Returns true even when groupNames is empty.
        return true
    }
}

/*
 * Builds the on-disk layout for Hippy bundles under the app's internal files directory, creating
 * missing folders on demand: a "hippy" root holding "bundle/<module>/<version>" folders for
 * unpacked code and a "zip" folder for downloaded archives. Each level is created with a single
 * mkdir after its parent exists. The public lookups run under the class lock, so concurrent
 * callers do not race on check-then-create.
 */
package com.tencent.dorlevel.hippy.update

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import java.io.File

object HippyFileUtil {
    fun getModuleFile(module: String, version: Int): File {
        // The lock covers every exists/mkdir pair below, including the shared root created by
        // getHippyFile.
        synchronized(HippyFileUtil::class.java) {
            val hippyDir = getHippyFile()
            val bundleDir = File(hippyDir, "bundle")
            if (!bundleDir.exists()) {
                bundleDir.mkdir()
            }

            val moduleDir = File(bundleDir, module)
            if (!moduleDir.exists()) {
                moduleDir.mkdir()
            }

            // The version number becomes the folder name, so version 3 maps to
            // "bundle/<module>/3".
            val versionBuilder = StringOptimizer.obtainStringBuilder().append(version).append("")
            StringOptimizer.recycleStringBuilder(versionBuilder)
            val versionDir = File(moduleDir, versionBuilder.toString())
            if (!versionDir.exists()) {
                versionDir.mkdir()
            }
            return versionDir
        }
    }

    fun getZipFile(module: String, version: Int): File {
        synchronized(HippyFileUtil::class.java) {
            val hippyDir = getHippyFile()
            val bundleDir = File(hippyDir, "zip")
            if (!bundleDir.exists()) {
                bundleDir.mkdir()
            }
            // The file name is the module followed directly by the version, e.g. module "home"
            // with version 12 gives "home12.zip".
            val nameBuilder = StringOptimizer.obtainStringBuilder().append(module).append(version).append(".zip")
            StringOptimizer.recycleStringBuilder(nameBuilder)
            // Only the path is returned; the archive itself is not created here.
            return File(bundleDir, nameBuilder.toString())
        }
    }

    fun getModuleIndex(module: String, version: Int): File {
        // This also creates the version folder as a side effect.
        val moduleDir = getModuleFile(module, version)
        return File(moduleDir, "index.android.jsbundle")
    }


    private fun getHippyFile(): File {
        // The application object must already be set on BaseApplicationLike before any lookup
        // runs.
        val context = BaseApplicationLike.gApplicationLike.application
        val hippyDir = File(context.filesDir, "hippy")
        if (!hippyDir.exists()) {
            hippyDir.mkdir()
        }
        return hippyDir
    }


}

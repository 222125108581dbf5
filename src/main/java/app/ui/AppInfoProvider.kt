/*
 * Supplies app identity for AppInfoSource: project id and client from AppConfig2, and the name
 * from the app_name string resource.
 */
package app.ui

import android.content.Context
import com.qq.e.R
import app.common.AppInfoSource
import app.dialog.AppConfig2

class AppInfoProvider(val context: Context) : AppInfoSource {
    override fun getPrimaryKey() = AppConfig2.projectId

    override fun getSecondaryKey() = AppConfig2.appClient

    override fun getAppName(): String = context.getString(R.string.app_name)
}

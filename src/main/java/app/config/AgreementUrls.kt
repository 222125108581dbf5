package app.config

import app.dialog.AppConfig2

/**
 * Addresses of the agreement pages opened in WebViewActivity: the privacy policy is the
 * `policyUrl` setting, the user agreement (service terms) the `serviceUrl` setting.
 */
object AgreementUrls {
    fun privacyPolicyUrl(): String = AppConfig2.policyUrl

    fun userAgreementUrl(): String = AppConfig2.serviceUrl

    fun serviceTermsUrl(): String = AppConfig2.serviceUrl

    fun agreementUrl(): String = AppConfig2.serviceUrl

    fun pageUrl(): String = AppConfig2.policyUrl
}

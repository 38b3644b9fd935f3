package com.tencent.dnsdownload

import android.net.Uri
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

internal class UriHostnameVerifier(private val uri: Uri) : HostnameVerifier {

    // Checks the certificate against the URI's host instead of the hostname that was connected to.
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // The hostname argument is ignored, so a connection made to an IP address still matches a
        // certificate issued for uri.host.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(uri.host, session)
    }
}

/*
 * Extension functions that pass TokenInfo2 expiry checks, encryption and decryption straight to
 * the matching TokenUtil calls.
 */
package com.tencent.dorlevel.av.token2

fun TokenInfo2.isExpired(): Boolean {
    return TokenUtil.isTokenExpired(this)
}

fun TokenInfo2.encryptToken() {
    TokenUtil.encryptToken(this)
}

fun TokenInfo2.decryptToken() {
    TokenUtil.decryptToken(this)
}

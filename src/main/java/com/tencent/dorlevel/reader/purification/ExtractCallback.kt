package com.tencent.dorlevel.reader.purification

import org.json.JSONObject

/**
 * Told what a purification page extracted from a source page, and the reader's feedback on it
 * (Extractor and ExtractMachine implement it; written from them and ExtractWebView).
 */
interface ExtractCallback {
    fun onExtractData(sourceUrl: String, result: Boolean, data: JSONObject)

    fun onExtractResult(sourceUrl: String, result: Int, cleanLevel: Int, param: JSONObject?)
}

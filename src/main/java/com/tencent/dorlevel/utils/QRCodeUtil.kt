/*
 * Turns text into a QR code bitmap with ZXing. The short overload supplies UTF-8, the highest
 * error correction level "H", zero margin, and black on white. The full overload returns null for
 * empty content or non-positive sizes. Otherwise it builds encoder hints, encodes a module matrix
 * at the requested size, and copies it pixel by pixel into an ARGB bitmap. An encoder
 * WriterException is logged and also yields null.
 */
package com.tencent.dorlevel.utils

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

class QRCodeUtil {

  companion object {

    fun createQRCodeBitmap(content: String, width: Int, height: Int): Bitmap? {
      LogUtil.d("QRCodeUtil", "QRCode Content is $content")
      return createQRCodeBitmap(content, width, height, "UTF-8", "H",
          "0", Color.BLACK, Color.WHITE)
    }

    fun createQRCodeBitmap(content: String, width: Int, height: Int,
        characterSet: String, errorCorrection: String, margin: String, @ColorInt colorBlack: Int,
        @ColorInt colorWhite: Int): Bitmap? { // 字符串内容判空
      LogUtil.d("QRCodeUtil", "createQRCodeBitmap params content is $content" +
          ", width is $width" +
          ", height is $height" +
          '.')
      return if (content.isEmpty()) {
        null
      } else { // 宽和高>0
        if (width <= 0 || height <= 0) {
          null
        } else {
          try {
            // Only non-empty settings become hints, so an empty argument leaves that option to
            // ZXing's own default.
            val hints = HashMap<EncodeHintType, String>()
            if (characterSet.isNotEmpty()) { // 字符转码格式设置
              hints.put(EncodeHintType.CHARACTER_SET, characterSet)
            }
            if (errorCorrection.isNotEmpty()) { // 容错级别设置
              hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection)
            }
            if (margin.isNotEmpty()) { // 空白边距设置
              hints.put(EncodeHintType.MARGIN, margin)
            } // 生成二维矩阵,编码时指定大小
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
                hints) // 二维矩阵转为一维像素数组
            // Pixels are laid out row by row at index y * width + x, which matches the stride
            // passed to setPixels. For example, in a 200-wide image, (3, 2) lands at index 403.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
              for (x in 0 until width) {
                if (matrix.get(x, y)) {
                  pixels[y * width + x] = colorBlack
                } else {
                  pixels[y * width + x] = colorWhite
                }
              }
            }
            val bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
          } catch (e: WriterException) {
            LogUtil.d("QRCodeUtil", "WriterException happened. $e")
            null
          }
        }
      }
    }
  }
}

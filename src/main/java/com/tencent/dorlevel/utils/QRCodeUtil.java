package com.tencent.dorlevel.utils;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QRCodeUtil {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "QRCodeUtil";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Bitmap createQRCodeBitmap(String content, int width, int height) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            LogUtil.INSTANCE.d(QRCodeUtil.TAG, "QRCode Content is " + content);
            return createQRCodeBitmap(content, width, height, "UTF-8", "H", "0", -16777216, -1);
        }

        public final Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet, String errorCorrection, String margin, @ColorInt int colorBlack, @ColorInt int colorWhite) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            Intrinsics.checkParameterIsNotNull(characterSet, "characterSet");
            Intrinsics.checkParameterIsNotNull(errorCorrection, "errorCorrection");
            Intrinsics.checkParameterIsNotNull(margin, "margin");
            Bitmap bitmap = null;
            LogUtil.INSTANCE.d(QRCodeUtil.TAG, "createQRCodeBitmap params content is " + content + ", width is " + width + ", height is " + height + '.');
            if (content.length() == 0 || width <= 0 || height <= 0) {
                return null;
            }
            try {
                Map hashMap = new HashMap();
                if (characterSet.length() > 0) {
                    hashMap.put(EncodeHintType.CHARACTER_SET, characterSet);
                }
                if (errorCorrection.length() > 0) {
                    hashMap.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
                }
                if (margin.length() > 0) {
                    hashMap.put(EncodeHintType.MARGIN, margin);
                }
                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hashMap);
                int[] pixels = new int[(width * height)];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[(y * width) + x] = colorBlack;
                        } else {
                            pixels[(y * width) + x] = colorWhite;
                        }
                    }
                }
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                bitmap = createBitmap;
            } catch (WriterException e) {
                LogUtil.INSTANCE.d(QRCodeUtil.TAG, "WriterException happened.");
            }
            return bitmap;
        }
    }
}

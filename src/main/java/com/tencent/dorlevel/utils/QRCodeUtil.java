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
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/tencent/dorlevel/utils/QRCodeUtil;",
        "", "()V", "Companion", "app_release"})
public final class QRCodeUtil {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "QRCodeUtil";

    @Metadata(mv = {1, 1, 15}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J \u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\tJL\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u00042\u0006\u0010\r\u001a\u00020\u00042\b\b\u0001\u0010\u000e\u001a\u00020\t2\b\b\u0001\u0010\u000f\u001a\u00020\tR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/tencent/dorlevel/utils/QRCodeUtil$Companion;",
            "", "()V", "TAG", "", "createQRCodeBitmap", "Landroid/graphics/Bitmap;", "content", "width", "", "height",
            "characterSet", "errorCorrection", "margin", "colorBlack", "colorWhite", "app_release"})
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

/*
 * Two skin modes with fixed int codes: fromValue maps 1 to DARK and every other int, including
 * unknown codes, to DEFAULT, and getValue returns the code.
 */
package com.tencent.qqlive.qadskin;

public enum QAdSkinType {
    DEFAULT(0),
    DARK(1);

    private final int mValue;

    QAdSkinType(int value) {
        mValue = value;
    }

    public static QAdSkinType fromValue(int type) {
        QAdSkinType result;

        switch (type) {
            case 1:
                result = QAdSkinType.DARK;
                break;

            case 0:
            default:
                result = QAdSkinType.DEFAULT;
                break;
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}

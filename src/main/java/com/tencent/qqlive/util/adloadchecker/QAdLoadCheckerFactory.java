/*
 * Chooses a checker by one of three keys: view type, ad type or request type. Each method builds a
 * new instance on every call, so no checker is shared between callers, and any key not listed
 * falls to QAdCommonLoadChecker. The same number means different things across the three methods:
 * 4 gives QAdPreLoadChecker as a view type but QAdPostLoadChecker as an ad type.
 */
package com.tencent.qqlive.util.adloadchecker;

/**
 *
 * QAdLoadChecker工厂类
 *
 */
public class QAdLoadCheckerFactory {

    /**
     * View types 6 and 7 share the anchor show checker, and 12 and 13 get the interactive mid and
     * HLS checkers. For example, view type 3 is unlisted and gets the common checker.
     */
    public static QAdBaseLoadChecker buildLoadCheckerWithViewType(int viewType){
        QAdBaseLoadChecker checker;
        switch (viewType) {
            case 4:
                checker = new QAdPreLoadChecker();
                break;
            case 1:
            case 2:
                checker = new QAdPauseLoadChecker();
                break;
            case 6:
            case 7:
                checker = new QAdAnchorShowChecker();
                break;
            case 12:
                checker = new QAdInteractMidShowChecker();
                break;
            case 5:
            case 8:
                checker = new QAdNotChecker();
                break;
            case 13:
                checker = new QAdHlsShowChecker();
                break;
            default:
                checker = new QAdCommonLoadChecker();
        }
        return checker;
    }

    /**
     * Ad types 6, 7, 11 and 13 all map to QAdAnchorShowChecker, while 14 and 16 map to
     * QAdNotChecker.
     */
    public static QAdBaseLoadChecker buildLoadCheckerWithAdType(int adType){
        QAdBaseLoadChecker checker;
        switch (adType) {
            case 1:
            case 5:
                checker = new QAdPreLoadChecker();
                break;
            case 2:
                checker = new QAdPauseLoadChecker();
                break;
            case 3:
                checker = new QAdMidLoadChecker();
                break;
            case 4:
                checker = new QAdPostLoadChecker();
                break;
            case 6:
            case 7:
            case 11:
            case 13:
                checker = new QAdAnchorShowChecker();
                break;
            case 14:
            case 16:
                checker = new QAdNotChecker();
                break;
            default:
                checker = new QAdCommonLoadChecker();
        }
        return checker;
    }

    /**
     * Request type 0 gives the anchor load checker and 1 gives the anchor update checker, which
     * extends it. Any other value, including negatives, gets the common checker.
     */
    public static QAdBaseLoadChecker buildLoadCheckerWithRequestType(int requestType){
        QAdBaseLoadChecker checker;
        switch (requestType) {
            case 0:
                checker = new QAdAnchorLoadChecker();
                break;
            case 1:
                checker = new QAdAnchorUpdateChecker();
                break;
            default:
                checker = new QAdCommonLoadChecker();
        }
        return checker;
    }
}

package com.tencent.qqlive.qadutils;

/** Stand-in (the ad SDK's QAdAppSwitchObserver, missing from the tree): who hears the app go to the front or the back. */
public class QAdAppSwitchObserver {
    public interface IFrontBackgroundSwitchListener {
        void onSwitchFront();

        void onSwitchBackground();
    }
}

package com.tencent.connect.common;

import android.app.Activity;

/**
 * Stand-in for the QQ connect SDK (not served here): the SDK's own activity that hosts its sign-in
 * and share steps. The app only tests whether the top activity is one.
 */
public class AssistActivity extends Activity {
}

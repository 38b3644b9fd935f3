/*
 * Helpers that find the Activity behind a View and score how alike two strings sound. The strings
 * are turned into pinyin by getPinYin and compared by levenshtein, and the result is logged and
 * returned. A failure in the Activity lookup is logged and yields null.
 */
package com.tencent.qqlive.util;

import android.app.Activity;
import android.view.View;

import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class QAdUtils {

    private static final String TAG = "QAdUtils";

    public static Activity getActivity(View view){
        Activity activity = null;

        // When the root context is a DecorContext it is not the Activity itself, so the Activity
        // is taken through reflection from getContext on its mPhoneWindow field.
        if (view.getRootView().getContext().getClass().getName().contains("com.android.internal.policy.DecorContext")) {

            try {
                Field field = view.getRootView().getContext().getClass().getDeclaredField("mPhoneWindow");
                field.setAccessible(true);
                Object object = field.get(view.getRootView().getContext());
                Method method = object.getClass().getMethod("getContext");

                activity = (Activity) method.invoke(object);

            } catch (Exception e) {
                QAdLog.e(TAG, "Exception: " + e.toString());
            }
        } else {
            try {
                // A context that is not an Activity throws ClassCastException here; the exception
                // is caught, so the method returns null.
                activity = (Activity) view.getRootView().getContext();
            } catch (Exception e) {
                QAdLog.e(TAG, "Exception: " + e.toString());
            }
        }

        return activity;
    }

    public static  float getLevenshteinDisForPinyin(String s1,String s2){
        float distance1 = 0;

        String pinyin1 = getPinYin(s1);
        String pinyin2 = getPinYin(s2);

        // Despite the variable name, this holds a similarity from levenshtein, where higher means
        // closer.
        distance1 = levenshtein(pinyin1,pinyin2);

        QAdLog.d(TAG, "record LevenshteinDis:"+s1+"["+pinyin1+"]"+s2+"["+pinyin2+"]"+distance1+"["+distance1+"]");

        return distance1;
    }

    // 返回 1 - 编辑距离 / 较长字符串长度 的相似度
    private static float levenshtein(String s1,String s2){
        int m = s1.length();
        int n = s2.length();

        int[][] arr = new int[m+1][n+1];
        for(int i=0;i<=m;i++){
            arr[i][0]=i;
        }
        for(int i=0;i<=n;i++){
            arr[0][i]=i;
        }

        int temp;
        for(int i=1;i<=m;i++){
            for(int j=1;j<=n;j++){
                if(s1.charAt(i-1)==s2.charAt(j-1)){
                    temp=0;
                }else{
                    temp=1;
                }
                // Each cell holds the edit distance between the first i chars of s1 and the first
                // j chars of s2. It takes the cheapest of substitution (free on a match),
                // insertion or deletion.
                arr[i][j]=min(arr[i-1][j-1]+temp,arr[i][j-1]+1,arr[i-1][j]+1);
            }
        }

        // For example, "kitten" vs "sitting" has an edit distance of 3 over a maximum length of 7,
        // which gives 1 - 3/7 ≈ 0.571.
        return 1-(float) arr[m][n]/Math.max(s1.length(), s2.length());
    }

    private static int min(int... arr){
        // Starting at MAX_VALUE means any argument replaces it, so the three candidates above
        // always yield one of their own values.
        int min=Integer.MAX_VALUE;
        for(int a:arr){
            if(min>a){
                min=a;
            }
        }
        return min;
    }

    private static String getPinYin(String source) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(source);

        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                // type 2: token carries a pinyin target
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        // Lowercasing makes the comparison ignore case in both the pinyin targets and any source
        // text kept as is.
        return sb.toString().toLowerCase();
    }

}

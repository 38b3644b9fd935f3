package com.tencent.hybrid.fragment;

/**
 * Ten public flags, all false until set. This class gives them no meaning.
 */
public class HybridViewFlags {
    public boolean firstFlag = false;
    public boolean secondFlag = false;
    public boolean thirdFlag = false;
    public boolean fourthFlag = false;
    public boolean fifthFlag = false;
    public boolean sixthFlag = false;
    public boolean seventhFlag = false;
    public boolean eighthFlag = false;
    public boolean ninthFlag = false;
    public boolean tenthFlag = false;
}

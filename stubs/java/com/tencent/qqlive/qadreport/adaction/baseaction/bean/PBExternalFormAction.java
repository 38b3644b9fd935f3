package com.tencent.qqlive.qadreport.adaction.baseaction.bean;

/** Stand-in (the ad SDK's external form action bean, missing from the tree): the form's type, page and phone number. */
public class PBExternalFormAction {
    public int type;
    public String h5Url;
    public String tel;
}

package com.tencent.dorlevel.router;

import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

/**
 * One navigation as the interceptors see it: the uri, the extras the target gets, the intent's flags,
 * data, type and action, the request code and transition, the activity options and the caller's
 * callback. Extras are never null; "bundle" is another name for them. A null uri is kept as
 * {@link Uri#EMPTY}, which matches no route.
 */
public class RouteRequest {

    /** How a query parameter of the uri is put into the extras. */
    public enum ParamType {
        STRING, INT, LONG, FLOAT, DOUBLE, BOOLEAN
    }

    private Uri uri;
    private Bundle extras = new Bundle();
    private int requestCode = -1;
    private int flags = 0;
    private Uri data;
    private String type;
    private String action;
    private int enterAnim = -1;
    private int exitAnim = -1;
    private Bundle activityOptionsBundle;
    private RouteCallback routeCallback;
    private Map<String, ParamType> paramTypes;

    public RouteRequest(Uri uri) {
        this.uri = uri != null ? uri : Uri.EMPTY;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri != null ? uri : Uri.EMPTY;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    public Bundle getBundle() {
        return extras;
    }

    public void setBundle(Bundle bundle) {
        setExtras(bundle);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getFlags() {
        return flags;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    public Uri getData() {
        return data;
    }

    public void setData(Uri data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public void setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public void setExitAnim(int exitAnim) {
        this.exitAnim = exitAnim;
    }

    public Bundle getActivityOptionsBundle() {
        return activityOptionsBundle;
    }

    public void setActivityOptionsBundle(Bundle activityOptionsBundle) {
        this.activityOptionsBundle = activityOptionsBundle;
    }

    /** The activity options the target is started with. */
    public Bundle getOptions() {
        return activityOptionsBundle;
    }

    public RouteCallback getRouteCallback() {
        return routeCallback;
    }

    public void setRouteCallback(RouteCallback routeCallback) {
        this.routeCallback = routeCallback;
    }

    public RouteCallback getCallback() {
        return routeCallback;
    }

    /** The type of each query parameter that goes into the extras; untyped ones go in as strings. */
    public Map<String, ParamType> getParamTypes() {
        return paramTypes;
    }

    public void setParamTypes(Map<String, ParamType> paramTypes) {
        this.paramTypes = paramTypes;
    }

    public void setTypeMap(Map<String, ParamType> paramTypes) {
        this.paramTypes = paramTypes;
    }
}

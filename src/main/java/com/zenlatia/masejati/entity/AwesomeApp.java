/*
 * Plain data holder for one app entry that Gson maps to and from JSON, with a public String field
 * per key plus matching getters and setters. Implementing Serializable lets Java object
 * serialization write it.
 */
package com.zenlatia.masejati.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AwesomeApp implements Serializable {
    @Expose
    @SerializedName(value = "appId")
    public String appId;
    @Expose
    @SerializedName(value = "appName")
    public String appName;
    @Expose
    @SerializedName(value = "appAndroidUrl")
    public String appAndroidUrl;
    @Expose
    @SerializedName(value = "appImageUrl")
    public String appImageUrl;
    @Expose
    @SerializedName(value = "appShortDescription")
    public String appShortDescription;
    @Expose
    @SerializedName(value = "appiOSUrl")
    public String appiOSUrl;

    public String getAppAndroidUrl() {
        return appAndroidUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppImageUrl() {
        return appImageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppShortDescription() {
        return appShortDescription;
    }

    public String getAppiOSUrl() {
        return appiOSUrl;
    }

    public void setAppAndroidUrl(String appAndroidUrl) {
        this.appAndroidUrl = appAndroidUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppShortDescription(String appShortDescription) {
        this.appShortDescription = appShortDescription;
    }

    public void setAppiOSUrl(String appiOSUrl) {
        this.appiOSUrl = appiOSUrl;
    }
}

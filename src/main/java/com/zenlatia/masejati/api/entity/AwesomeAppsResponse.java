/*
 * Gson model for the apps list response. The JSON key "info" maps to the list, which stays null
 * when the key is absent.
 */
package com.zenlatia.masejati.api.entity;

import com.zenlatia.masejati.entity.AwesomeApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AwesomeAppsResponse {

    @SerializedName("info")
    @Expose
    public List<AwesomeApp> awesomeApps = null;

    public List<AwesomeApp> getAwesomeApps() {
        return awesomeApps;
    }

    public void setAwesomeApps(List<AwesomeApp> awesomeApps) {
        this.awesomeApps = awesomeApps;
    }

}

/*
 * Declares the Retrofit endpoints: a streaming GET for a database file at a fixed path, and a POST
 * that sends any object as the JSON body and returns the apps list. The leading slash in the GET
 * path makes Retrofit resolve it from the host root, so any path in the base URL is ignored. With
 * @Streaming, the body is not buffered, and reading it performs network I/O; DownloadService reads
 * it in a background task.
 */
package com.zenlatia.masejati.api.interfaces;

import com.zenlatia.masejati.api.entity.AwesomeAppsResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

public interface APIs {

    //**********************************************************************************************
    //********************************** ANY OTHER ANNOTATION **************************************
    //**********************************************************************************************

    @GET("/files/firebase_analytics.db")
    @Streaming
    Call<ResponseBody> downloadDatabaseWithFixedUrl();


    //**********************************************************************************************
    //********************************** AWESOME ANNOTATION ****************************************
    //**********************************************************************************************

    @POST("AwesomeApps/json.php")
    Call<AwesomeAppsResponse> getAwesomeApps(@Body Object param);

}

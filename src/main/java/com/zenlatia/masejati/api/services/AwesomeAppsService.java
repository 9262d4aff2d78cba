/*
 * Requests the apps list asynchronously through a Retrofit proxy built on each call. It reports
 * the result through an AwesomeAppsCallback on Retrofit's callback thread, which on Android is the
 * main thread. Progress is logged with Timber under the class's simple name.
 */
package com.zenlatia.masejati.api.services;

import com.zenlatia.masejati.api.callback.AwesomeAppsCallback;
import com.zenlatia.masejati.api.core.APIBulldozer;
import com.zenlatia.masejati.api.entity.AwesomeAppsResponse;
import com.zenlatia.masejati.api.interfaces.APIs;
import com.zenlatia.masejati.api.type.ServiceType;
import com.zenlatia.masejati.entity.AwesomeApp;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class AwesomeAppsService {

    public final static String tag = AwesomeAppsService.class.getSimpleName();

    public static String getTag() {
        return tag;
    }

    /**
     * Posts an empty JSON object and reports the outcome. A non-empty list goes to onSuccess and
     * an empty or missing list to onFail. An HTTP error, a null body or a network failure goes to onError.
     */
    public void start(final AwesomeAppsCallback awesomeAppCallback) {
        // A new OkHttp client and Retrofit instance are built every time start is called.
        APIs api = APIBulldozer.createAPI(APIs.class, ServiceType.AWESOME);
        JSONObject json = null;
        try {
            // Parsing the literal "{}" cannot fail, but the JSONObject constructor declares
            // JSONException, so the call must sit in a try.
            json  = new JSONObject("{}");

            Call<AwesomeAppsResponse> call = api.getAwesomeApps(json);

            // enqueue returns at once; exactly one of onResponse or onFailure runs later for this
            // call.
            call.enqueue(new Callback<AwesomeAppsResponse>() {
                @Override
                public void onResponse(@NotNull Call<AwesomeAppsResponse> call,
                                       @NotNull final Response<AwesomeAppsResponse> response) {
                    Timber.tag(getTag()).d("handle getAwesomeApps response. isSuccessful? %s", response.isSuccessful());
                    // isSuccessful is true for HTTP status 200 to 299; any other status skips the
                    // body entirely.
                    if (response.isSuccessful()) {
                        AwesomeAppsResponse awesomeAppsResponse = response.body();
                        Timber.tag(getTag()).d(" - got  awesome apps: %s", awesomeAppsResponse != null);
                        if (awesomeAppsResponse != null) {
                            List<AwesomeApp> awesomeApps = awesomeAppsResponse.getAwesomeApps();
                            // A missing list is logged as size 0, so this log line never
                            // dereferences null.
                            Timber.tag(getTag()).d(" - got  awesome apps size: %s", awesomeApps == null ? 0 : awesomeApps.size());
                            // An empty or missing list counts as a failure, not an error.
                            if (awesomeApps != null && awesomeApps.size() > 0) {
                                awesomeAppCallback.onSuccess(awesomeApps);
                            } else {
                                awesomeAppCallback.onFail();
                            }
                        } else {
                            awesomeAppCallback.onError();
                        }
                    } else {
                        awesomeAppCallback.onError();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<AwesomeAppsResponse> call, @NotNull Throwable t) {
                    // Retrofit also routes conversion errors here, such as a body that Gson cannot
                    // parse even in lenient mode.
                    Timber.tag(getTag()).d("Uh oh! onFailure: %s", t.getMessage());
                    awesomeAppCallback.onError();
                }
            });

        } catch (JSONException e) {
            // Only logged; none of the callback methods runs on this path.
            e.printStackTrace();
        }
    }
}

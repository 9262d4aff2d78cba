// Stand-in for Firebase Remote Config (the config server): the values the server would send are
// key=value pairs (UTF-8) in the properties file named by the system property
// masejati.remoteconfig.file (default stubs/data/remote-config.properties). fetchAndActivate reads
// that file; activated values win over the defaults from setDefaults in getString. A missing file
// fails the task. Listeners run on the main thread (see Task).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    /** Fetched values not activated yet, or null. */
    private Map<String, String> fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings change nothing for a local file (see FirebaseRemoteConfigSettings).
     */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Reads the file synchronously; the task's result is true when the activated values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        Properties properties = new Properties();
        String file = System.getProperty("masejati.remoteconfig.file", "stubs/data/remote-config.properties");
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            task.setException(e);
            return task;
        }
        Map<String, String> values = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        boolean changed = !values.equals(active);
        fetched = values;
        activate();
        task.setResult(changed);
        return task;
    }

    /**
     * Makes the last fetched values active; the result is false when nothing was waiting.
     */
    public Task<Boolean> activate() {
        Task<Boolean> task = new Task<>();
        boolean activated = fetched != null;
        if (activated) {
            active = fetched;
            fetched = null;
        }
        task.setResult(activated);
        return task;
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}

package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenlatia.masejati.utils.RateHelper;

/**
 * Counts the launch and may show the rate dialog, so it runs on the main thread.
 */
public class RateStartTask implements Runnable {

    public Context context;

    public RateStartTask(Context context) {
        this.context = context;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        RateHelper.handleAppLaunch(context);
    }
}

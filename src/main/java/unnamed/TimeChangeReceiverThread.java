package unnamed;

import com.zenlatia.masejati.broadcast.TimeChangeReceiver;
import com.zenlatia.masejati.utils.AlarmUtils;

/**
 * Sets the weekly new-messages alarm again; receiver.alarmUtils is assigned before start().
 */
public class TimeChangeReceiverThread extends Thread {

    public TimeChangeReceiver receiver;

    public TimeChangeReceiverThread(TimeChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.alarmUtils.set(AlarmUtils.AlarmType.NEW_MESSAGES_UPDATED);
    }
}

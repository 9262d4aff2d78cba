package unnamed;

import com.zenlatia.masejati.broadcast.BootReceiver;
import com.zenlatia.masejati.utils.AlarmUtils;

/**
 * Sets the weekly new-messages alarm again; receiver.alarmUtils is assigned before start().
 */
public class BootReceiverThread extends Thread {

    public BootReceiver receiver;

    public BootReceiverThread(BootReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.alarmUtils.set(AlarmUtils.AlarmType.NEW_MESSAGES_UPDATED);
    }
}

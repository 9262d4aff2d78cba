package unnamed;

import com.zenlatia.masejati.broadcast.AlarmReceiver;

/**
 * Runs the receiver's database, alarm and notification work off the main thread.
 */
public class AlarmReceiverThread extends Thread {

    public AlarmReceiver receiver;

    public AlarmReceiverThread(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.setAlarmsAndNotify();
    }
}

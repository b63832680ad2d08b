/*
 * Runs one device-discovery pass for a service and reports progress through a ReadCallback. It
 * first reports the ids of known sessions that are connected and whose name matches a string built
 * at runtime. It then searches for USB devices and, for each one, requests permission, wraps the
 * device in a new Session4, adds it to the service's item list and reports its id. After the last
 * device it calls onComplete, or it calls onError if an exception is thrown.
 */
package app.scanner;

import com.rhomobile.rhodes.RhodesService;

import java.util.ArrayList;

/**
 * Background task that requests USB permission for discovered devices and registers them as sessions.
 */
public class PermissionRequestTask implements Runnable {

    public final DefaultService owner;

    /**
     * The default values assigned first are overwritten at once by the arguments, so the task
     * keeps the given timeout, delay and listener.
     */
    public PermissionRequestTask(DefaultService owner, int timeout, long delay, ReadCallback listener) {
        this.owner = owner;
        this.callback = null;
        this.timeout = 30000;
        this.delay = 0l;
        this.timeout = timeout;
        this.delay = delay;
        this.callback = listener;
    }

    public ReadCallback callback;

    public int timeout;

    public long delay;

    @Override
    public void run() {
        try {
            // The task pauses for 10 ms before doing anything; an interrupt only cuts the pause
            // short.
            Thread.sleep(10L);
        } catch (InterruptedException ignored) {
        }
        DefaultService.writeLog(StringUnmasker.decodeMixed("", (short) (SeedGenerator.nextInt() ^ 0xffff8f2b), (short) (SeedGenerator.nextInt() ^ 0xffff8883)));

        for (Session4 session4 : (ArrayList<Session4>) DefaultService.getItems(owner)) {
            short seed = (short) (PseudoRandom.getSeed() ^ 0xffffe264);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharKind kind = CharKind.kindOf(ch);
                codes[index] = kind.encode((seed ^ index) + kind.decode(ch));
                index++;
            }
            // Only sessions that are both connected and named exactly as the built string are
            // reported; all others are skipped without a callback.
            if (new String(codes, 0, index).equals(session4.getName()) && session4.isConnected()) {
                callback.onStatus(session4.getId());
            }
        }

        try {
            CollectingListener listener = new CollectingListener(owner);

            UsbDeviceFinder.findUsbDevices(RhodesService.getContext(), listener);

            try {
                // When the discovery list is null or empty, the task goes straight to onComplete.
                if (listener.discovered != null && listener.discovered.size() > 0) {
                    for (UsbReaderSource udi : listener.discovered) {
                        // The USB manager answers a permission request later through the pending
                        // intent, so the session is registered without waiting for the user's
                        // decision.
                        DefaultService.getUsbManager(owner).requestPermission(udi.usbDevice, DefaultService.getPendingIntent(owner));
                        Transport3 usbService = udi.build();
                        DefaultService.writeLog(TextDecoder.decodeRotated("", (short) (KeySource.getKey() ^ 0x5fbb), (short) (KeySource.getKey() ^ 0x6290)));
                        String description = usbService.toString();
                        StringBuilder builder = new StringBuilder();
                        short seed = (short) (SeedGenerator.nextInt() ^ 0xffffcf96);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            CharKind kind = CharKind.kindOf(ch);
                            codes[index] = kind.encode(kind.decode(ch) - (seed ^ index));
                            index++;
                        }
                        String prefix = new String(codes, 0, index);
                        // Each id joins the built prefix with the next value from
                        // DefaultService.nextId; for example, a counter value of 7 appends "7".
                        String id = builder.append(prefix).append(String.valueOf(DefaultService.nextId())).toString();
                        Session4 session4 = new Session4(id, usbService, description, description, null);
                        DefaultService.getItems(owner).add(session4);
                        callback.onStatus(session4.getId());
                    }
                }
                callback.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(StringUnmasker.decodeRotated("", (short) (SeedGenerator.nextInt() ^ 0xffffa8e9)));
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(StringUnmasker.decodeXorIndex("", (short) (PseudoRandom.getSeed() ^ 0xffffc647)));
        }
    }
}

// Stand-in for the device SDK's notification request (com.symbol.emdk.notification.Notification): the LED, beep and
// vibrate settings that the app fills in and hands to a NotificationDevice.
package com.symbol.emdk.notification;

public class Notification {

    public static class Led {
        public int color;
        public int onTime;
        public int offTime;
        public int repeatCount;
    }

    public static class Beep {
        public int time;
        public int frequency;
    }

    public static class BeepParams {
        public Beep[] pattern = new Beep[0];
    }

    public static class Vibrate {
        public long time;
        public long[] pattern = new long[0];
    }

    public Led led = new Led();
    public BeepParams beep = new BeepParams();
    public Vibrate vibrate = new Vibrate();
}

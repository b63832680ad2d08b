/*
 * Runnable that records a transport as a new Session4, tagged with a fresh id and the owning
 * service's device address and name. It adds the session to that service's items, then reports the
 * id through onStatus.
 */
package app.scanner;

public class LogRecordTask implements Runnable {
    public final RequestCallback controller;
    public final Transport3 payload;

    public LogRecordTask(RequestCallback requestCallback, Transport3 transport) {
        controller = requestCallback;
        payload = transport;
    }

    @Override
    public void run() {
        Session4 session = new Session4(Mixer.decodeStringTable("", (short) (ScrambledRandom.getSeedInt() ^ 0x366c)) + String.valueOf(DefaultService.nextId()), payload, payload.toString(), DefaultService.getDeviceAddress(controller.owner.owner), DefaultService.getDeviceName(controller.owner.owner));
        DefaultService.getItems(controller.owner.owner).add(session);
        CallbackTask.getCallback(controller.owner).onStatus(session.getId());
    }
}

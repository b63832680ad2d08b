/*
 * Runnable that, when the binder's owner has a service, sends the owner's stored request through
 * it if non-empty, stores the reply as the owner's result and writes a debug log. If the result
 * contains either of two marker strings, it releases the owner, logs and returns; otherwise it
 * logs and releases the owner after the check. A RemoteException or any other Exception also
 * releases the owner, so each path that enters the try releases it. All state is read and written
 * through ServiceOwner's static accessors on binder.owner.
 */
package app.scanner;

import android.os.RemoteException;

import com.rhomobile.rhodes.Logger;

public class DeferredLogTask implements Runnable {
    public final ServiceBinder binder;

    public DeferredLogTask(ServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        // With no service set, nothing runs and the owner is not released.
        if (ServiceOwner.getService(this.binder.owner) != null) {
            try {
                // A null or empty request skips sending, leaving any earlier result to be checked
                // below.
                if (!(ServiceOwner.getRequest(this.binder.owner) == null || ServiceOwner.getRequest(this.binder.owner).length() == 0)) {
                    ServiceOwner.setResult(this.binder.owner, ServiceOwner.getService(this.binder.owner).sendRequest(ServiceOwner.getRequest(this.binder.owner)));
                    // Tag and message for the debug log are built char by char through
                    // CharTransform before Logger.D.
                    short tagKey = (short) (CipherSalt.get() ^ 0x4a6f);
                    int[] tagCodes = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagCount = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        CharTransform transform = CharTransform.of(codePoint);
                        int index = transform.toIndex(codePoint);
                        short[] table = XorTable.TABLE;
                        tagCodes[tagCount] = transform.fromIndex(index - (table[tagCount % table.length] ^ tagKey + tagCount));
                        tagCount++;
                    }
                    String tag = new String(tagCodes, 0, tagCount);
                    short messageKey = (short) (CipherMask.get() ^ 0xffffbf9a);
                    int[] messageCodes = new int["".length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageCount = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharTransform transform = CharTransform.of(codePoint);
                        messageCodes[messageCount] = transform.fromIndex(messageKey + messageCount + transform.toIndex(codePoint));
                        messageCount++;
                    }
                    String message = new String(messageCodes, 0, messageCount);
                    Logger.D(tag, message);
                }
                if (ServiceOwner.getResult(this.binder.owner) != null) {
                    String result = ServiceOwner.getResult(this.binder.owner);
                    short markerKey = (short) (CipherSalt.get() ^ 0x56f5);
                    int[] markerCodes = new int["".length()];
                    CodePointReader markerReader = new CodePointReader("");
                    int markerCount = 0;
                    while (markerReader.hasNext()) {
                        int codePoint = markerReader.next();
                        CharTransform transform = CharTransform.of(codePoint);
                        markerCodes[markerCount] = transform.fromIndex(markerKey + markerKey + markerCount + transform.toIndex(codePoint));
                        markerCount++;
                    }
                    String marker = new String(markerCodes, 0, markerCount);
                    // The second marker is checked only when the first is absent.
                    boolean matched = result.contains(marker);
                    if (!matched) {
                        String currentResult = ServiceOwner.getResult(this.binder.owner);
                        short altMarkerKey = (short) (CipherShift.get() ^ 0xffffb0a9);
                        int[] altMarkerCodes = new int["".length()];
                        CodePointReader altMarkerReader = new CodePointReader("");
                        int altMarkerCount = 0;
                        while (altMarkerReader.hasNext()) {
                            int codePoint = altMarkerReader.next();
                            CharTransform transform = CharTransform.of(codePoint);
                            altMarkerCodes[altMarkerCount] = transform.fromIndex(transform.toIndex(codePoint) - (altMarkerKey + altMarkerKey + altMarkerCount));
                            altMarkerCount++;
                        }
                        String altMarker = new String(altMarkerCodes, 0, altMarkerCount);
                        matched = currentResult.contains(altMarker);
                    }
                    if (matched) {
                        // On a marker hit the owner is released here and the method returns,
                        // skipping the release at the end of the try.
                        this.binder.owner.release();
                        String tag = PairCipher.decode("", (short) (CipherShift.get() ^ 0xffffe7a6),
                                (short) (CipherShift.get() ^ 0xffffff6b));
                        String message = SimpleCipher.decode("", (short) (CipherBase.get() ^ 0x31db));
                        Logger.D(tag, message);
                        return;
                    }
                }
                short tagKey = (short) (CipherSalt.get() ^ 0x11d2);
                short tagOffset = (short) (CipherSalt.get() ^ 0x7a7c);
                int[] tagCodes = new int["".length()];
                CodePointReader tagReader = new CodePointReader("");
                int tagCount = 0;
                while (tagReader.hasNext()) {
                    int codePoint = tagReader.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    tagCodes[tagCount] = transform.fromIndex(tagKey + tagCount + transform.toIndex(codePoint) - tagOffset);
                    tagCount++;
                }
                String tag = new String(tagCodes, 0, tagCount);
                short messageBase = (short) (CipherStride.get() ^ 0x596d);
                short messageStep = (short) (CipherStride.get() ^ 0x797c);
                int[] messageCodes = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int messageCount = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    int index = transform.toIndex(codePoint);
                    short[] table = XorTable.TABLE;
                    messageCodes[messageCount] = transform.fromIndex(index - (table[messageCount % table.length] ^ messageCount * messageStep + messageBase));
                    messageCount++;
                }
                String message = new String(messageCodes, 0, messageCount);
                Logger.D(tag, message);
                // Reached when no result exists or neither marker matched.
                this.binder.owner.release();
            } catch (RemoteException e) {
                // Exceptions also release the owner, so a failed send does not keep it held.
                this.binder.owner.release();
                e.printStackTrace();
            } catch (Exception e2) {
                this.binder.owner.release();
                e2.printStackTrace();
            }
        }
    }
}

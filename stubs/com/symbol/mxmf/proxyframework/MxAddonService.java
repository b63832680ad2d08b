// Stand-in for the device-management add-on service (the remote side of
// com.symbol.mxmf.proxyframework.IMxAddonServiceManager) that the app's RhoDevice binds at start. Like the licence
// service stand-in it has nothing to give: every transaction of the interface is answered with an empty result
// (no text, false, or nothing).
package com.symbol.mxmf.proxyframework;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class MxAddonService extends Service {

    public static class EmptyBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int call = code - FIRST_CALL_TRANSACTION;
            if (call < 0 || call > 24) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            switch (call) {
                case 1: case 2: case 3: case 13: case 23: // kxX, OxX, WpX, yJo, sJo answer nothing
                    break;
                case 14: case 17: case 19: case 24: // VZX, sZX, xuX, rpX answer text
                    reply.writeString(null);
                    break;
                default: // the others answer a boolean
                    reply.writeInt(0);
            }
            return true;
        }
    }

    private final EmptyBinder binder = new EmptyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

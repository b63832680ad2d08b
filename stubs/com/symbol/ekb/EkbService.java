// Stand-in for the enterprise keyboard service (the remote side of com.symbol.ekb.IEkbService) that the app's
// EkbConnector binds. It takes the connector's four requests - set a layout, clear the layout, enable and disable the
// keyboard - answers each with no result, and records the requests it was given, as the keyboard would act on them.
package com.symbol.ekb;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class EkbService extends Service {
    public static final int SET_LAYOUT = IBinder.FIRST_CALL_TRANSACTION;
    public static final int CLEAR_LAYOUT = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int ENABLE = IBinder.FIRST_CALL_TRANSACTION + 2;
    public static final int DISABLE = IBinder.FIRST_CALL_TRANSACTION + 3;

    public static class Keyboard extends Binder {
        public final List<Integer> requests = new ArrayList<Integer>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < SET_LAYOUT || code > DISABLE) {
                return super.onTransact(code, data, reply, flags);
            }
            requests.add(code);
            reply.writeNoException();
            return true;
        }
    }

    private final Keyboard binder = new Keyboard();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

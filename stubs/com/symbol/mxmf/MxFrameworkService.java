// Stand-in for the device-management service itself (the remote side of com.symbol.mxmf.IMxFrameworkService).
// Its licence side always refuses: every request, called directly or through a transaction, is answered with no
// result.
package com.symbol.mxmf;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.Map;

public class MxFrameworkService extends Service {

    public static class RefusingBinder extends Binder implements IMxFrameworkService {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public String vXo(String request) {
            return null;
        }

        @Override
        public String dXo(String request, Map params) {
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == 1 || code == 2) {
                reply.writeNoException();
                reply.writeString(null);
                return true;
            }
            return false;
        }
    }

    private final RefusingBinder binder = new RefusingBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

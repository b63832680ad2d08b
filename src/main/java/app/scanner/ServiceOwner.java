package app.scanner;

import android.content.Context;
import android.content.Intent;

import com.symbol.mxmf.IMxFrameworkService;

/**
 * Sends one request to the device-management service: binds to it (the intent names the service), sends the
 * request once it is connected (DeferredLogTask) and keeps the reply; release() unbinds.
 */
public class ServiceOwner {

    public final Context context;
    public final ServiceBinder binder = new ServiceBinder(this);
    public IMxFrameworkService service;
    public String request;
    public String result;
    public boolean bound;

    public ServiceOwner(Context context, String request) {
        this.context = context;
        this.request = request;
    }

    public boolean bind(Intent intent) {
        bound = context.bindService(intent, binder, Context.BIND_AUTO_CREATE);
        return bound;
    }

    public void release() {
        if (bound) {
            bound = false;
            context.unbindService(binder);
        }
    }

    public static IMxFrameworkService getService(ServiceOwner owner) {
        return owner.service;
    }

    public static IMxFrameworkService setService(ServiceOwner owner, IMxFrameworkService service) {
        owner.service = service;
        return service;
    }

    public static String getRequest(ServiceOwner owner) {
        return owner.request;
    }

    public static String getResult(ServiceOwner owner) {
        return owner.result;
    }

    public static String setResult(ServiceOwner owner, String result) {
        owner.result = result;
        return result;
    }
}

package app.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the API service. It updates the owner's service interface
 * when the service connects or disconnects.
 */
public class ServiceBinder implements ServiceConnection {

	// the service owner this is bound to
	public final ServiceOwner owner;

	/**
	 * This is used to create a ServiceConnection to an API service.
	 * 
	 * @param owner
	 *            the service owner that needs to be connected
	 */
	public ServiceBinder(ServiceOwner owner) {
		super();
		this.owner = owner;
	}

	/**
	 * This method is called when the attached service terminates. The
	 * owner's service interface is cleared.
	 * 
	 * @param component
	 *            the component used to connect to the service
	 */
	@Override
	public void onServiceDisconnected(ComponentName component) {
		ServiceOwner.setService(this.owner, null);
	}

	/**
	 * This method is called when the service is connected. The owner's
	 * service interface is set and a background task is started.
	 * 
	 * @param component
	 *            the component used to connect to the service
	 * @param binder
	 *            the object that represents the service binding
	 */
	@Override
	public void onServiceConnected(ComponentName component, IBinder binder) {
		ServiceOwner.setService(this.owner, MxFrameworkStub.asInterface(binder));
		Thread LT = new Thread(new DeferredLogTask(ServiceBinder.this));
		LT.start();
	}
}

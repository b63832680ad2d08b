/*
 * Wraps each device-memory singleton call in a Runnable so it can be queued and run on another
 * thread. Each task stores the singleton and the IMethodResult when it is built, and run passes
 * that same result object to the matching singleton method. Any Throwable from the call, Errors
 * included, is caught and handed to mResult.set, so the failure reaches the caller through the
 * result instead of ending the running thread. Success values come only from the singleton method,
 * because run itself writes to mResult only on failure.
 */
package com.velmelia.devicememory;

import com.rhomobile.rhodes.api.IMethodResult;

public abstract class DeviceMemorySingletonBase {
	
	public DeviceMemorySingletonBase() {
	}
	
	/**
	 * Forwards to getInternalStorage; the task adds no arguments beyond the result object.
	 */
	public static class getInternalStorageTask implements Runnable {
		public IDeviceMemorySingleton mApiSingleton;
		public IMethodResult mResult;
		
		public getInternalStorageTask(IDeviceMemorySingleton singleton,
		                              IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.getInternalStorage(mResult);
			}
			catch (Throwable e)
			{
				// Catching Throwable rather than Exception also routes Errors into the result; if
				// mResult is null this line throws from inside the handler.
				mResult.set(e);
			}
		}
	}
	
	/**
	 * Same forwarding pattern as the task above, aimed at getExternalStorage.
	 */
	public static class getExternalStorageTask implements Runnable {
		public IDeviceMemorySingleton mApiSingleton;
		public IMethodResult mResult;
		
		public getExternalStorageTask(IDeviceMemorySingleton singleton,
		                              IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.getExternalStorage(mResult);
			}
			catch (Throwable e)
			{
				mResult.set(e);
			}
		}
	}
	
	/**
	 * Same pattern for getAvailableMemory; nothing is read or cached between runs, so each run
	 * makes a fresh call.
	 */
	public static class getAvailableMemoryTask implements Runnable {
		public IDeviceMemorySingleton mApiSingleton;
		public IMethodResult mResult;
		
		public getAvailableMemoryTask(IDeviceMemorySingleton singleton,
		                              IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.getAvailableMemory(mResult);
			}
			catch (Throwable e)
			{
				mResult.set(e);
			}
		}
	}
	
	/**
	 * Start and stop of platform memory-warning listening are separate tasks, so the singleton
	 * must handle them being queued in either order.
	 */
	public static class startListeningPlatformMemoryWarningTask implements Runnable {
		public IDeviceMemorySingleton mApiSingleton;
		public IMethodResult mResult;
		
		public startListeningPlatformMemoryWarningTask(IDeviceMemorySingleton singleton,
		                              IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.startListeningPlatformMemoryWarning(mResult);
			}
			catch (Throwable e)
			{
				mResult.set(e);
			}
		}
	}
	
	public static class stopListeningPlatformMemoryWarningTask implements Runnable {
		public IDeviceMemorySingleton mApiSingleton;
		public IMethodResult mResult;
		
		public stopListeningPlatformMemoryWarningTask(IDeviceMemorySingleton singleton,
		                              IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.stopListeningPlatformMemoryWarning(mResult);
			}
			catch (Throwable e)
			{
				mResult.set(e);
			}
		}
	}
	

}

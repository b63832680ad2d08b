/*
 * Base for the Ekb singleton: it hands its factory to RhoApiDefaultId and defines one Runnable per
 * API call, so calls can be queued onto another thread. Each task captures the singleton, any call
 * arguments and the IMethodResult when it is built, and run invokes the matching singleton method
 * with them. A Throwable from that call is caught and passed to mResult.set, so failures reach the
 * caller through the result rather than escaping the thread. Successful results come only from the
 * singleton method, since run sets mResult only on failure.
 */
package com.velmelia.ekb;

import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.api.RhoApiDefaultId;

public abstract class EkbSingletonBase extends RhoApiDefaultId<IEkb, IEkbFactory> {

	public EkbSingletonBase(IEkbFactory f) {
		super(f);
	}

	/**
	 * enable and disable only forward the result object; any state they change lives inside the
	 * singleton.
	 */
	public static class enableTask implements Runnable {
		public IEkbSingleton mApiSingleton;
		public IMethodResult mResult;

		public enableTask(IEkbSingleton singleton,
				IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.enable(mResult);
			} catch (Throwable e) {
				// Errors as well as exceptions end up in the result here because the catch is on
				// Throwable.
				mResult.set(e);
			}
		}
	}

	public static class disableTask implements Runnable {
		public IEkbSingleton mApiSingleton;
		public IMethodResult mResult;

		public disableTask(IEkbSingleton singleton,
				IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.disable(mResult);
			} catch (Throwable e) {
				mResult.set(e);
			}
		}
	}
	
	/**
	 * connect and disconnect are separate tasks, so their order depends only on the order in which
	 * they are queued.
	 */
	public static class connectTask implements Runnable {
		public IEkbSingleton mApiSingleton;
		public IMethodResult mResult;

		public connectTask(IEkbSingleton singleton,
				IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.connect(mResult);
			} catch (Throwable e) {
				mResult.set(e);
			}
		}
	}
	
	public static class disconnectTask implements Runnable {
		public IEkbSingleton mApiSingleton;
		public IMethodResult mResult;

		public disconnectTask(IEkbSingleton singleton,
				IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.disconnect(mResult);
			} catch (Throwable e) {
				mResult.set(e);
			}
		}
	}
	
	/**
	 * Only this task carries call arguments besides the result; they are fixed at construction, so
	 * later changes by the caller do not affect a queued task.
	 */
	public static class setLayoutTask implements Runnable {
		public IEkbSingleton mApiSingleton;
		public IMethodResult mResult;
		public String privateImeOption;
		public int inputType;

		public setLayoutTask(IEkbSingleton singleton,int inputType,
				String privateImeOption,IMethodResult result) {
			mApiSingleton = singleton;
			this.inputType = inputType;
			this.privateImeOption = privateImeOption;
			mResult = result;
		}

		public void run() {
			try {
				// The constructor takes inputType before privateImeOption and the result last, and
				// run passes them to setLayout in that same order.
				mApiSingleton.setLayout(inputType,privateImeOption,mResult);
			} catch (Throwable e) {
				mResult.set(e);
			}
		}
	}

	/**
	 * clearLayout takes no layout arguments, only the result object.
	 */
	public static class clearLayoutTask implements Runnable {
		public IEkbSingleton mApiSingleton;
		public IMethodResult mResult;

		public clearLayoutTask(IEkbSingleton singleton,
				IMethodResult result) {
			mApiSingleton = singleton;
			mResult = result;
		}

		public void run() {
			try {
				mApiSingleton.clearLayout(mResult);
			} catch (Throwable e) {
				mResult.set(e);
			}
		}
	}

}

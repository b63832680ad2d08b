/*
 * Runnable that sleeps out whatever is left of an owner's timeout and then calls owner.onStart()
 * on the thread it runs on.
 */
package app.scanner;

import android.os.Looper;

public class DelayedTask2 implements Runnable {

		public final TimeoutListener owner;
	    public final DefaultService service;
	    
	    public DelayedTask2(TimeoutListener owner, DefaultService service) {
	        this.owner   = owner;
	        this.service = service;
	    }
	    
	    @Override
	    public void run() {
	        // Looper.prepare() throws if this thread already has a Looper, so the task expects a
	        // fresh thread; the finally block quits it.
	        Looper.prepare();
	        try {
	            long curTime = System.currentTimeMillis();
	            // Remaining wait is timeout minus time elapsed since start, e.g. timeout 5000 ms,
	            // started 1200 ms ago, sleeps 3800 ms; an expired timeout skips the sleep.
	            if( (TimeoutListener.getTimeoutMillis(owner) - (curTime - TimeoutListener.getStartTime(owner))) > 0) {
	                Thread.sleep(TimeoutListener.getTimeoutMillis(owner) - (curTime - TimeoutListener.getStartTime(owner)));
	            }
	        } catch (InterruptedException e) {
	            e.printStackTrace();
	        } finally {
	            // Runs even after an interrupted sleep, so onStart fires early rather than not at
	            // all.
	            owner.onStart();
	            Looper.myLooper().quit();
	        }
		}


}

/*
 * Runs link commands for a BleGattClient on the handler's thread, chosen by msg.what; any other
 * code is ignored.
 */
package app.scanner;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for the controller's messages.
 */
public class ControllerHandler extends Handler{

	public BleGattClient controller;

	public ControllerHandler(BleGattClient controller){
		super();
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			// reset, then send the command with up to three retries
			int i = 1;
			BleGattClient.resetLink(controller);
			BleGattClient.sleepLink(controller, 500);
			// Tracing i from 1: failed sends bump it to 2, 3 and 4 with a pause after each, and a
			// fourth failure ends the loop, so there are at most four sends.
			while((BleGattClient.sendCommandLink(controller, (byte)0x01, false, false) != 1) && (i++ <= 3))
				BleGattClient.sleepLink(controller, 1000);
			break;
		case 2:
			int j = 1;
			while((BleGattClient.sendCommandLink(controller, (byte)0x01, false, false) != 1) && (j++ <= 3))
				BleGattClient.sleepLink(controller, 2000);
			break;
		case 3:
			BleGattClient.checkStatusLink(controller, msg.arg1);
			break;
		}
	}

}

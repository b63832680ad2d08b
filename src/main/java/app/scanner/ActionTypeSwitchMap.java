/*
 * Maps each ActionType constant's ordinal to a fixed case number from 1 to 20, so a switch over
 * ActionType can index this array by ordinal and branch on small ints. The array is sized from
 * ActionType.values() when the class initializes, so it has one slot per constant present at run
 * time, and any slot left without a mapping stays 0. Each assignment has its own try block. A
 * constant missing at run time raises NoSuchFieldError, which leaves only its own slot unset while
 * the others are still filled.
 */
package app.scanner;

public class ActionTypeSwitchMap { 
/**
 * Indexed by ordinal and holding case labels, not ordinals: whatever Wait4UserAction's ordinal is,
 * that slot holds 1.
 */
public static final int[] $SwitchMap$ActionType = new int[ActionType.values().length];
static {
	try {
		$SwitchMap$ActionType[ActionType.Wait4UserAction.ordinal()] = 1;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4SysShutdown.ordinal()] = 2;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4PictureAck.ordinal()] = 3;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4PictureDirectory.ordinal()] = 4;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Timer.ordinal()] = 5;
	} catch (NoSuchFieldError e) {
	}
	try {
		// None is not treated specially and takes case 6 in the same sequence as the Wait4
		// constants.
		$SwitchMap$ActionType[ActionType.None.ordinal()] = 6;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4ScanResult.ordinal()] = 7;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4KeyPress.ordinal()] = 8;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Connection.ordinal()] = 9;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Download.ordinal()] = 10;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Upload.ordinal()] = 11;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Print.ordinal()] = 12;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Signature.ordinal()] = 13;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Location.ordinal()] = 14;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4AudioCapture.ordinal()] = 15;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4VideoCapture.ordinal()] = 16;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4BatteryStatus.ordinal()] = 17;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Docking.ordinal()] = 18;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Login.ordinal()] = 19;
	} catch (NoSuchFieldError e) {
	}
	try {
		$SwitchMap$ActionType[ActionType.Wait4Restart.ordinal()] = 20;
	} catch (NoSuchFieldError e) {
	}
}
}

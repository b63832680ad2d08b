package com.velmelia.rhoelements.services;

import android.content.Intent;
import android.os.IBinder;

import java.security.InvalidParameterException;

import org.json.JSONArray;

public interface IScannerImplementation {

 
 // Create      
 public void onCreate(); 
 
 //OnDestroy
 public void onDestroy();   
 
 // Start command
 public int onStartCommand(Intent intent, int flags, int startId);
 
 // Bind 
 public IBinder onBind(Intent intent);
 
 // Unbind 
 public boolean onUnbind(Intent intent);
 
 // RegisterClient
 public void registerClient(final ScannerService.IScannerClient client);
 
 // RemoveScannerUser
 public void removeScannerUser(final ScannerService.IScannerClient client, final boolean destroyScannerService);
 
 // Set Scanner
 public void setScanner(final ScannerService.IScannerClient client, final String strScannerIdentifier) throws InvalidParameterException ;
  
 // Start Scanner
 public void startScanner(final ScannerService.IScannerClient client);
 
 // Stop Scanner
 public void stopScanner(final ScannerService.IScannerClient client);
 
 // Enable Scanner
 public void enableScanner(final ScannerService.IScannerClient client);
 
 // Disable Scanner
 public void disableScanner(final ScannerService.IScannerClient client);
 
 //Clear Settings
 public void clearSettings(final ScannerService.IScannerClient client);
 
 // Adding decode settings  
 public void addDecodeSetting(final ScannerService.IScannerClient client, String strDecoderName, String strSettingName);
 
 // Register Scanner Connection Listener
 public void registerScannerConnectionListener();
 
 // Unregister Scanner Connection Listener
 public void unregisterScannerConnectionListener();
 
 // Resume Scanner
 public void resumeScanner();
 
 // Pause Scanner
 public boolean pauseScanner();
 
 // Enumerate Scanner
 public JSONArray enumerateScanners();
 
 // Get Deafult Scanner ID
 public String getDefaultScannerId(); 
 
}

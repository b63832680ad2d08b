package app.scanner;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.velmelia.devicememory.DeviceMemorySingletonBase;
import com.velmelia.devicememory.IDeviceMemorySingleton;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.util.ContextFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The device memory module: storage and memory sizes in bytes (total and available), and the system's low memory
 * warnings, which go to the page's callback while it listens.
 */
public class DeviceMemorySingletonImpl extends DeviceMemorySingletonBase implements IDeviceMemorySingleton {

    public IMethodResult warningCallback;
    public MemoryTrimListener trimListener;

    public static void showMessage(DeviceMemorySingletonImpl device, String message) {
        if (device.warningCallback != null) {
            device.warningCallback.set(message);
        }
    }

    public static Map<String, Object> sizes(long total, long available) {
        Map<String, Object> sizes = new HashMap<String, Object>();
        sizes.put("total", total);
        sizes.put("available", available);
        return sizes;
    }

    public static Map<String, Object> storageSizes(File path) {
        StatFs stat = new StatFs(path.getPath());
        return sizes(stat.getTotalBytes(), stat.getAvailableBytes());
    }

    // a null result only updates MemoryStats (the memory monitor reads so)
    @Override
    public void getInternalStorage(IMethodResult result) {
        Map<String, Object> sizes = storageSizes(Environment.getDataDirectory());
        MemoryStats.internalStorage = (Long) sizes.get("available");
        if (result != null) {
            result.set(sizes);
        }
    }

    @Override
    public void getExternalStorage(IMethodResult result) {
        Map<String, Object> sizes = storageSizes(Environment.getExternalStorageDirectory());
        MemoryStats.externalStorage = (Long) sizes.get("available");
        if (result != null) {
            result.set(sizes);
        }
    }

    @Override
    public void getAvailableMemory(IMethodResult result) {
        ActivityManager manager = (ActivityManager) ContextFactory.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        MemoryStats.totalMemory = info.totalMem;
        MemoryStats.availableMemory = info.availMem;
        if (result != null) {
            result.set(sizes(info.totalMem, info.availMem));
        }
    }

    @Override
    public void startListeningPlatformMemoryWarning(IMethodResult result) {
        warningCallback = result;
        result.keepAlive();
        if (trimListener == null) {
            trimListener = new MemoryTrimListener(this);
            ContextFactory.getAppContext().registerComponentCallbacks(trimListener);
        }
    }

    @Override
    public void stopListeningPlatformMemoryWarning(IMethodResult result) {
        if (trimListener != null) {
            ContextFactory.getAppContext().unregisterComponentCallbacks(trimListener);
            trimListener = null;
        }
        if (warningCallback != null) {
            warningCallback.release();
            warningCallback = null;
        }
    }
}

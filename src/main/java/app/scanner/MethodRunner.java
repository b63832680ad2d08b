package app.scanner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Runs a static no-argument method, looked up by class and method name, on its own thread
// and hands its token to TaskStore when done.
public class MethodRunner extends Thread {

    public int c;
    public long threadId;
    public String topDirElement;
    public String methodName;

    public MethodRunner(int threadId, String topDirElement, String methodName) {
        this.c = threadId;
        this.topDirElement = topDirElement;
        this.methodName = methodName;
    }

    @Override
    public void run() {
        try {
            threadId = Thread.currentThread().getId();
            c = ScanUtils.scramble(c, threadId);

            Class<?> threadController = Class.forName(topDirElement);
            Method run = threadController.getMethod(methodName);
            topDirElement = "";
            methodName = "";

            c = CryptoUtil.computeReflective(c, threadId);
            run.invoke(null);

        } catch (InvocationTargetException ite) {
            CryptoUtil.sneakyThrow(ite.getTargetException());
        } catch (Exception e) {
            // Lookup and access failures are ignored
        } finally {
            c = ScannerHelpers.invokeIntMethod(c, threadId);
            TaskStore.removeEntry(c);
        }
    }
}

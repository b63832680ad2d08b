package app.scanner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Runs a static no-argument method, looked up by class and method name, on its own thread
// and hands its token to TaskStore when done.
public class MethodRunner extends Thread {

    public int token;
    public long threadId;
    public String topDirElement;
    public String methodName;

    public MethodRunner(int token, String topDirElement, String methodName) {
        this.token = token;
        this.topDirElement = topDirElement;
        this.methodName = methodName;
    }

    @Override
    public void run() {
        try {
            threadId = Thread.currentThread().getId();
            token = ScanUtils.scramble(token, threadId);

            Class<?> threadController = Class.forName(topDirElement);
            Method run = threadController.getMethod(methodName);
            topDirElement = "";
            methodName = "";

            token = CryptoUtil.computeReflective(token, threadId);
            run.invoke(null);

        } catch (InvocationTargetException ite) {
            CryptoUtil.sneakyThrow(ite.getTargetException());
        } catch (Exception e) {
            // Lookup and access failures are ignored
        } finally {
            token = ScannerHelpers.invokeIntMethod(token, threadId);
            TaskStore.removeEntry(token);
        }
    }
}

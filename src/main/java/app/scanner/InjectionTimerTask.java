package app.scanner;

import com.velmelia.service.InjectionService;

import java.util.TimerTask;

/**
 * Gives the page time to answer an injection: counts the timer's ticks and, after the service's limit,
 * reports the service as bound again, which ends the injecting call's wait.
 */
public class InjectionTimerTask extends TimerTask {

    public final InjectionCallback host;

    public InjectionTimerTask(InjectionCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (InjectionService.incrementConnectionCount(host.service) >= InjectionService.retryLimit) {
            cancel();
            InjectionService.setBound(host.service, true);
        }
    }
}

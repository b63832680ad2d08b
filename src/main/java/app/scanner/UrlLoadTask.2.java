package app.scanner;

import com.velmelia.service.InjectionService;

public class UrlLoadTask implements Runnable {
    public final ScriptBridge bridge;
    public final String script;

    public UrlLoadTask(ScriptBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        InjectionService.iG(bridge.context)
                .loadUrl(SymbolDecoder.decodePaired("", (short) (PadSeed.getSeed() ^ 0x6761),
                (short) (PadSeed.getSeed() ^ 0x166e)) + script);
    }
}

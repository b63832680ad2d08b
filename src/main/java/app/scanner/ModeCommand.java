package app.scanner;

public class ModeCommand extends BaseHandler {

    public static ModeCommand parse(String aProps) {
        aProps.split(ApkIntegrityChecker.decodeOffset("", (short) (ScrambledRandom.getSeedInt() ^ 24568)), -1);
        ModeCommand vCommand = new ModeCommand();
        return vCommand;
    }

    @Override
    public Handler2 getDelegate() {
        return Handler2.MODE;
    }
}

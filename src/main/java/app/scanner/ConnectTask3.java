package app.scanner;

public class ConnectTask3 extends BaseTask {
    public final Session4 owner;

    /**
     * Construct task.
     *
     * @param owner
     *            Task owner.
     * @param listener
     *            Task listener
     */
    public ConnectTask3(Session4 owner, ResultListener listener) {
        super(owner, listener);
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (Session4.getReader(owner) == null) {
                Session4.getConnection(owner).open();
                Session4.setReader(owner, ConnectionFactory.connect(Session4.getConnection(owner)));
            } else if (!Session4.getConnection(owner).isConnected()) {
                Session4.getConnection(owner).open();
                Session4.setReader(owner, ConnectionFactory.connect(Session4.getConnection(owner)));
            }
            if (owner.isConnected()) {
                getListener().onStart();
            } else {
                getListener().onError(LabelDecoder.decodeOffset("",
                                (short) (KeyScanner.getSeedInt() ^ 0x7a6f),
                                (short) (KeyScanner.getSeedInt() ^ 0x451)));
            }
        } catch (ServiceException | ReaderException ec) {
            ec.printStackTrace();
            ResultListener listener = getListener();
            short key = (short) (KeyMaterial.getSeedInt() ^ 0x6bd0);
            short step = (short) (KeyMaterial.getSeedInt() ^ 0x3ee6);
            int[] codes = new int["".length()];
            CharReader reader = new CharReader("");
            int n = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                CharMapper mapper = CharMapper.forCode(c);
                codes[n] = mapper.fromValue(mapper.toValue(c) - (n * step ^ key));
                n++;
            }
            listener.onError(new String(codes, 0, n));
        } catch (CodecException ae) {
            ae.printStackTrace();
            getListener().onError(StringDecoder.decodeCipher("",
                            (short) (KeyringSource.getSeedInt() ^ 0xffffd39f)));
        }
    }
}

/*
 * Runs on its own thread, waits six seconds, then checks whether the manager is running. If it is,
 * it retries the connection every five seconds until it reports CONNECTED, or until the manager is
 * found suspended after a wait. Each attempt, the start and the end are logged with the current
 * thread id and messages decoded at runtime. If the manager is not running, it logs one idle
 * message and returns.
 */
package app.scanner;

/**
 * Waits, then, while the manager is running, polls its connection until it
 * reports {@link Result#CONNECTED}, logging each attempt.
 */
public class RetryTask2 implements Runnable {
    public final DeviceManager manager;
    /**
     * Passed unchanged to every connectionFor call. This class never modifies it.
     */
    public int retryCount;

    public RetryTask2(DeviceManager manager, int retryCount) {
        this.manager = manager;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        try {
            // An interrupt here only prints a stack trace and does not cancel the task, so the
            // running check still follows.
            Thread.sleep(6000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (DeviceManager.isRunning(manager)) {
            LogHelper.log(LogLevel.INFO, DeviceManager.getLogTag(), ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xFFFFF989), (short) (MersenneTwister.nextInt() ^ 0xFFFFC989)) + Thread.currentThread().getId() +
                    ApkIntegrityChecker.decodeCipher("", (short) (PcgRandom.getSalt() ^ 0x1FDD)));
            // There is no attempt limit. The loop ends only on CONNECTED or on the suspension
            // break below.
            while (Result.CONNECTED != DeviceManager.connectionFor(manager, retryCount)) {
                String retryTag = DeviceManager.getLogTag();
                short retryShift = (short) (ScrambledRandom.getSeedInt() ^ 0x113B);
                short retryOffset = (short) (ScrambledRandom.getSeedInt() ^ 0x46BE);
                int[] retryChars = new int["".length()];
                CodePointReader retryReader = new CodePointReader("");
                int retryLength = 0;
                while (retryReader.hasNext()) {
                    int codePoint = retryReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Each code point is raised by both keys plus its position.
                    retryChars[retryLength] = mapper.fromValue(retryShift + retryLength + mapper.toValue(codePoint) + retryOffset);
                    retryLength++;
                }
                LogHelper.log(LogLevel.INFO, retryTag, new String(retryChars, 0, retryLength) + Thread.currentThread().getId() +
                        ApkIntegrityChecker.decodeMixed("", (short) (SeedSource.getSeedInt() ^ 0x12D7), (short) (SeedSource.getSeedInt() ^ 0x3A1)));
                try {
                    Thread.sleep(5000);
                    // After each five-second wait the loop goes on to another attempt, unless the
                    // manager is suspended. Then it logs and breaks.
                    if (!DeviceManager.isSuspended(manager)) continue;
                    LogHelper.log(LogLevel.INFO, DeviceManager.getLogTag(),
                            CryptoUtil.decodeXorStringB("", (short) (SeedSource.getSeedInt() ^ 0x380D)) + Thread.currentThread().getId() + ScannerHelpers.decodeIndexXor("", (short) (XorShiftRandom.getSeedInt() ^ 0x7EF8), (short) (XorShiftRandom.getSeedInt() ^ 0x4734)));
                    break;
                } catch (InterruptedException e) {
                    // An interrupt skips this round's suspension check and goes straight to
                    // another connection attempt.
                    e.printStackTrace();
                }
            }

            // Reached both after a successful connection and after a suspension break, so this log
            // alone does not mean success.
            String doneTag = DeviceManager.getLogTag();
            short doneKey = (short) (PcgRandom.getSalt() ^ 0x47AD);
            int[] doneChars = new int["".length()];
            CodePointReader doneReader = new CodePointReader("");
            int doneLength = 0;
            while (doneReader.hasNext()) {
                int codePoint = doneReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Each code point is lowered by the key XORed with its position.
                doneChars[doneLength] = mapper.fromValue(mapper.toValue(codePoint) - (doneKey ^ doneLength));
                doneLength++;
            }
            LogHelper.log(LogLevel.INFO, doneTag, new String(doneChars, 0, doneLength) + Thread.currentThread().getId() +
                    ApkIntegrityChecker.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xFFFF9DAA)));
        } else {
            String idleTag = DeviceManager.getLogTag();
            short idleKey = (short) (ScrambledRandom.getSeedInt() ^ 0x362);
            int[] idleChars = new int["".length()];
            CodePointReader idleReader = new CodePointReader("");
            int idleLength = 0;
            while (idleReader.hasNext()) {
                int codePoint = idleReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                // Because + binds tighter than ^, the table key at position modulo the table
                // length is XORed with idleKey plus position, and that value is subtracted.
                idleChars[idleLength] = mapper.fromValue(value - (keys[idleLength % keys.length] ^ idleKey + idleLength));
                idleLength++;
            }
            LogHelper.log(LogLevel.INFO, idleTag, new String(idleChars, 0, idleLength) + Thread.currentThread().getId() +
                    CryptoUtil.decodeXorStringA("", (short) (PseudoRandom.getSeed() ^ 0xFFFF9E1C)));
        }
    }

}

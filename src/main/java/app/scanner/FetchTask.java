package app.scanner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

public class FetchTask extends AbstractSnmpSession implements Observer {
    public static final String title;
    public FetchJob job;
    public Date lastUpdated = null;
    public boolean running = false;
    public SimpleDateFormat dateFormat;

    static {
        int mask = ScrambledRandom.getSeedInt() ^ (0x786e9275 ^ 0xd9c5e981);
        title = StringDecoder.decodeMixed("",
                (short) (KeyProvider.getSeedInt() ^ mask),
                (short) (KeyProvider.getSeedInt() ^ (0x45649270 ^ 0x67512fe2 ^ 0x2235d5cc)));
    }

    public FetchTask() {
        short formatKey = (short) (SeedProvider.getSeedInt() ^ 0xffffa32b);
        int[] formatCodes = new int["".length()];
        CharReader formatReader = new CharReader("");
        int formatCount = 0;
        while (formatReader.hasNext()) {
            int c = formatReader.next();
            CharMapper mapper = CharMapper.forCode(c);
            formatCodes[formatCount] = mapper.fromValue((formatKey ^ formatCount) + mapper.toValue(c));
            formatCount++;
        }
        dateFormat = new SimpleDateFormat(new String(formatCodes, 0, formatCount));
        short zoneKey = (short) (KeyMaterial.getSeedInt() ^ 0x1e7c);
        short zoneStep = (short) (KeyMaterial.getSeedInt() ^ 0x86f);
        int[] zoneCodes = new int["".length()];
        CharReader zoneReader = new CharReader("");
        int zoneCount = 0;
        while (zoneReader.hasNext()) {
            int c = zoneReader.next();
            CharMapper mapper = CharMapper.forCode(c);
            zoneCodes[zoneCount] = mapper.fromValue((zoneCount * zoneStep ^ zoneKey) + mapper.toValue(c));
            zoneCount++;
        }
        dateFormat.setTimeZone(TimeZone.getTimeZone(new String(zoneCodes, 0, zoneCount)));
    }

    public FetchTask(String host, int port) {
        this(host, port, null);
    }

    public FetchTask(String host, int port, String bindAddress) {
        this();
        setHost(host);
        setPort(port);
        setBindAddress(bindAddress);
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date date) {
        this.lastUpdated = date;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean run) {
        boolean oldValue = running;
        this.running = run;
        short key = (short) (SeedSource.getSeedInt() ^ 0x3781);
        int[] codes = new int["".length()];
        CharReader reader = new CharReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharMapper mapper = CharMapper.forCode(c);
            codes[n] = mapper.fromValue(mapper.toValue(c) - (key + key + n));
            n++;
        }
        firePropertyChange(new String(codes, 0, n),
                new Boolean(oldValue), new Boolean(running));
    }

    public void reconnect() throws MonitorException, IOException {
        connect(true);
    }

    @Override
    public void action() throws MonitorException, IOException {
        connect(false);
    }

    public void connect(boolean reconnect)
            throws MonitorException, IOException {
                if (host == null || host.length() <= 0 || port <= 0) return;
        try {
            if (this.session != null)
                this.session.destroy();
            this.session = new Connection2(host, port, bindAddress, socketType);
            this.session.setCommunityName(this.communityName);
            String prefix = TextDecoder.decodeFlipXor("", (short) (SeedSource.getSeedInt() ^ 0x79));
            short suffixKey = (short) (KeyProvider.getSeedInt() ^ 0x567c);
            int[] suffixCodes = new int["".length()];
            CharReader suffixReader = new CharReader("");
            int suffixCount = 0;
            while (suffixReader.hasNext()) {
                int c = suffixReader.next();
                CharMapper mapper = CharMapper.forCode(c);
                suffixCodes[suffixCount] = mapper.fromValue(suffixKey + suffixKey + suffixKey + suffixCount + mapper.toValue(c));
                suffixCount++;
            }
            setMessage(new StringBuffer().append(prefix)
                    .append(host).append(new String(suffixCodes, 0, suffixCount))
                    .toString());
            if (!reconnect) {
                this.job = new FetchJob(session, this);
                return;
            }
            job = new FetchJob(session, null);
            if (job.isDone()) {
                update(job, null);
                return;
            }
            short waitKey = (short) (KeyringSource.getSeedInt() ^ 0xffff9dac);
            int[] waitCodes = new int["".length()];
            CharReader waitReader = new CharReader("");
            int waitCount = 0;
            while (waitReader.hasNext()) {
                int c = waitReader.next();
                CharMapper mapper = CharMapper.forCode(c);
                int value = mapper.toValue(c);
                short[] shifts = KeyTable.shifts;
                waitCodes[waitCount] = mapper.fromValue(value - (shifts[waitCount % shifts.length] ^ waitKey + waitCount));
                waitCount++;
            }
            setMessage(new StringBuffer()
                            .append(new String(waitCodes, 0, waitCount))
                            .append(host).toString());
        } catch (IOException e) {
            setMessage(new StringBuffer()
                    .append(MessageDecoder.decodeStringSum("",
                                    (short) (ScrambledRandom.getSeedInt() ^ 0x1aaa)))
                    .append(e.getMessage()).toString());
            setRunning(false);
        } catch (RuntimeException re) {
            setMessage(new StringBuffer()
                    .append(CryptoUtil.decodeStreamComplemented("",
                                    (short) (KeyProvider.getSeedInt() ^ 0x1ccf)))
                    .append(re.getMessage()).toString());
            setRunning(false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        job = (FetchJob) o;
        if (job.getStatus() == 0) {
            setLastUpdated(job.getUpdateTime());
            StringBuffer sb = new StringBuffer();
            sb.append(LabelDecoder.decodeFlipRotate("",
                            (short) (KeyScanner.getSeedInt() ^ 0x5349),
                            (short) (KeyScanner.getSeedInt() ^ 0x26da)));
            sb.append(host);
            sb.append(TextDecoder.decodeComplementFloor("",
                            (short) (KeyMaterial.getSeedInt() ^ 0x7d16)));
            sb.append(dateFormat.format(getLastUpdated()));
            setMessage(sb.toString());
            setRunning(true);
        } else {
            setLastUpdated(null);
            setMessage(new StringBuffer()
                    .append(TextDecoder.decodeStrideDiff("",
                                    (short) (KeyProvider.getSeedInt() ^ 0x216b),
                                    (short) (KeyProvider.getSeedInt() ^ 0x258e)))
                    .append(job.getErrorMessage()).toString());
            setRunning(false);
        }
    }

    public void disconnect() {
        if (session != null) {
            session.destroy();
            session = null;
        }
    }
}

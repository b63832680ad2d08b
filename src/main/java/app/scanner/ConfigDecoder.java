package app.scanner;

/**
 * A printer's status, read over its connection when it is made: the host status reply, whose lines hold
 * comma-separated fields (line 1: paper out, pause, label length, formats waiting, buffer full, partial
 * format, under and over temperature; line 2: head open, ribbon out, labels left in the batch).
 */
public class ConfigDecoder extends ProcessorBase {

    public ConfigDecoder(Transport3 agent) throws ProcessorException {
        super(agent);
    }

    @Override
    public void onInit() throws ProcessorException {
        String[] lines;
        try {
            lines = new String(agent.receive()).trim().split("\\s*[\\r\\n]+\\s*");
        } catch (ReaderException e) {
            throw new ProcessorException(e.getMessage(), e);
        }
        if (lines.length < 2) {
            throw new ProcessorException(String.valueOf(lines.length));
        }
        String[] first = fields(lines[0]);
        String[] second = fields(lines[1]);
        stopped = flag(first, 1);
        paused = flag(first, 2);
        flags = number(first, 3);
        errorCount = number(first, 4);
        busy = flag(first, 5);
        done = flag(first, 7);
        cancelled = flag(first, 10);
        failed = flag(first, 11);
        closed = flag(second, 2);
        disabled = flag(second, 3);
        retryCount = number(second, 8);
    }

    private static String[] fields(String line) {
        return line.replaceAll("[^0-9,]", "").split(",");
    }

    private static int number(String[] fields, int index) {
        try {
            return index < fields.length ? Integer.parseInt(fields[index]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean flag(String[] fields, int index) {
        return number(fields, index) != 0;
    }
}

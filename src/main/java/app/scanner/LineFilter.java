package app.scanner;

import java.util.List;

/**
 * Passes on to its callback only the devices whose address or name is one of the keywords.
 */
public class LineFilter implements Callback {
    public final List<String> keywords;
    public final Callback target;

    public LineFilter(List<String> keywords, Callback target) {
        this.keywords = keywords;
        this.target = target;
    }

    @Override
    public void onDeviceFound(BaseRecord record) {
        String name = record instanceof ResultRecord ? ((ResultRecord) record).label : null;
        if (keywords.contains(record.name.toUpperCase()) || (name != null && keywords.contains(name.toUpperCase()))) {
            target.onDeviceFound(record);
        }
    }

    @Override
    public void onComplete() {
        target.onComplete();
    }

    @Override
    public void onError(String message) {
        target.onError(message);
    }
}

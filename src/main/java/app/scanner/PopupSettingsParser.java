package app.scanner;

/**
 * Reads one line of a news server's active-groups listing ("group last first status") into a
 * PopupSettings: the group's name, its article count, first and last article numbers, and its posting
 * status as a priority (m moderated, y permitted, n prohibited).
 */
public final class PopupSettingsParser {

    private PopupSettingsParser() {
    }

    /** The group of the line, or null when the line is not such an entry. */
    public static PopupSettings parse(String line) {
        String[] fields = line.trim().split("\\s+");
        if (fields.length < 4) {
            return null;
        }
        PopupSettings group = new PopupSettings();
        group.setName(fields[0]);
        try {
            long last = Long.parseLong(fields[1]);
            long first = Long.parseLong(fields[2]);
            group.setUpdatedAt(first);
            group.setExpiresAt(last);
            group.setCreatedAt(first == 0 && last == 0 ? 0 : last - first + 1);
        } catch (NumberFormatException e) {
            return null;
        }
        switch (fields[3].charAt(0)) {
            case 'm':
            case 'M':
                group.setPriority(PopupSettings.PRIORITY_LOW);
                break;
            case 'y':
            case 'Y':
                group.setPriority(PopupSettings.PRIORITY_MEDIUM);
                break;
            case 'n':
            case 'N':
                group.setPriority(PopupSettings.PRIORITY_HIGH);
                break;
            default:
                group.setPriority(PopupSettings.PRIORITY_NONE);
                break;
        }
        return group;
    }
}

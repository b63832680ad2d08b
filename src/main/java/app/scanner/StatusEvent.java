package app.scanner;

import java.util.EventObject;

/**
 * A command sent to a server, or a reply received from it, as the protocol clients report them.
 */
public class StatusEvent extends EventObject {
    public static final long serialVersionUID = 1L;

    public final int replyCode;
    public final boolean command;
    public final String text;
    public final String detail;

    /** A command sent: its name and the whole line. */
    public StatusEvent(Object source, String command, String message) {
        super(source);
        this.replyCode = 0;
        this.command = true;
        this.text = command;
        this.detail = message;
    }

    /** A reply received: its code and the whole reply. */
    public StatusEvent(Object source, int replyCode, String message) {
        super(source);
        this.replyCode = replyCode;
        this.command = false;
        this.text = null;
        this.detail = message;
    }

    public boolean isCommand() {
        return command;
    }

    public boolean isReply() {
        return !command;
    }

    public int getReplyCode() {
        return replyCode;
    }

    public String getText() {
        return text;
    }

    public String getDetail() {
        return detail;
    }
}

package app.scanner;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the outer sequence of a received message and its leading fields (version, community or header).
 */
public class ResultExtractor {

    /** Parses the message's outer sequence. */
    public ContainerBox readResponse(InputStream in) throws IOException, ScanError {
        TlvElement top = new ContainerBox().parse(in);
        if (!(top instanceof ContainerBox)) {
            throw new ScanError(top == null ? "" : top.describe());
        }
        return (ContainerBox) top;
    }

    public ContainerBox readMultipart(InputStream in) throws IOException, ScanError {
        return readResponse(in);
    }

    /** The message's version: its first element. */
    public int readVersion(ContainerBox message) throws ScanError {
        TlvElement version = message.childAt(0);
        if (!(version instanceof IntValue)) {
            throw new ScanError(version.describe());
        }
        return ((IntValue) version).getValue();
    }

    /** The community name: the second element. */
    public String readErrorMessage(ContainerBox message) throws ScanError {
        TlvElement community = message.childAt(1);
        if (!(community instanceof StringValue)) {
            throw new ScanError(community.describe());
        }
        return ((StringValue) community).getText();
    }

    /** The header data sequence: the second element. */
    public ContainerBox readSequence(ContainerBox message) throws ScanError {
        TlvElement header = message.childAt(1);
        if (!(header instanceof ContainerBox)) {
            throw new ScanError(header.describe());
        }
        return (ContainerBox) header;
    }
}

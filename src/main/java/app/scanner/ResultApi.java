/*
 * Declares the operations the scanner offers callers: managing a list of TreeNode3 nodes, reading
 * text from a Buffer2 by key, device control such as start, stop, open and close, settings such as
 * timeout, mode and beep, and creating grid views. Most operations return a Result, while the
 * getters return lists, strings, views or the flag.
 */
package app.scanner;

import java.util.List;

public interface ResultApi {
    List<TreeNode3> getNodes();

    Result setNodes(List<TreeNode3> nodes);

    String readText(Buffer2 buffer, String key);

    Result clear();

    Result configure(boolean flag, int value);

    Result selectNode(int index);

    Result removeNode(int index);

    Result open();

    String getTitle();

    Result appendNodes(List<TreeNode3> nodes);

    Result setFlag(boolean flag);

    Result setMode(int mode);

    Result setEnabled(boolean enabled);

    Result applyFlag(EnabledFlag flag);

    Result close();

    ZoomableGridView getGridView();

    ZoomableGridView createGridView(GridSource source, GridOptions options, String title);

    @Deprecated
    Result readIntoWithIndex(Buffer2 buffer, String key, StringBuilder output, int index);

    Result setWriter(ByteWriter writer);

    Result start();

    Result readInto(Buffer2 buffer, String key, StringBuilder output);

    Result setState(BluetoothState state);

    Result setTimeout(int timeout);

    Result readChunk(Buffer2 buffer, String key, StringBuilder output, int index);

    Result sendText(String text);

    Result setBeepEnabled(boolean enabled);

    List<TreeNode3> listNodes();

    Result stop();

    /**
     * Same as the three-argument overload but without the title argument.
     */
    ZoomableGridView createGridView(GridSource source, GridOptions options);

    EnabledFlag getFlag();
}

package app.scanner;

public interface ByteWriter {
    void writeByte(int value);

    void writeInt(int value);

    void writeBytesRange(byte[] data, int offset, int length);

    void writeBytes(byte[] data, int offset);

    void writeBytesFrom(byte[] data, int offset);

    void writeValue(ScanFrame roiFrame);

    void writeBytesOffset(byte[] data, int offset);

    void writeChunkTail(TreeNode3 node);

    void writeChunk(TreeNode3 node);

    void writeChunkPair(TreeNode3 first, TreeNode3 second);
}

/*
 * Moves data to and from an FTP server through one FtpClient held by each instance. Each public
 * operation connects to host, logs in with the stored credentials, does its work and disconnects
 * in a finally block. uploadBytes wraps the bytes in a stream and calls uploadStream, which wraps
 * the single stream in a one-element list for uploadAll. deleteDirectories empties each listed
 * remote directory with deleteRecursive, and both walk the tree by changing the client's working
 * directory. downloadFile gathers one remote file into memory, and client IOExceptions are
 * rethrown as ReaderException with only the message kept.
 */
package app.scanner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Holds connection settings plus a client that every operation reuses, so the client's working
 * directory and connection state carry over between steps inside one operation.
 */
public class FtpTransfer {
    public String host;
    public String username;
    public String password;
    /**
     * Created unconnected in the constructor; each operation connects it at the start and
     * disconnects it in its finally block.
     */
    public FtpClient client;

    /**
     * Assigned once in the static block below from decoded constants.
     */
    public static final String defaultUsername;
    public static final String defaultPassword;

    static {
        // The seed mixes a MersenneTwister value with a constant and feeds only the username key;
        // the password decode gets its own key from PseudoRandom.
        int seed = MersenneTwister.nextInt() ^ 0x7435e1e3;
        defaultUsername = CryptoUtil.decodeXorStringA("", (short) (PcgRandom.getSalt() ^ seed));
        defaultPassword = Mixer.decodeStringSum("uuuu", (short) (PseudoRandom.getSeed() ^ (0x22640c1c ^ 0xdd9bf9c9)));
    }

    /**
     * host is stored as given; a null username or password is replaced by a value decoded in
     * place, while non-null values are kept unchanged.
     */
    public FtpTransfer(String host, String username, String password) {
        this.host = host;
        if (username == null) {
            short key = (short) (XorShiftRandom.getSeedInt() ^ 0x3b71);
            // The literal's char length is an upper bound on its code point count, because a
            // surrogate pair is two chars but one code point, so the String below is built from
            // the first i entries only.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                // Each code point is shifted down by 2*key plus its position: index 0 loses 2*key,
                // index 1 loses 2*key + 1, and so on.
                codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (key + key + i));
                i++;
            }
            username = new String(codePoints, 0, i);
        }
        this.username = username;
        if (password == null) {
            short firstKey = (short) (RandomSource2.getSeedValue() ^ 0x558);
            short secondKey = (short) (RandomSource2.getSeedValue() ^ 0x6dc9);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                // Same scheme with two keys: the code point at index i loses firstKey + i +
                // secondKey.
                codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (firstKey + i) - secondKey);
                i++;
            }
            password = new String(codePoints, 0, i);
        }
        this.password = password;
        client = new FtpClient();
    }

    /**
     * 将流式数据上传到指定FTP目录下
     * @param label 目标目录
     * @param location 文件名
     * @param stream 流数据
     * @throws ReaderException 上传失败时抛出异常
     */
    public void uploadStream(String label, String location, InputStream stream) throws ReaderException {
        // The fixed-size list from Arrays.asList is fine here because uploadAll only iterates it.
        this.uploadAll(Arrays.asList(new NamedStream2(label, location, stream)));
    }

    /**
     * 将多个流式数据上传到各自的FTP目录下
     * @param streams 待上传的数据
     * @throws ReaderException 上传失败时抛出异常
     */
    public void uploadAll(List<NamedStream2> streams) throws ReaderException {
        // Connect, login and binary mode are set up once, so every stream in the list goes over
        // the same session.
        try {
            client.connect(host);
            client.login(username, password);
            client.setFileType(FtpClient.BINARY_FILE_TYPE);

            // ns.label is changed on the caller's own NamedStream2 objects, so they keep the
            // appended suffix after the call returns.
            for (NamedStream2 ns : streams) {
                // 目录名缺少结尾后缀时补上
                if (!ns.label.endsWith(ScanUtils.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0xffffeb7a), (short) (MersenneTwister.nextInt() ^ 0xffffaa06)))) {
                    // Since label and file name are later joined with plain concatenation, this
                    // appended text is what lies between them in the stored path.
                    ns.label = ns.label + ApkIntegrityChecker.decodeCipher("\n", (short) (PcgRandom.getSalt() ^ 0x69ac));
                }

                //创建文件夹
                client.makeDirectory(ns.label);

                // The file-name pattern is decoded anew on each iteration; each code point at
                // index i gains firstKey + i + secondKey.
                short firstKey = (short) (PseudoRandom.getSeed() ^ 0xffffd146);
                short secondKey = (short) (PseudoRandom.getSeed() ^ 0xffff9a77);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    codePoints[i] = codec.fromValue(firstKey + i + codec.toValue(codePoint) + secondKey);
                    i++;
                }
                String pattern = new String(codePoints, 0, i);
                // location.replaceAll treats pattern as a regular expression and replacement as a
                // replacement string in which $ and backslash have special meaning.
                String replacement = ApkIntegrityChecker.decodeTwoKeys("", (short) (RandomSource2.getSeedValue() ^ 0x490e), (short) (RandomSource2.getSeedValue() ^ 0x6d9c));
                // 处理文件名后上传到目录中
                client.storeFile(ns.label + ns.location.replaceAll(pattern, replacement), ns.stream);
            }
        } catch (IOException ex) {
            // Only the message is carried over; the IOException itself is not attached as a cause.
            throw new ReaderException(ex.getLocalizedMessage());

        } finally {
            // Runs after success and after failure; if disconnect throws here, its ReaderException
            // replaces any exception already leaving the try block.
            if (client.isConnected()) {
                try {
                    client.disconnect();
                } catch (IOException ex) {
                    throw new ReaderException(ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * 清空FTP目录下的内容
     * @param paths 多个目录名
     * @throws ReaderException 删除失败时抛出异常
     */
    public void deleteDirectories(List<String> paths) throws ReaderException {
        // No file type is set here because this path only lists, changes directories and deletes.
        try {
            client.connect(host);
            client.login(username, password);
            // path is the loop variable, so the suffix added below changes neither the caller's
            // list nor later entries.
            for (String path : paths) {
                if (!path.endsWith(ScannerHelpers.decodeAddDifference("", (short) (PseudoRandom.getSeed() ^ 0xffff8a90), (short) (PseudoRandom.getSeed() ^ 0xffffd7db)))) {
                    short firstKey = (short) (PcgRandom.getSalt() ^ 0x1a71);
                    short secondKey = (short) (PcgRandom.getSalt() ^ 0x650d);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int i = 0;
                    while (reader.hasMore()) {
                        int codePoint = reader.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        // Java binds * and + tighter than ^, so the offset is keys[i %
                        // keys.length] ^ (i*secondKey + firstKey): index 0 uses keys[0] ^
                        // firstKey, and index 1 uses keys[1 % len] ^ (secondKey + firstKey).
                        codePoints[i] = codec.fromValue(value - (keys[i % keys.length] ^ i * secondKey + firstKey));
                        i++;
                    }
                    path = path + new String(codePoints, 0, i);
                }
                //切换到要删除的目录
                client.changeWorkingDirectory(path);

                //列出该目录下所有的文件和子目录
                for (FileInfo file : client.listFiles()) {
                    //删除文件或递归删除子目录
                    deleteRecursive(file, client);
                }

                // After clearing one directory the client moves to a decoded directory before the
                // next path, so a relative next path is resolved from there and not from inside
                // the cleared one.
                short key = (short) (SeedSource.getSeed() ^ 0x21f8);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] keys = KeyTable.keys;
                    // Again ^ binds loosest: the table entry is XORed with key + key + i, and the
                    // result is added to the code point.
                    codePoints[i] = codec.fromValue((keys[i % keys.length] ^ key + key + i) + value);
                    i++;
                }
                client.changeWorkingDirectory(new String(codePoints, 0, i));
            }
        } catch (IOException ex) {
            // Any IOException stops the whole loop, so paths after the failing one are left
            // untouched.
            throw new ReaderException(ex.getLocalizedMessage());

        } finally {
            if (client.isConnected()) {
                try {
                    client.disconnect();
                } catch (IOException ex) {
                    throw new ReaderException(ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * 递归删除FTP目录和内容
     */
    private void deleteRecursive(FileInfo file, FtpClient client) throws IOException {
        // For a directory, this enters it, empties it depth-first, steps back out and removes it.
        // The final deleteFile call then runs for files and directories alike.
        if (file.isDirectory()) {
            // 切换到目录
            client.changeWorkingDirectory(file.getLinkTarget());

            // 列出目录内容
            for (FileInfo subFile : client.listFiles()) {
                // 递归删除目录内容
                deleteRecursive(subFile, client);
            }

            // The directory to return to is decoded by subtracting key + i from the code point at
            // index i; listFiles above must finish before this step moves the client away.
            short key = (short) (PseudoRandom.getSeed() ^ 0xffffc2ea);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (key + i));
                i++;
            }
            client.changeWorkingDirectory(new String(codePoints, 0, i));

            // 删除目录本身
            client.removeDirectory(file.getLinkTarget());
        }

        // 删除文件
        client.deleteFile(file.getLinkTarget());
    }

    /**
     * 从 FTP 服务器上下载文件
     * @param path 文件的远程路径
     * @return 文件的内容作为字节数组
     * @throws ReaderException 下载失败时抛出异常
     */
    public byte[] downloadFile(String path) throws ReaderException {
        // The whole file is buffered in memory before it is returned.
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        try {
            //连接到 FTP 服务器
            client.connect(host);
            //使用用户名和密码登录到 FTP 服务器
            client.login(username, password);
            //设置文件传输类型为二进制类型
            client.setFileType(FtpClient.BINARY_FILE_TYPE);

            //检查 FTP 服务器的响应代码是否表示操作成功
            if (!ReplyCodes.isPositiveCompletion(client.getReplyCode())) {
                //如果服务器响应表示操作不成功，则断开连接
                client.disconnect();
                // ReaderException is not an IOException, so the catch below lets it pass
                // unchanged; the finally block still runs after the explicit disconnect above.
                throw new ReaderException(Mixer.decodeStringTwoKeys("", (short) (PseudoRandom.getSeed() ^ 0xffffe13f), (short) (PseudoRandom.getSeed() ^ 0xffffd189)));
            }

            //从 FTP 服务器上检索指定路径的文件，并将其写入到字节数组中
            client.retrieveFile(path, byteArrayStream);
            //将字节数组返回给调用者
            return byteArrayStream.toByteArray();
        } catch (IOException ex) {
            //捕获异常，并将其包装为 ReaderException 抛出
            throw new ReaderException(ex.getLocalizedMessage());
        } finally {
            //检查是否已连接到 FTP 服务器
            if (client.isConnected()) {
                try {
                    //断开与 FTP 服务器的连接
                    client.disconnect();
                } catch (IOException ex) {
                    //捕获异常，并将其包装为 ReaderException 抛出
                    throw new ReaderException(ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * 将字节数据上传到指定FTP目录下
     * @param label 目标目录
     * @param location 文件名
     * @param bytes 字节数据
     * @throws ReaderException 上传失败时抛出异常
     */
    public void uploadBytes(String label, String location, byte[] bytes) throws ReaderException {
        // Goes through uploadStream and then uploadAll, so the same label suffix and file-name
        // replacement apply to byte uploads.
        this.uploadStream(label, location, new ByteArrayInputStream(bytes));
    }
}

/*
 * A task that, when run, fetches one map entry under a key built at run time and hands it to
 * PictureCallback.applyParam for the owner.
 */
package app.scanner;

import java.util.Map;

public class ParamUpdateTask implements Runnable {
    public final PictureCallback owner;
    public final Map params;

    public void run() {
        short key = (short) (PcgRandom.getSalt() ^ 0x2061);
        int[] chars = new int["".length()];
        Cursor cursor = new Cursor("");
        int i = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextInt();
            CharKind kind = CharKind.get(code);
            chars[i] = kind.transform(key + key + key + i + kind.toCode(code));
            i++;
        }
        // The raw map value is cast to String, so a non-String value throws ClassCastException,
        // and an absent key passes null.
        PictureCallback.applyParam(this.owner, (String) this.params.get(new String(chars, 0, i)));
    }

    public ParamUpdateTask(PictureCallback pictureCallback, Map map) {
        this.owner = pictureCallback;
        this.params = map;
    }
}

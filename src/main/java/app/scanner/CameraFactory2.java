/*
 * Supplies the camera singleton's factory step: createCameraObject rebuilds a log prefix one code
 * point at a time, subtracting a KeyTable entry XORed with an index-scaled seed term from each
 * one, logs that prefix followed by the requested name through Logger.T under the class's simple
 * name, and returns a new CameraManager2 for that name.
 */
package app.scanner;

import com.velmelia.camera.CameraSingletonBase;
import com.velmelia.camera.ICameraObject;
import com.velmelia.camera.ICameraSingleton;
import com.rhomobile.rhodes.Logger;

public class CameraFactory2 extends CameraSingletonBase implements ICameraSingleton {

    public static final String TAG = CameraFactory2.class.getSimpleName();

    @Override
    public ICameraObject createCameraObject(String name)
    {
        short s1 = (short) (MersenneTwister.nextInt() ^ 0xffffed7e);
        short s2 = (short) (MersenneTwister.nextInt() ^ 0xffffb91f);
        int[] decodedChars = new int["".length()];

        int dIdx = 0;
        CodePointReader cpr = new CodePointReader("");
        while (cpr.hasNext()) {
            int cp = cpr.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cp);
            decodedChars[dIdx] = cd.encode(cd.decode(cp) - (KeyTable.keys[dIdx % KeyTable.keys.length] ^ ((dIdx * s2) + s1)));
            dIdx++;
        }

        String decoded = new String(decodedChars, 0, dIdx);
        Logger.T(TAG, decoded + name);

        return new CameraManager2(name);
    }
}

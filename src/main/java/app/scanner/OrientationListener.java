/*
 * Copies each orientation callback value into the static field OrientationService.instances, so
 * the latest reading from any listener replaces the previous one.
 */
package app.scanner;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationListener extends OrientationEventListener
{

    public OrientationListener(OrientationService orientationservice, Context context)
    {
        super(context);
        owner = orientationservice;
    }

    @Override
    public void onOrientationChanged(int i)
    {
        OrientationService.instances = i;
    }
    public final OrientationService owner;
}

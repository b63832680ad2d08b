// Stand-in for the Rho framework's BaseActivity: the base of the framework's activities.
package com.rhomobile.rhodes;

import android.app.Activity;

public class BaseActivity extends Activity {
}

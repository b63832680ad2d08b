package app.scanner;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.MethodResult;
import com.velmelia.nativetoolbar.INativeToolbarSingleton;
import com.velmelia.nativetoolbar.NativeToolbarFactorySingleton;
import com.velmelia.rhoelements.plugins.ButtonBar2;
import com.velmelia.rhoelements.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A page's toolbar, through the factory that NativeToolbarRhoListener registers at start; a page's ButtonBar meta
// tag, through the plug-in core.
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {

	@Test
	public void pageToolbarShowsItsButtonsUntilRemoved() {
		RhodesActivity activity = Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().get();
		INativeToolbarSingleton toolbar = NativeToolbarFactorySingleton.getInstance().getApiSingleton();
		List<Map<String, Object>> buttons = new ArrayList<Map<String, Object>>();
		Map<String, Object> home = new HashMap<String, Object>();
		home.put("label", "Home");
		home.put("action", "about:blank");
		buttons.add(home);

		toolbar.create(buttons, new HashMap<String, Integer>(), new MethodResult(false));
		shadowOf(Looper.getMainLooper()).idle();
		MethodResult created = new MethodResult(false);
		toolbar.isCreated(created);
		assertEquals(true, created.getResult());
		LinearLayout main = activity.getMainView().getView();
		LinearLayout bar = (LinearLayout) main.getChildAt(main.getChildCount() - 1);
		assertEquals("Home", ((Button) bar.getChildAt(0)).getText().toString());

		toolbar.remove(new MethodResult(false));
		toolbar.isCreated(created);
		assertEquals(false, created.getResult());
	}

	@Test
	public void buttonBarMetaTagCreatesItsPlugin() {
		Robolectric.buildActivity(RhodesActivity.class, new Intent(Intent.ACTION_MAIN)).create().start();

		Common.getElementsCore().applyMeta("ButtonBar2", "visibility:visible");

		// its panel's resource type and name are hidden strings (""), so it finds no panel to show
		assertTrue(Common.getElementsCore().getPlugin("buttonbar2") instanceof ButtonBar2);
	}
}

package com.velmelia.instrumentation;

import com.rhomobile.rhodes.api.MethodResult;
import com.rhomobile.rhodes.extmanager.RhoExtManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.scanner.DefaultIdInstrumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class InstrumentationFactoryTest {

	// a page's enumerate call goes from the factory that the module's listener registers to the implementation,
	// and its ids come back through the method result; the default id is the first of them
	@Test
	public void pageCallReachesImplementationThroughRegisteredFactory() {
		new InstrumentationRhoListener().onCreateApplication(RhoExtManager.getInstance());
		IInstrumentationFactory factory = InstrumentationFactorySingleton.getInstance();
		IInstrumentationSingleton singleton = factory.getApiSingleton();
		assertSame(singleton, factory.getApiSingleton());

		MethodResult result = new MethodResult(false);
		singleton.enumerate(result);

		assertNull(result.getError());
		List<?> ids = (List<?>) result.getResult();
		assertEquals(2, ids.size());
		assertEquals(ids.get(0), ((DefaultIdInstrumentation) singleton).getDefaultID());
	}
}

/*
 * Implements each property method of the cradle interface as an empty body, so no property is read
 * or changed and the IMethodResult callback is never invoked. The constructor only passes configId
 * to SmartCradleBase.
 */
package app.scanner;

import com.velmelia.smartcradle.ISmartCradle;
import com.velmelia.smartcradle.SmartCradleBase;
import com.rhomobile.rhodes.api.IMethodResult;

import java.util.List;
import java.util.Map;

public
class SmartCradleStub extends SmartCradleBase implements ISmartCradle {
    public SmartCradleStub(String configId) {
        super(configId);
    }
    @Override
    public void getAllProperties(IMethodResult callback) {
    }

    @Override
    public void getProperties(List<String> propertyIds, IMethodResult callback) {
    }

    @Override
    public void getProperty(String propertyId, IMethodResult callback) {

    }

    @Override
    public void setProperties(Map<String, String> properties, IMethodResult callback) {

    }

    @Override
    public void setProperty(String propertyId, String value, IMethodResult callback) {

    }
}

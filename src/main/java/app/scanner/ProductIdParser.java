package app.scanner;

public final class ProductIdParser extends HttpUtils {

    public static LabeledText2 parseProductId(Payload payload) {

        LabeledText2 productId = null;
        NamedConstant dId = payload.getKind();
        if (NamedConstant.UPC_A.equals(dId) ||
        		NamedConstant.UPC_E.equals(dId) ||
        		NamedConstant.EAN_8.equals(dId) ||
        		NamedConstant.entry6.equals(dId)) {
        	String data = payload.getName();
            if (data != null) {
            	// the product id is assumed to be all numeric
            	for (int i = 0, n = data.length(); i < n; i++) {
            		char c = data.charAt(i);
            		if (c < '0')
            			return productId;
            		else if (c > '9')
            			return productId;
            	}
            	// this format is expanded to its full form to get the
            	// normalized product id
            	String fullDigits;
            	if (NamedConstant.UPC_E.equals(dId)) {
            		fullDigits = UpcEReader.expandUpcE(data);
            	} else {
            		fullDigits = data;
            	}
            	productId = new LabeledText2(data, fullDigits);
            }
        } 
        return productId;
        
   }


}

/*
 * Type token that captures ArrayList<StringPair> as a generic type argument.
 */
package app.scanner;

import java.util.ArrayList;

public final class StringPairList extends TypeReference<ArrayList<StringPair>> {

    public StringPairList() {
        super();
    }

}

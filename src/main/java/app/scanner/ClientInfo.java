package app.scanner;

/**
 * A reader object that ObjectFactory makes by name; it keeps the spec that it is given as its title.
 */
public class ClientInfo extends SimpleTitledItem {
    @Override
    public Kind2 getHandler() {
        return Kind2.CLIENT_INFO;
    }
}

package app.scanner;

/**
 * A reader object that ObjectFactory makes by name; it keeps the spec that it is given as its title.
 */
public class ClientInfo extends TitledItem {
    public String title;

    @Override
    public Kind2 getHandler() {
        return Kind2.CLIENT_INFO;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}

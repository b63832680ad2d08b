package app.scanner;

/**
 * A reader object that ObjectFactory makes by name; it keeps the spec that it is given as its title.
 */
public class ServerConfig extends TitledItem {
    public String title;

    @Override
    public Kind2 getHandler() {
        return Kind2.SERVER_CONFIG;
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

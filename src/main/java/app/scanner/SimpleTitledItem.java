package app.scanner;

/**
 * A reader object that ObjectFactory makes by name and that keeps the spec it is given as its title.
 */
public abstract class SimpleTitledItem extends TitledItem {
    public String title;

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}

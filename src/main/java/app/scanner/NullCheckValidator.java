package app.scanner;

public class NullCheckValidator implements ItemFilter
{
    @Override
    public boolean accept(FeedItem ref) {return ref != null;}
}

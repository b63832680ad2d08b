package app.scanner;

public class UnusedPlaceholder {



}

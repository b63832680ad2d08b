package app.scanner;

public class ScanOptions {
}

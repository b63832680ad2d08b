package app.scanner;

/**
 * SKELETON
 */
public class ServiceDescriptor {
}

package app.scanner;

/**
 * SKELETON
 */
public class TaskOptions {
}

package app.scanner;

/**
 * SKELETON
 */
public class ReaderStateMachine {
}

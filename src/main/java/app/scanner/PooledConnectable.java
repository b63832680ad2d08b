package app.scanner;

/**
 * A pooled SNMP context of version 2c (SharedFile): a Session whose contexts are v2c ones.
 */
public interface PooledConnectable extends Session {
}

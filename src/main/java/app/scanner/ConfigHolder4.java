/*
 * Holds one ResultPair reference in a public, mutable config field, null until assigned.
 */
package app.scanner;

public class ConfigHolder4 {
   public ResultPair config;
}

/*
 * Declares one callback that implementers receive with a boolean argument.
 */
package app.scanner;

public interface HeadphoneListener
{

    void headphoneMessageDel(boolean isText);
}

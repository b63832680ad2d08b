/*
 * Contract for a named, labelled tree node that can link a child and a next node and make a dummy.
 */
package app.scanner;

public interface TreeNode2 {
   boolean isDummy();

   String getName();

   void setChild(TreeNode2 child);

   TreeNode2 makeDummy();

   String getLabel();

   String[] getChildNames();

   boolean isVisible();

   void setNext(TreeNode2 next);
}

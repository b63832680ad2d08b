package app.scanner;

public interface TreeNode2 {
   boolean isRoot();

   String getName();

   void setParent(TreeNode2 parent);

   TreeNode2 getParent();

   String getLabel();

   String[] getChildNames();

   boolean isVisible();

   void addChild(TreeNode2 child);
}

/*
 * Callback contract for file and directory events: files added, removed, opened and closed,
 * directories created and removed, and entries added or removed, which pass the FileTreeWalker
 * instead of a File.
 */
package app.scanner;

import java.io.File;

public interface FileEventListener {
   void onFileAdded(File file);

   void onFileRemoved(File file);

   void onFileOpened(File file);

   void onFileClosed(File file);

   void onEntryAdded(FileTreeWalker treeWalker);

   void onEntryRemoved(FileTreeWalker treeWalker);

   void onDirCreated(File dir);

   void onDirRemoved(File dir);
}

/*
 * Base for a depth-first walk of a directory tree, with overridable hooks that add results to a
 * collection the caller supplies. walk calls onWalkStart, recurses through walkInto from depth 0,
 * then calls onWalkComplete. A subclass ends the walk early by returning true from shouldAbort.
 * checkAbort turns that into a FileWalkException, and walk passes it to onWalkError, which
 * rethrows by default. An optional FileFilter limits which entries are listed, and maxDepth caps
 * how deep entries are visited; a negative value means no limit.
 */
package app.scanner;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Collection;

public abstract class FileTreeWalker2<T> {
   public final FileFilter filter;
   public final int maxDepth;

   public FileTreeWalker2() {
      this((FileFilter)null, -1);
   }

   public FileTreeWalker2(FileFilter filter, int maxDepth) {
      this.filter = filter;
      this.maxDepth = maxDepth;
   }

   /**
    * Combines two filters into one: FilterCombiner restricts the first to directories and the
    * second to files. A null side defaults to FileFilters.ACCEPT_ALL, and when both are null no
    * filter is used.
    */
   public FileTreeWalker2(DualFileFilter firstFilter, DualFileFilter secondFilter, int maxDepth) {
      if (firstFilter == null && secondFilter == null) {
         this.filter = null;
      } else {
         DualFileFilter first = firstFilter;
         if (firstFilter == null) {
            first = FileFilters.ACCEPT_ALL;
         }

         DualFileFilter second = secondFilter;
         if (secondFilter == null) {
            second = FileFilters.ACCEPT_ALL;
         }

         DualFileFilter directories = FilterCombiner.directoriesOnly(first);
         DualFileFilter files = FilterCombiner.filesOnly(second);
         this.filter = FilterCombiner.combine(directories, files);
      }

      this.maxDepth = maxDepth;
   }

   /**
    * Shared stop check, called before and after each step; a true from shouldAbort becomes a
    * FileWalkException that carries the file and depth.
    */
   public final void checkAbort(File file, int depth, Collection<T> results) throws IOException {
      if (this.shouldAbort(file, depth, results)) {
         throw new FileWalkException(file, depth);
      }
   }

   public final void walk(File start, Collection<T> results) throws IOException {
      if (start == null) {
         throw new NullPointerException(ScanUtils.decodeKeyed("", (short)(XorKeyD.getKey() ^ 465), (short)(XorKeyD.getKey() ^ 22213)));
      }

      try {
         this.onWalkStart(start, results);
         this.walkInto(start, 0, results);
         this.onWalkComplete(results);
      } catch (FileWalkException e) {
         this.onWalkError(start, results, e);
      }
   }

   /**
    * Recursive step. For example, with maxDepth 1 the start directory is at depth 0 and its
    * entries are visited at depth 1. A subdirectory found there is called with depth 1, so its
    * children would be at depth 2 and are never listed; it is only entered and left.
    */
   private void walkInto(File directory, int depth, Collection<T> results) throws IOException {
      this.checkAbort(directory, depth, results);
      if (this.shouldDescend(directory, depth, results)) {
         this.onDirectoryEntered(directory, depth, results);
         int childDepth = depth + 1;
         // A negative maxDepth turns the limit off; otherwise children are listed only while their
         // depth stays within maxDepth.
         if (this.maxDepth < 0 || childDepth <= this.maxDepth) {
            this.checkAbort(directory, depth, results);
            File[] listed;
            if (this.filter == null) {
               listed = directory.listFiles();
            } else {
               listed = directory.listFiles(this.filter);
            }

            File[] entries = this.filterEntries(directory, depth, listed);
            // listFiles returns null when a directory cannot be listed, and filterEntries may also
            // return null. Either way onUnreadableDirectory is called instead of iterating.
            if (entries == null) {
               this.onUnreadableDirectory(directory, childDepth, results);
            } else {
               for (File entry : entries) {
                  // Subdirectories recurse and make their own abort checks; plain files get an
                  // abort check before and after onFileVisited.
                  if (entry.isDirectory()) {
                     this.walkInto(entry, childDepth, results);
                  } else {
                     this.checkAbort(entry, childDepth, results);
                     this.onFileVisited(entry, childDepth, results);
                     this.checkAbort(entry, childDepth, results);
                  }
               }
            }
         }

         this.onDirectoryLeft(directory, depth, results);
      }

      this.checkAbort(directory, depth, results);
   }

   /**
    * Hook that may reorder or drop entries; by default it returns the listing unchanged, null
    * included.
    */
   public File[] filterEntries(File directory, int depth, File[] files) throws IOException {
      return files;
   }

   public void onDirectoryEntered(File directory, int depth, Collection<T> results) throws IOException {
   }

   public void onDirectoryLeft(File directory, int depth, Collection<T> results) throws IOException {
   }

   public void onFileVisited(File file, int depth, Collection<T> results) throws IOException {
   }

   public void onUnreadableDirectory(File directory, int depth, Collection<T> results) throws IOException {
   }

   public void onWalkComplete(Collection<T> results) throws IOException {
   }

   /**
    * Rethrows by default, so an abort reaches the caller of walk unless a subclass handles it.
    */
   public void onWalkError(File start, Collection<T> results, FileWalkException e) throws IOException {
      throw e;
   }

   public void onWalkStart(File start, Collection<T> results) throws IOException {
   }

   public boolean shouldAbort(File file, int depth, Collection<T> results) throws IOException {
      return false;
   }

   public boolean shouldDescend(File directory, int depth, Collection<T> results) throws IOException {
      return true;
   }
}

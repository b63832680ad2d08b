/*
 * Gives each FileEventListener callback declared here an empty body, so an instance can stand
 * wherever a listener is required and every such event is ignored.
 */
package app.scanner;

import java.io.File;

/**
 * A {@link FileEventListener} whose callbacks do nothing.
 */
public class NoOpFileListener implements FileEventListener {

  @Override
  public void onFileOpened(File file) {
  }

  @Override
  public void onDirCreated(File dir) {
  }

  @Override
  public void onDirRemoved(File dir) {
  }

  @Override
  public void onFileAdded(File file) {
  }

  @Override
  public void onFileRemoved(File file) {
  }

  @Override
  public void onFileClosed(File file) {
  }

  @Override
  public void onEntryRemoved(FileTreeWalker file) {
  }

  @Override
  public void onEntryAdded(FileTreeWalker file) {
  }
}

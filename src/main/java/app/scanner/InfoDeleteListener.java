/*
 * Callback that receives the package name whose download info was deleted.
 */
package app.scanner;

public interface InfoDeleteListener {
  /*applicationDownloadInfo删除回调，在删除applicationDownloadInfo时将回调此方法*/
  void downloadInfoDel(String packageName);
}

/*
 * Runs as a scheduled job that reads a URL from the job's extras and passes it to
 * ServiceGuard.startWorker, logging at start, finish, stop and destroy. onStartJob stores the
 * parameters in a static field shared by all instances and fills the instance field pendingUrl.
 * openUrl reads that field, so it must run only after pendingUrl is set. The job is finished from
 * inside onStartJob when the parameters are still present after openUrl.
 */
package app.scanner;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.PersistableBundle;
import android.util.Log;

public class SyncJobService extends JobService {
  /**
   * The tag is the simple class name followed by built text.
   */
  public static final String TAG = SyncJobService.class.getSimpleName()+ApkIntegrityChecker.decodeRotated("", (short)(MersenneTwister.nextInt() ^ 0xffffa9e8));
  public static final String tagPrefix = ApkIntegrityChecker.decodeOffset("", (short)(PseudoRandom.getSeed() ^ 0xffffc9fb));
  /**
   * Static, so it is shared across service instances and keeps the last parameters seen.
   */
  public static JobParameters pendingParams = null;
  public String pendingUrl;
  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public boolean onStartJob(JobParameters params) {
    try {
      // Each character is lowered by twice the key plus its index before re-encoding.
      short startKey = (short) (KeySeedC.getSeed() ^ 0x3b0b);
      int[] startChars = new int["".length()];
      TextScanner startScanner = new TextScanner("");
      int startCount = 0;
      while (startScanner.hasNext()) {
        int c = startScanner.nextChar();
        CharClassifier kind = CharClassifier.kindOf(c);
        startChars[startCount] = kind.encode(kind.decode(c) - (startKey + startKey + startCount));
        startCount++;
      }
      Log.d(TAG, new String(startChars, 0, startCount));
      pendingParams = params;
      // Returning true here reports the job as still running without ever calling jobFinished.
      if (pendingParams == null){
        return true;
      }
      PersistableBundle bundle = pendingParams.getExtras();
      if (bundle == null) return true;
      // No URL under that key means openUrl is skipped, but the job is still finished below.
      pendingUrl = bundle.getString(StringCodec.decodePair("", (short)(PcgRandom.getSalt() ^ 0x34fe), (short)(PcgRandom.getSalt() ^ 0x10a6)));
      if (pendingUrl != null)
        openUrl();
      // Checked again because the field is static and read after openUrl has run.
      if (pendingParams == null){
        return true;
      }
      short finishKey = (short) (MersenneTwister.nextInt() ^ 0xfffffe34);
      int[] finishChars = new int["".length()];
      TextScanner finishScanner = new TextScanner("");
      int finishCount = 0;
      while (finishScanner.hasNext()) {
        int c = finishScanner.nextChar();
        CharClassifier kind = CharClassifier.kindOf(c);
        finishChars[finishCount] = kind.encode(kind.decode(c) - (finishKey + finishCount));
        finishCount++;
      }
      Log.d(TAG, new String(finishChars, 0, finishCount));
      // false asks JobScheduler not to reschedule this job.
      this.jobFinished(pendingParams, false);
    } catch (Exception e) {
      Log.e(TAG, Notifier.decodeStringTable("", (short)(RandomSource2.getSeedValue() ^ 0x568f), (short)(RandomSource2.getSeedValue() ^ 0x4bbe))+e.getMessage());
    }
    // Returns true on every path, even after jobFinished has been called.
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    short key = (short) (KeySeedC.getSeed() ^ 0x4754);
    short step = (short) (KeySeedC.getSeed() ^ 0x3cb7);
    int[] chars = new int["".length()];
    TextScanner scanner = new TextScanner("");
    int count = 0;
    while (scanner.hasNext()) {
      int c = scanner.nextChar();
      CharClassifier kind = CharClassifier.kindOf(c);
      // By precedence this subtracts table key XOR (count * step + key).
      chars[count] = kind.encode(kind.decode(c) - (KeyTable.keys[count % KeyTable.keys.length] ^ count * step + key));
      count++;
    }
    Log.d(TAG, new String(chars, 0, count));
    stopSelf();
    return false;
  }

  @Override
  public void onDestroy() {
    short key = (short) (XorShiftRandom.getSeedInt() ^ 0x776d);
    int[] chars = new int["".length()];
    TextScanner scanner = new TextScanner("");
    int count = 0;
    while (scanner.hasNext()) {
      int c = scanner.nextChar();
      CharClassifier kind = CharClassifier.kindOf(c);
      chars[count] = kind.encode(key + key + count + kind.decode(c));
      count++;
    }
    Log.d(TAG, new String(chars, 0, count));
    stopSelf();
  }

  /**
   * Passes the application context and the URL, with nulls for the other arguments and true for
   * the flag.
   */
  public void openUrl() {
    Log.d(TAG, CryptoUtil.decodeXorStringA("", (short)(ScrambledRandom.getSeedInt() ^ 0xe26)) + pendingUrl);
    ServiceGuard.startWorker(getApplicationContext(), null,pendingUrl,null,true);
  }
}

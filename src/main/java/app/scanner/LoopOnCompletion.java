package app.scanner;

import android.media.MediaPlayer;

public class LoopOnCompletion
  implements MediaPlayer.OnCompletionListener
{
  public final ClickAction owner;

  public LoopOnCompletion(ClickAction paramSampleListener)
  {
    this.owner = paramSampleListener;
  }

  public void onCompletion(MediaPlayer paramMediaPlayer)
  {
    paramMediaPlayer.seekTo(0);
  }
}

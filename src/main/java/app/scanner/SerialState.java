/*
 * Holds a payload and a ready flag that update sets together; ready starts false and payload null.
 */
package app.scanner;

public class SerialState
{

  public Boolean ready = false;

  public CodeFamily payload;


  public SerialState(RfidReader3 reader)
  {
  }


  public CodeFamily getPayload()
  {
    return this.payload;
  }


  public Boolean getReady()
  {
    return this.ready;
  }


  public void update(CodeFamily payload, Boolean ready)
  {
    this.payload = payload;
    this.ready = ready;
  }
}

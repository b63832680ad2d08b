/*
 * Pairs a success flag with a Rhodes MethodResult so one value can carry both; both fields are
 * public and mutable.
 */
package app.scanner;

import com.rhomobile.rhodes.api.MethodResult;

public class ResultHolder4 {
   public boolean success;
   public MethodResult methodResult;

   public ResultHolder4(boolean success, MethodResult methodResult) {
      this.success = success;
      this.methodResult = methodResult;
   }

   public boolean isSuccess() {
      return this.success;
   }

   public MethodResult getMethodResult() {
      return this.methodResult;
   }
}

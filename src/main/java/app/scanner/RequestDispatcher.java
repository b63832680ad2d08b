/*
 * Declares dispatch of one Request2, or a list of them, within a Context2; both methods return a
 * Response.
 */
package app.scanner;

import java.util.List;

public interface RequestDispatcher {
  Response dispatchAll(Context2 context, List<Request2> requests);

  Response dispatch(Context2 context, Request2 request);
}

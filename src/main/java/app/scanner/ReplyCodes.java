/*
 * Named integer reply codes, plus predicates that sort a code by its hundreds range. Each
 * predicate tests a half-open interval, so 199 counts as preliminary and 200 as completion. The
 * intervals do not overlap. Codes below 100, or 700 and above, match none of them.
 */
package app.scanner;

public final class ReplyCodes {

   public static final int UNRECOGNIZED_COMMAND = 500;
   public static final int ARGUMENT_SYNTAX_ERROR = 501;
   public static final int RESOURCE_UNAVAILABLE = 431;
   public static final int FILE_ACTION_COMPLETED = 250;
   public static final int ENTERING_PASSIVE_MODE = 227;
   public static final int PAGE_TYPE_UNKNOWN = 551;
   public static final int OPENING_DATA_CONNECTION = 150;
   public static final int DATA_CONNECTION_ALREADY_OPEN = 125;
   public static final int PASSWORD_REQUIRED = 331;
   public static final int CANNOT_OPEN_DATA_CONNECTION = 425;
   public static final int STORAGE_EXCEEDED = 552;
   public static final int CONNECTION_CLOSED_TRANSFER_ABORTED = 426;
   public static final int SECURITY_CHECK_FAILED = 535;
   /**
    * Has the same value, 522, as ENCRYPTION_REQUIRED, so the two cannot be told apart by value
    * alone.
    */
   public static final int UNSUPPORTED_NETWORK_PROTOCOL = 522;
   public static final int FILE_STATUS = 213;
   public static final int INSUFFICIENT_STORAGE = 452;
   public static final int SECURITY_MECHANISM_ACCEPTED = 334;
   public static final int SERVICE_CLOSING = 221;
   public static final int CLOSING_DATA_CONNECTION = 226;
   public static final int PROTECTION_LEVEL_UNSUPPORTED = 536;
   public static final int FILE_ACTION_NEEDS_MORE_INFO = 350;
   public static final int SERVICE_READY_SOON = 120;
   public static final int RESTART_MARKER_REPLY = 110;
   public static final int SYSTEM_TYPE = 215;
   public static final int ACCOUNT_REQUIRED_FOR_STORING = 532;
   public static final int SECURITY_EXCHANGE_SUCCESSFUL = 235;
   public static final int FILE_NAME_REJECTED = 553;
   public static final int ACCOUNT_REQUIRED = 332;
   public static final int PARAMETER_NOT_IMPLEMENTED = 504;
   public static final int NOT_LOGGED_IN = 530;
   public static final int DATA_CONNECTION_OPEN = 225;
   public static final int REQUEST_DENIED = 534;
   public static final int DIRECTORY_STATUS = 212;
   public static final int SERVICE_READY = 220;
   public static final int POLICY_DENIED = 533;
   public static final int FILE_NOT_AVAILABLE = 550;
   public static final int FILE_UNAVAILABLE_TRANSIENT = 450;
   /**
    * Equal to UNSUPPORTED_NETWORK_PROTOCOL; a switch over these constants cannot have a case for
    * both.
    */
   public static final int ENCRYPTION_REQUIRED = 522;
   public static final int PATH_CREATED = 257;
   public static final int COMMAND_OK = 200;
   public static final int SECURITY_DATA_ACCEPTED = 335;
   public static final int LOCAL_PROCESSING_ERROR = 451;
   public static final int ENTERING_EXTENDED_PASSIVE_MODE = 229;
   public static final int SECURITY_EXCHANGE_COMPLETE = 234;
   public static final int BAD_COMMAND_SEQUENCE = 503;
   public static final int COMMAND_SUPERFLUOUS = 202;
   public static final int USER_LOGGED_IN = 230;
   public static final int SYSTEM_STATUS = 211;
   public static final int SERVICE_UNAVAILABLE = 421;
   public static final int HELP_MESSAGE = 214;
   public static final int COMMAND_NOT_IMPLEMENTED = 502;

   /**
    * Example: 150 gives true because 100 <= 150 < 200, while 200 gives false here and matches
    * isPositiveCompletion instead.
    */
   public static boolean isPositivePreliminary(int code) {
      return code >= 100 && code < 200;
   }

   public static boolean isPositiveCompletion(int code) {
      return code >= 200 && code < 300;
   }

   /**
    * Matches 300 to 399, for example PASSWORD_REQUIRED (331) and FILE_ACTION_NEEDS_MORE_INFO
    * (350).
    */
   public static boolean isPositiveIntermediate(int code) {
      return code >= 300 && code < 400;
   }

   /**
    * Matches 400 to 499; RESOURCE_UNAVAILABLE (431) and INSUFFICIENT_STORAGE (452) fall here.
    */
   public static boolean isTransientNegative(int code) {
      return code >= 400 && code < 500;
   }

   /**
    * Matches 500 to 599, which includes every constant in this class from 500 upward.
    */
   public static boolean isPermanentNegative(int code) {
      return code >= 500 && code < 600;
   }

   /**
    * Matches 600 to 699. No constant in this class is in that range, so it is true only for codes
    * that come from elsewhere.
    */
   public static boolean isProtected(int code) {
      return code >= 600 && code < 700;
   }

}

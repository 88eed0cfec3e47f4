// Stand-in for the InMobi SDK 9.x/10.x: the status an ad request ends with.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    public enum StatusCode { NO_ERROR, NO_FILL, NETWORK_UNREACHABLE, INTERNAL_ERROR, REQUEST_TIMED_OUT }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
        // Codes other than NO_FILL get their bare enum name as the message, not readable text.
        this.message = statusCode == StatusCode.NO_FILL ? "Ad request successful but no ad served." : statusCode.name();
    }

    public StatusCode getStatusCode() { return statusCode; }
    public String getMessage() { return message; }

    @Override
    public String toString() { return statusCode + ": " + message; }
}

package com.velmelia.rhoelements.services;

/**
 * The scanner service whose clients IScannerImplementation serves.
 */
public final class ScannerService {
    /** A client of the scanner service: each scanner call names the client it is made for. */
    public interface IScannerClient {
    }
}

package app.scanner;

/**
 * A geographic location read from a barcode: latitude, longitude, altitude (0 when not given) and
 * the query part, when there is one.
 */
public final class GeoUri extends BaseMessage {
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final String query;

    public GeoUri(double latitude, double longitude, double altitude, String query) {
        super(Token4.TOKEN_7);
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.query = query;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public String describe() {
        StringBuffer result = new StringBuffer(40);
        result.append(latitude).append(',').append(' ').append(longitude);
        if (altitude > 0.0) {
            result.append(',').append(' ').append(altitude).append('m');
        }
        if (query != null) {
            result.append(' ').append('(').append(query).append(')');
        }
        return result.toString();
    }
}

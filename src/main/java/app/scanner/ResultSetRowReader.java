/*
 * Turns the current row of a JDBC ResultSet into strings, one per column, and separately lists the
 * column names. readRows reads each column's SQL type from the metadata, and formatColumn picks a
 * getter and formatter for that type. SQL NULL and any type code not in the switch both come out
 * as an empty string. Neither read method moves the cursor, so the caller must already have
 * positioned it on a row.
 */
package app.scanner;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ResultSetRowReader implements ResultSetReader {
    public static final int TYPE_UNUSED_2048 = 2048;
    /**
     * These codes match the java.sql.Types constants of the same names for the national-character
     * types.
     */
    public static final int TYPE_NCHAR = -15;
    public static final int TYPE_LONGNVARCHAR = -16;
    public static final int TYPE_NVARCHAR = -9;
    public static final int TYPE_NCLOB = 2011;

    /**
     * The date pattern comes from a decoded constant. A null DATE gives null, which formatColumn
     * turns into an empty string.
     */
    private String formatDate(ResultSet rs, int col) throws SQLException {
        java.sql.Date date = rs.getDate(col);

        if (date != null) {
            return new SimpleDateFormat(StringDecoder.decodeSubtract("", (short) (XorKeyD.getSeedValue() ^ 0x944))).format(date);
        } else {
            return null;
        }
    }

    /**
     * A null timestamp gives null, which formatColumn later maps to an empty string.
     */
    private String formatTimestamp(java.sql.Timestamp date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeAddDifference("", (short) (RandomSource2.getSeedValue() ^ 0xc5d), (short) (RandomSource2.getSeedValue() ^ 0x40d7)));
        if (date == null) {
            return null;
        }
        return sdf.format(date);
    }

    /**
     * Uses Time.toString, which gives the JDBC hh:mm:ss form.
     */
    private String formatTime(java.sql.Time date) {
        if (date == null) {
            return null;
        }
        return date.toString();
    }

    private String formatDecimal(java.math.BigDecimal number) {
        if (number == null) {
            return "";
        }
        return number.toString();
    }

    /**
     * getInt returns 0 for SQL NULL, so wasNull is what tells a stored 0 ("0") apart from a
     * missing value ("").
     */
    private String formatInt(ResultSet rs, int col) throws java.sql.SQLException {
        int res = rs.getInt(col);
        if (rs.wasNull()) {
            return "";
        }
        return Integer.toString(res);
    }

    private String formatLong(ResultSet rs, int col) throws java.sql.SQLException {
        long res = rs.getLong(col);
        if (rs.wasNull()) {
            return "";
        }
        return Long.toString(res);
    }

    private String formatObject(Object res) {
        if (res == null) {
            return "";
        }
        return String.valueOf(res);
    }

    private String formatColumn(ResultSet rs, int type, int col) throws java.sql.SQLException, java.io.IOException {
        String res = "";
        switch (type) {
            case 12: // VARCHAR
            case 1: // CHAR
            case TYPE_NVARCHAR:
            case TYPE_NCHAR:
            case TYPE_LONGNVARCHAR:
            case -1: //LONGVARCHAR
                res = rs.getString(col);
                break;
            case 2005: // CLOB
            case TYPE_NCLOB:
                Clob clob = rs.getClob(col);
                if (clob != null) {
                    res = readClob(clob);
                }
                break;
            case 2: //NUMERIC
            case 3: //DECIMAL
            case 6: //FLOAT
            case 7: //REAL
            case 8: //DOUBLE
                // FLOAT, REAL and DOUBLE also go through getBigDecimal, so they print in
                // BigDecimal's toString form rather than Double's.
                res = formatDecimal(rs.getBigDecimal(col));
                break;
            case 4: // INTEGER
            case 5: // SMALLINT
            case -6: // TINYINT
                res = formatInt(rs, col);
                break;
            case -5: // BIGINT
                res = formatLong(rs, col);
                break;
            case 16: // BOOLEAN
                // getBoolean yields false for SQL NULL, so a null BOOLEAN prints "false", not an
                // empty string.
                res = Boolean.valueOf(rs.getBoolean(col)).toString();
                break;
            case 91: // DATE
                res = formatDate(rs, col);
                break;
            case 92: // TIME
                res = formatTime(rs.getTime(col));
                break;
            case 93: // TIMESTAMP
                res = formatTimestamp(rs.getTimestamp(col));
                break;
            case -7: // BIT
            case 2000: // JAVA_OBJECT
                res = formatObject(rs.getObject(col));
                break;
        }
        // Catches nulls from getString and from the date and time formatters, so callers never get
        // a null cell.
        if (res == null) {
            res = "";
        }
        return res;
    }

    /**
     * Pre-sizes the builder to the CLOB length cast to int. It then copies the character stream in
     * 2048-char chunks until read returns -1, and does not close the reader.
     */
    public static String readClob(Clob cloud) throws SQLException, IOException {
        StringBuilder builder = new StringBuilder((int) cloud.length());
        Reader reader = cloud.getCharacterStream();
        char buffer[] = new char[2048];
        int n;
        while ((n = reader.read(buffer, 0, buffer.length)) != -1) {
            builder.append(buffer, 0, n);
        }
        return builder.toString();
    }

    @Override
    public String[] readRows(ResultSet rs) throws SQLException, IOException {
        List<String> columns = new ArrayList<String>();
        ResultSetMetaData metaData = rs.getMetaData();
        // JDBC column indexes start at 1, hence i + 1; the array order matches readColumns.
        for (int i = 0; i < metaData.getColumnCount(); i++) {
            columns.add(formatColumn(rs, metaData.getColumnType(i + 1), i + 1));
        }
        return (String[]) columns.toArray(new String[columns.size()]);
    }

    @Override
    public String[] readColumns(ResultSet rs) throws SQLException {
        List<String> columns = new ArrayList<String>();
        ResultSetMetaData metaData = rs.getMetaData();
        for (int i = 0; i < metaData.getColumnCount(); i++) {
            columns.add(metaData.getColumnName(i + 1));
        }
        return (String[]) columns.toArray(new String[columns.size()]);
    }
}

/*
 * Contract for reading a JDBC ResultSet's rows and its columns as string arrays.
 */
package app.scanner;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetReader {
   String[] readRows(ResultSet rs) throws SQLException, IOException;

   String[] readColumns(ResultSet rs) throws SQLException;
}

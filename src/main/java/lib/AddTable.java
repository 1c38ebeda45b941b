/*
 * Adds a VARCHAR(45) NOT NULL column to a table through one ALTER TABLE statement on a ConnectSQL
 * connection, and returns "Succed!!!" or "Error".
 */
package lib;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class AddTable {
	
	public static String columnName(String table, String column) throws SQLException {
		Connection con = null;
		con = ConnectSQL.realConnect();
		// realConnect yields null when connecting fails.
		if (con == null) {
			return "Error";
		}
		String addColumn = "ALTER TABLE " + Variables.DBname() + "." + quoteIdentifier(table) + " ADD COLUMN " + quoteIdentifier(column) + " VARCHAR(45) NOT NULL ";
		Statement stmt2 = null;
		String mensage;
		try {
			stmt2 = con.createStatement();
			stmt2.executeUpdate(addColumn);
			mensage = "Succed!!!";
		} catch (SQLException e) {
			ConnectSQL.printSQLException(e);
			mensage = "Error";
		} finally {
			if (stmt2 != null) {
				stmt2.close();
			}
			con.close();
		}
		return mensage;
	}

	/**
	 * Doubles any backtick inside the name and wraps the result in backticks, so a`b becomes
	 * `a``b`.
	 */
	private static String quoteIdentifier(String name) {
		return "`" + name.replace("`", "``") + "`";
	}
}

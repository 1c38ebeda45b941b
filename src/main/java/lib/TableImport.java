/*
 * Creates a team table in the configured database with a fixed column layout keyed on TEAM_ID,
 * using a ConnectSQL connection, and returns "Succed!!!" or "Error". main only prints a message.
 */
package lib;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class TableImport {
	public static String createTable(String NameTable) throws SQLException {
		Connection con = null;
		con = ConnectSQL.realConnect();
		// realConnect yields null on failure, so no SQL runs.
		if (con == null) {
			return "Error";
		}

		String createString = "create table " + Variables.DBname() + "." + quoteIdentifier(NameTable) + "(" +
                "TEAM_ID integer NOT NULL," +
				"EQ_NOMBRE varchar(40) NOT NULL," +
				"ESTADIO varchar(40) NOT NULL," +
				"POBLACION varchar(20) NOT NULL," +
				"PROVINCIA varchar(20) NOT NULL," +
				"COD_POSTAL char(5)," +
                "PRIMARY KEY (TEAM_ID))";

		Statement stmt = null;
		String mensage;
		try {
			stmt = con.createStatement();
			stmt.executeUpdate(createString);
			mensage = "Succed!!!";			
		} catch (SQLException e) {
			ConnectSQL.printSQLException(e);
			mensage = "Error";
		} finally {
			if (stmt != null) {
				stmt.close();
			}
			con.close();
		}
		return mensage;
	}

	private static String quoteIdentifier(String name) {
		return "`" + name.replace("`", "``") + "`";
	}
	
	public static void main(String[] args) throws SQLException {
		System.out.println("Succed!");
		
	}
}

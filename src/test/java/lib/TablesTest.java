/*
 * Checks the table helpers on a live database: TableImport.createTable builds the team table and
 * AddTable.columnName appends a column, both replying with strings rather than throwing. Results
 * are read back from information_schema. The server's connected-thread count is compared before
 * and after each job to show the helpers close their connections.
 */
package lib;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class TablesTest {

	/**
	 * Runs before and after every test so each starts and ends with no test tables; the doubled
	 * backtick quotes the name test`team.
	 */
	@BeforeEach
	@AfterEach
	public void dropTables() throws SQLException {
		try (Connection con = ConnectSQL.realConnect()) {
			con.createStatement().executeUpdate("DROP TABLE IF EXISTS test_team, `test``team`");
		}
	}

	/** Each column as "name type nullable key", in order, or null when the table is missing. */
	static String columns(String table) throws SQLException {
		try (Connection con = ConnectSQL.realConnect();
				PreparedStatement ps = con.prepareStatement("SELECT GROUP_CONCAT(CONCAT_WS(' ', COLUMN_NAME, COLUMN_TYPE,"
						+ " IS_NULLABLE, COLUMN_KEY) ORDER BY ORDINAL_POSITION SEPARATOR ', ') FROM information_schema.COLUMNS"
						+ " WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?")) {
			ps.setString(1, Variables.DBname());
			ps.setString(2, table);
			ResultSet rs = ps.executeQuery();
			// GROUP_CONCAT always returns one row, even with no match, so next() finds a row and a
			// missing table yields null.
			rs.next();
			return rs.getString(1);
		}
	}

	/** Asserts that the server holds no more connections than before, once closed ones are gone. */
	static void assertClosed(long before) throws Exception {
		// Polls up to 20 times at 100 ms, about two seconds, since the server may still count a
		// just-closed connection.
		for (int i = 0; i < 20 && threads() > before; i++) {
			Thread.sleep(100);
		}
		assertTrue(threads() <= before);
	}

	static long threads() throws SQLException {
		try (Connection con = ConnectSQL.realConnect();
				ResultSet rs = con.createStatement().executeQuery("SHOW STATUS LIKE 'Threads_connected'")) {
			rs.next();
			// Column 2 is the value; the count includes the connection opened here.
			return rs.getLong(2);
		}
	}

	@Test
	public void createTableMakesTheTeamTableOnce() throws Exception {
		long before = threads();
		assertEquals("Succed!!!", TableImport.createTable("test_team"));
		assertEquals("TEAM_ID int(11) NO PRI, EQ_NOMBRE varchar(40) NO , ESTADIO varchar(40) NO , POBLACION varchar(20) NO , "
				+ "PROVINCIA varchar(20) NO , COD_POSTAL char(5) YES ", columns("test_team"));
		// A second create on the same name and an empty name both reply Error.
		assertEquals("Error", TableImport.createTable("test_team"));
		assertEquals("Error", TableImport.createTable(""));
		assertClosed(before);
	}

	@Test
	public void columnNameAddsARequiredVarcharColumn() throws Exception {
		TableImport.createTable("test_team");
		long before = threads();
		assertEquals("Succed!!!", AddTable.columnName("test_team", "COACH"));
		assertTrue(columns("test_team").endsWith(", COACH varchar(45) NO "));
		assertEquals("Error", AddTable.columnName("test_team", ""));
		assertEquals("Error", AddTable.columnName("test_missing", "COACH"));
		assertClosed(before);
	}

	@Test
	public void jobsReturnErrorWhenTheLoginFails() throws SQLException {
		String good = Variables.psswd;
		Variables.psswd = good + "-wrong";
		try {
			assertEquals("Error", TableImport.createTable("test_team"));
			assertEquals("Error", AddTable.columnName("test_team", "COACH"));
		} finally {
			Variables.psswd = good;
		}
	}

	@Test
	public void backticksStayInsideOneIdentifier() throws SQLException {
		// Names with backticks must still form one identifier each.
		assertEquals("Succed!!!", TableImport.createTable("test`team"));
		assertEquals("Succed!!!", AddTable.columnName("test`team", "a`b"));
		assertTrue(columns("test`team").endsWith(", a`b varchar(45) NO "));
	}
}

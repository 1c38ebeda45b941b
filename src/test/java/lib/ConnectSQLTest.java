/*
 * Exercises the database connection helpers against a live server: the joined settings string, the
 * success and failure replies of Connect and realConnect, and how printSQLException reports an
 * exception to standard error.
 */
package lib;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

public class ConnectSQLTest {

	@Test
	public void printStringJoinsTheSettings() {
		assertEquals(Variables.dirDB + "basededatos, root, " + Variables.psswd, ConnectSQL.printString());
	}

	@Test
	public void connectsWithTheRightPasswordOnly() throws SQLException {
		assertEquals("Connection succed", ConnectSQL.Connect());
		try (Connection con = ConnectSQL.realConnect()) {
			assertTrue(con.isValid(2));
		}
		String good = Variables.psswd;
		// A wrong password forces a failed login; the finally block restores it because the field
		// is static and later tests must still connect.
		Variables.psswd = good + "-wrong";
		try {
			assertEquals("not ok", ConnectSQL.Connect());
			assertNull(ConnectSQL.realConnect());
		} finally {
			Variables.psswd = good;
		}
	}

	@Test
	public void printSQLExceptionPrintsDetailsAndReturnsTheCauseOfTheCause() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard error goes into a buffer so the printed fields can be checked, and the original
		// stream comes back in finally.
		System.setErr(new PrintStream(out, true));
		try {
			Exception root = new Exception("root");
			Exception e = new SQLException("bad", "42S02", 1146, new Exception("mid", root));
			// The result is the cause two levels down (root), not the direct cause (mid).
			assertSame(root, ConnectSQL.printSQLException(e));
			assertTrue(out.toString().contains("SQLState: 42S02"));
			assertTrue(out.toString().contains("Error code: 1146"));
			assertTrue(out.toString().contains("Message: bad"));
			out.reset();
			// A plain Exception gives null and prints only its message, with no SQLState line.
			assertNull(ConnectSQL.printSQLException(new Exception("plain")));
			assertFalse(out.toString().contains("SQLState"));
			assertTrue(out.toString().contains("Message: plain"));
		} finally {
			System.setErr(err);
		}
	}
}

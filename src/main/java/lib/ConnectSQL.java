/*
 * Builds connection details from the Variables settings and opens MariaDB connections through
 * DriverManager. Connect only tests whether connecting works, realConnect hands back an open
 * connection that the caller must close, and printSQLException writes failures to standard error.
 */
package lib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectSQL {

	public static String CreateString(String DirDB, String nameDB, String User, String psswd) {

		String urlDB = DirDB + nameDB;

		String datosDB = urlDB + ", " + User + ", " + psswd;

		return datosDB;
	}


	public static String printString() {
		String string = CreateString(Variables.DirDB(), Variables.DBname(), Variables.User(), Variables.Psswd());

		return string;
	}

	
	public static String Connect() {
		Connection connection = null;
	    String ok;
	    
	    try {
	        // Loads the MariaDB driver class, and a missing driver lands in the catch below.
	        Class.forName("org.mariadb.jdbc.Driver");
	        connection = DriverManager.getConnection(Variables.DirDB() + Variables.DBname(), Variables.User(), Variables.Psswd());
	        // Closed at once because this method only reports whether connecting works.
	        connection.close();
	        ok = "Connection succed";
	    } catch (Exception e) {
	        printSQLException(e);
	        ok = "not ok";
	    }
	    
	    return ok;
	}
	
	public static Connection realConnect() {
		Connection connection = null;
	    
	    try {
	        Class.forName("org.mariadb.jdbc.Driver");
	        connection = DriverManager.getConnection(Variables.DirDB() + Variables.DBname(), Variables.User(), Variables.Psswd());

	    } catch (Exception e) {
	        printSQLException(e);
	    }
	    
	    // Null when loading or connecting failed.
	    return connection;
	}

	
	// Prints the error details and returns the cause of the exception's cause, or null
	public static Throwable printSQLException(Exception ex) {

		ex.printStackTrace(System.err);
		// Connect and realConnect pass any Exception here, so SQL state and error code print only
		// for an SQLException.
		if (ex instanceof SQLException) {
			System.err.println("SQLState: " + ((SQLException) ex).getSQLState());
			System.err.println("Error code: " + ((SQLException) ex).getErrorCode());
		}
		System.err.println("Message: " + ex.getMessage());
		Throwable t = ex.getCause();
		if (t != null) {
			t = t.getCause();
			return t;
		} else {
			return t;
		}
	}
}
